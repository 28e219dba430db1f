package app.purchase;

import android.util.Log;

import d.a.a.a.BillingResult;
import d.a.a.a.SkuDetails;
import d.a.a.a.u;

import java.util.List;

/**
 * Answer to the premium SKU-details query: launches the purchase flow for the premium product.
 * Otherwise the helper's purchase-result path shows the alert for the code (4, item unavailable,
 * when the store lists no such product).
 */
public final class SkuDetailsListener implements u {
    private final PurchaseHelper helper;

    public SkuDetailsListener(PurchaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public void a(BillingResult result, List<SkuDetails> details) {
        if (result.a == 0 && details != null) {
            for (SkuDetails product : details) {
                // Only the product whose productId equals helper.skuId is launched. Others in the
                // list are skipped.
                if (helper.skuId.equals(product.a.optString("productId"))) {
                    helper.billingClient.launchBillingFlow(helper.activity, product);
                    // Returning here means the lines below run only when nothing was launched.
                    return;
                }
            }
        }
        Log.d(helper.tag, "SKU details: " + result.a + " " + result.b);
        // A success code with no matching product is passed on as code 4, so this call never
        // receives 0.
        helper.a(result.a == 0 ? new BillingResult(4, "Product not listed") : result, null);
    }
}
