package d.a.a.a;

/** Stand-in for Play Billing's BillingResult (decompiled name kept): response code and debug message. */
public final class BillingResult {
    public int a;
    public String b;

    public BillingResult(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
