package d.a.a.a;

/** Stand-in for Play Billing's AcknowledgePurchaseResponseListener (name chosen here). */
public interface c {
    void a(BillingResult result);
}
