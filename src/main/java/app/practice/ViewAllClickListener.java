/*
 * A click handler that passes every click to ViewAllActivity.saveAndExit for the activity given at
 * construction and ignores which view was clicked.
 */
package app.practice;

import android.view.View;

import com.alrarex.cfalevel1.Practice.ViewAllActivity;

public final class ViewAllClickListener implements View.OnClickListener {

    public final ViewAllActivity activity;

    public ViewAllClickListener(ViewAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ViewAllActivity.saveAndExit(activity);
    }
}
