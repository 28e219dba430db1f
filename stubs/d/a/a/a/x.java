package d.a.a.a;

/** Stand-in for Play Billing's BillingClientStateListener (decompiled name kept): setup finished. */
public interface x {
    void a(BillingResult result);
}
