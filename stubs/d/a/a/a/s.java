package d.a.a.a;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Stand-in for Play Billing's owned-purchases query: answers what a test put in {@link #owned}, else nothing. */
public final class s implements Callable<Purchase.a_2> {
    public static final List<Purchase> owned = new ArrayList<>();

    public s(BillingClientImpl client, String skuType) {
    }

    @Override
    public Purchase.a_2 call() {
        return new Purchase.a_2(B.l, new ArrayList<>(owned));
    }
}
