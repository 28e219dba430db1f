/*
 * Handles the OK button of the purchase alerts. For the success or already-owned message, and only
 * when the premium flag is true, it opens DrawerActivity from the helper's activity. Any other
 * message just lets the dialog close.
 */
package app.purchase;

import android.content.DialogInterface;
import android.content.Intent;

import app.core.storage.AppPreferences;

import com.alrarex.cfalevel1.DrawerActivity;

public final class PurchaseSuccessListener implements DialogInterface.OnClickListener {
    public final PurchaseHelper helper;
    public final String message;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (message.equals("Congrats! Get ready to pass your exam!") || message.equals("Failure to purchase since item is already owned")) {
            AppPreferences prefs = helper.prefs;
            // This is the flag processPurchases sets after a verified premium purchase; it reads
            // false when it was never written.
            if (prefs.sharedPreferences.getBoolean(prefs.premiumKey, false)) {
                Intent levelIntent = new Intent(helper.activity, DrawerActivity.class);
                helper.activity.startActivity(levelIntent);
            }
        }
    }

    public PurchaseSuccessListener(PurchaseHelper helper, String message) {
        this.helper = helper;
        this.message = message;
    }
}
