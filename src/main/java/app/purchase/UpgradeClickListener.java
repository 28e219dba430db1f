package app.purchase;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import common.android.util.network.NetworkUtils;

/** Upgrade button of UpgradeFragment: starts a purchase for the fragment's activity when online. */
public final class UpgradeClickListener implements View.OnClickListener {
    private final UpgradeFragment fragment;

    public UpgradeClickListener(UpgradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Activity activity = fragment.getActivity();
        if (activity == null) return;
        if (NetworkUtils.isOnline(activity)) {
            new PurchaseHelper(activity, "Upgrade").connectToBillingService();
        } else {
            Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
