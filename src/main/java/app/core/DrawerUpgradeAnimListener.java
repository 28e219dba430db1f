/*
 * Restores the drawer screen once the upgrade panel's animation ends: the toggle button and filter
 * label become clickable again, the upgrade panel is hidden, its close icon, panel and label are
 * disabled, and the app bar gets the bgcolor background. Only the end callback does any work; the
 * start and repeat callbacks are empty.
 */
package app.core;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrarex.cfalevel1.DrawerActivity;
import com.alrarex.cfalevel1.R;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerUpgradeAnimListener implements Animation.AnimationListener {

    /**
     * Activity whose view tree every lookup in onAnimationEnd searches.
     */
    public final DrawerActivity activity;

    public DrawerUpgradeAnimListener(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Each lookup is followed by a not-null check, so a layout lacking any of these ids makes
        // the callback throw instead of skipping that view.
        ImageButton btnToggle = (ImageButton) activity.findViewById(ViewIds.imbtn_toggle);
        Intrinsics.checkExpressionValueIsNotNull(btnToggle, "imbtn_toggle");
        btnToggle.setEnabled(true);

        TextView tvFilter = (TextView) activity.findViewById(ViewIds.tv_filter);
        Intrinsics.checkExpressionValueIsNotNull(tvFilter, "tv_filter");
        tvFilter.setEnabled(true);

        RelativeLayout rel7 = (RelativeLayout) activity.findViewById(ViewIds.relupgrade);
        Intrinsics.checkExpressionValueIsNotNull(rel7, "relupgrade");
        // GONE, so the panel takes no layout space once it is hidden.
        rel7.setVisibility(View.GONE);

        // Disabling the close icon, the panel and its label keeps the hidden panel's controls from
        // reacting to clicks.
        ImageButton iconClose = (ImageButton) activity.findViewById(ViewIds.icn_close);
        Intrinsics.checkExpressionValueIsNotNull(iconClose, "icn_close");
        iconClose.setEnabled(false);

        RelativeLayout rel = (RelativeLayout) activity.findViewById(ViewIds.relupgrade);
        Intrinsics.checkExpressionValueIsNotNull(rel, "relupgrade");
        rel.setEnabled(false);

        TextView tvUpgrade = (TextView) activity.findViewById(ViewIds.tvUpgrade);
        Intrinsics.checkExpressionValueIsNotNull(tvUpgrade, "tvUpgrade");
        tvUpgrade.setEnabled(false);

        // The background color comes from the bgcolor resource, resolved through the application
        // context.
        AppBarLayout appBar = (AppBarLayout) activity.findViewById(ViewIds.appBar);
        appBar.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.bgcolor));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
