package d.a.a.a;

/** Stand-in for Play Billing's SKU-details timeout: reports a service timeout. */
public final class i implements Runnable {
    private final u listener;

    public i(BillingClientImpl client, u listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(B.n, null);
    }
}
