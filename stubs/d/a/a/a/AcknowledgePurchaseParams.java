package d.a.a.a;

/** Stand-in for Play Billing's AcknowledgePurchaseParams (decompiled name kept): payload a, purchase token b. */
public final class AcknowledgePurchaseParams {
    public String a;
    public String b;

    public AcknowledgePurchaseParams(Object unused) {
    }
}
