/*
 * Fixed results, each pairing a response code with its debug message.
 */
package d.a.a.a;

/** Stand-in for Play Billing's fixed BillingResults (decompiled name kept), by the codes PurchaseHelper expects. */
public final class B {
    public static final BillingResult b = new BillingResult(-2, "Feature not supported.");
    public static final BillingResult c = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult d_4 = new BillingResult(5, "Client is already connecting.");
    public static final BillingResult f = new BillingResult(5, "Invalid SKU type.");
    public static final BillingResult h = new BillingResult(5, "Invalid purchase token.");
    public static final BillingResult i = new BillingResult(6, "Internal error.");
    public static final BillingResult l = new BillingResult(0, "OK");
    public static final BillingResult m = new BillingResult(-1, "Service disconnected.");
    public static final BillingResult n = new BillingResult(-3, "Service timeout.");
}
