package d.a.a.a;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Stand-in for Play Billing's BillingClientImpl (decompiled names kept). PurchaseHelper does the
 * connecting itself; with no Play Store to bind to, setup reports billing unavailable. It never
 * reports a purchase by itself: queries answer what a test put in s.owned / h.offered.
 */
public final class BillingClientImpl extends BillingClient {
    /** State: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** Library version sent with the bind. */
    public String b = "stand-in";
    public final BillingBroadcastManager d_4;
    public final Context e;
    public a_2 i;
    /** Acknowledge supported. */
    public boolean m;
    private final D listener;

    public BillingClientImpl(Context context, int childDirected, int underAgeOfConsent, boolean pendingPurchases, D listener) {
        this.e = context.getApplicationContext();
        this.d_4 = new BillingBroadcastManager(e);
        this.listener = listener;
    }

    @Override
    public boolean b() {
        return a == 2;
    }

    @Override
    public void a() {
        d_4.unregister();
        if ((a == 1 || a == 2) && i != null) {
            e.unbindService(i);
        }
        a = 3;
    }

    /** Runs a store call. No store to wait on: it runs at once, so it cannot time out. */
    public <T> Future<T> a(Callable<T> task, long timeoutMs, Runnable onTimeout) {
        FutureTask<T> future = new FutureTask<>(task);
        future.run();
        return future;
    }

    /** Result for a call that could not be scheduled. */
    public BillingResult c() {
        return a == 0 || a == 3 ? B.m : B.i;
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, SkuDetails details) {
        // No store runs here to take a payment: the flow ends as billing unavailable.
        listener.a(B.c, null);
        return B.c;
    }

    /** Connection to the store's service: a bound service is taken as a ready store. */
    public final class a_2 implements ServiceConnection {
        private final x setupListener;

        public a_2(x setupListener, Object unused) {
            this.setupListener = setupListener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (a == 3) return;
            a = 2;
            m = true;
            setupListener.a(B.l);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            a = 0;
        }
    }
}
