/*
 * One shared instance logs the result's a and b fields once an acknowledgement answers.
 */
package app.purchase;

import android.util.Log;

import d.a.a.a.BillingResult;
import d.a.a.a.c;

/** Answer to acknowledging a purchase: logged only. */
public final class AcknowledgeListener implements c {
    public static final AcknowledgeListener INSTANCE = new AcknowledgeListener();

    /**
     * Private, so INSTANCE is the only one.
     */
    private AcknowledgeListener() {
    }

    @Override
    public void a(BillingResult result) {
        Log.d("PurchaseHelper", "acknowledgePurchase: " + result.a + " " + result.b);
    }
}
