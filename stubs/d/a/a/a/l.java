package d.a.a.a;

import java.util.concurrent.Callable;
import org.json.JSONObject;

/** Stand-in for Play Billing's acknowledge call: marks the test's owned purchase with that token acknowledged. */
public final class l implements Callable<Void> {
    private final AcknowledgePurchaseParams params;
    private final c listener;

    public l(BillingClientImpl client, AcknowledgePurchaseParams params, c listener) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        for (Purchase purchase : s.owned) {
            JSONObject json = purchase.c;
            if (params.b.equals(json.optString("token", json.optString("purchaseToken")))) json.put("acknowledged", true);
        }
        listener.a(B.l);
        return null;
    }
}
