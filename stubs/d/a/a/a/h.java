package d.a.a.a;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Stand-in for Play Billing's SKU-details query: answers the products a test put in {@link #offered}, else none. */
public final class h implements Callable<Void> {
    public static final List<SkuDetails> offered = new ArrayList<>();
    private final List<String> skus;
    private final u listener;

    public h(BillingClientImpl client, String skuType, List<String> skus, u listener) {
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : offered) {
            if (skus.contains(details.a.optString("productId"))) found.add(details);
        }
        listener.a(B.l, found);
        return null;
    }
}
