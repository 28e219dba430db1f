package d.a.a.a;

import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Play Billing's Purchase (decompiled name kept): the store's JSON, its signature and the parsed JSON. */
public final class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        this.a = json;
        this.b = signature;
        this.c = new JSONObject(json);
    }

    /** Stand-in for Purchase.PurchasesResult. */
    public static final class a_2 {
        private final List<Purchase> list;

        public a_2(BillingResult result, List<Purchase> list) {
            this.list = list;
        }

        public List<Purchase> a() {
            return list;
        }
    }
}
