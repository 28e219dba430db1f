/*
 * Builds the upgrade screen. It inflates the upgrade layout, hides its header, fills the
 * question-count and price labels by joining pairs of string resources with a space, and gives the
 * upgrade button a click listener built with the hosting activity.
 */
package app.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alrarex.cfalevel1.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class UpgradeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            throw null;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_upgrade, container, false);
        RelativeLayout header = view.findViewById(R.id.relheader);
        Button btnUpgrade = view.findViewById(R.id.btn_upgrade);
        TextView tvQuestionCount = view.findViewById(R.id.tv_no_of_question);
        TextView tvUpgradePrice = view.findViewById(R.id.tv_upgrade_price);
        // Throws if the inflated layout has no relheader view.
        Intrinsics.checkExpressionValueIsNotNull((Object) header, "relheader");
        header.setVisibility(View.GONE);
        tvQuestionCount.setText(getString(R.string.question_count) + " " + getString(R.string.practice_que));
        tvUpgradePrice.setText(getString(R.string.upgrade_price) + " " + getString(R.string.price));
        btnUpgrade.setOnClickListener(new unnamed.UpgradeClickListener(1, getActivity()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // viewCache starts null and is only cleared here, which is why the null check is needed.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public HashMap viewCache;
}
