package d.a.a.a;

import java.util.List;

/** Stand-in for Play Billing's PurchasesUpdatedListener (decompiled name kept). */
public interface D {
    void a(BillingResult result, List<Purchase> purchases);
}
