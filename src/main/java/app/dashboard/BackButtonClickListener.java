/*
 * Click listener that forwards every click to the held PastExamActivity's onBackPressed and
 * ignores which view was clicked.
 */
package app.dashboard;

import android.view.View;

import com.alrarex.cfalevel1.Dashboard.PastExamActivity;

public final class BackButtonClickListener implements View.OnClickListener {
    public final PastExamActivity activity;

    public BackButtonClickListener(PastExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }
}
