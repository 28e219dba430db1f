package app.purchase;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a purchase's signature against the store's public key (RSA, SHA1withRSA). The app's key
 * is not in the source and none is made, so getPublicKey() is empty and every check refuses.
 */
public final class Security {
    private static final String TAG = "PurchaseSecurity";

    public static String getPublicKey() {
        return "";
    }

    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        // Any empty input returns false before the key is parsed.
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            Log.w(TAG, "Purchase not verified: no public key or no signed data");
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature check = Signature.getInstance("SHA1withRSA");
            check.initVerify(key);
            // The signature covers the UTF-8 bytes of the text exactly as received. Any change to
            // that text fails the check.
            check.update(signedData.getBytes("UTF-8"));
            return check.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            Log.w(TAG, "Purchase not verified: " + e);
            return false;
        }
    }
}
