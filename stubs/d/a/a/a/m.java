package d.a.a.a;

/** Stand-in for Play Billing's acknowledge timeout: reports a service timeout. */
public final class m implements Runnable {
    private final c listener;

    public m(BillingClientImpl client, c listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(B.n);
    }
}
