package d.a.a.a;

import android.app.Activity;

/** Stand-in for Play Billing's BillingClient (decompiled names kept). */
public abstract class BillingClient {
    /** isReady. */
    public abstract boolean b();

    /** endConnection. */
    public abstract void a();

    /** Starts the store's purchase screen for a product; the result reaches the purchases-updated listener. */
    public abstract BillingResult launchBillingFlow(Activity activity, SkuDetails details);
}
