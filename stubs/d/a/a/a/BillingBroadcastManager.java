package d.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Stand-in for Play Billing's BillingBroadcastManager (decompiled names kept): the purchases-updated receiver. */
public final class BillingBroadcastManager {
    public final Context a;
    public final a_2 b = new a_2();

    public BillingBroadcastManager(Context context) {
        this.a = context;
    }

    /** The receiver to register. */
    public static BroadcastReceiver a(BillingBroadcastManager manager) {
        return manager.b;
    }

    void unregister() {
        if (b.b) {
            a.unregisterReceiver(b);
            b.b = false;
        }
    }

    /** Receiver; b = registered. */
    public static final class a_2 extends BroadcastReceiver {
        public boolean b;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a store sends this and none runs here; the stand-in reports purchase results
            // from launchBillingFlow itself, so nothing received is trusted.
        }
    }
}
