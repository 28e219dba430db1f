package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.purchase.PurchaseHelper;

import com.alrarex.cfalevel1.Upgrade.UpgradeActivity;

import common.android.util.network.NetworkUtils;

/**
 * Action 0 closes the upgrade screen (owner an UpgradeActivity) and action 1 starts a purchase
 * (owner the upgrade screen's activity, or the drawer showing the upgrade page).
 */
public final class UpgradeClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                ((UpgradeActivity)this.owner).finish();
                break;
            case 1:
                // The billing connection is attempted only when a network is reported; offline
                // users see a short toast instead.
                if (NetworkUtils.isOnline((Activity)this.owner)) {
                    (new PurchaseHelper((Activity)this.owner, "Upgrade")).connectToBillingService();
                } else {
                    Toast.makeText((Context)this.owner, (CharSequence)"No internet connection", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Any other action index throws a NullPointerException.
                throw null;
        }

    }

    public UpgradeClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

}
