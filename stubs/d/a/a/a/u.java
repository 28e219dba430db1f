package d.a.a.a;

import java.util.List;

/** Stand-in for Play Billing's SkuDetailsResponseListener (name chosen here). */
public interface u {
    void a(BillingResult result, List<SkuDetails> details);
}
