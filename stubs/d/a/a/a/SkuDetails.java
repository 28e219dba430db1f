package d.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Play Billing's SkuDetails: a product's JSON ("productId", ...) as parsed. */
public final class SkuDetails {
    public final JSONObject a;

    public SkuDetails(String json) throws JSONException {
        this.a = new JSONObject(json);
    }
}
