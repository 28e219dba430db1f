package unnamed;

import android.view.View;

import com.alrarex.cfalevel1.Dashboard.QOTDHistoryActivity;

/**
 * Top bar of the question history screen: action 0 opens the filter dialog, 1 closes the screen.
 */
public final class TopBarClickListener implements View.OnClickListener {
    public final int action;
    public final QOTDHistoryActivity owner;

    public TopBarClickListener(int action, QOTDHistoryActivity owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Every action other than 0 closes the screen, not just 1.
        if (action == 0) {
            QOTDHistoryActivity.Companion.openFilterDialog(owner);
        } else {
            QOTDHistoryActivity.Companion.closeActivity(owner);
        }
    }
}
