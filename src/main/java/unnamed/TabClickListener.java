/*
 * Forwards a click to one method of the DetailExamScoreActivity it was built with, so one listener
 * class serves several buttons, each instance bound to a single action by the id it was given.
 */
package unnamed;

import android.view.View;

import com.alrarex.cfalevel1.ExamResult.DetailExamScoreActivity;

/**
 * Buttons of the detail score screen: id 0 goes back, 1 to 4 show the All, Correct, Incorrect and
 * Flagged tabs.
 */
public final class TabClickListener implements View.OnClickListener {
    public final int id;
    public final DetailExamScoreActivity owner;

    public TabClickListener(int i, DetailExamScoreActivity obj) {
        this.id = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        // An id outside 0 to 4 reaches the default branch, where throwing null raises a
        // NullPointerException when the button is clicked.
        switch (this.id) {
            case 0:
                owner.onBackPressed();
                return;
            case 1:
                owner.showAll();
                return;
            case 2:
                owner.showCorrect();
                return;
            case 3:
                owner.showIncorrect();
                return;
            case 4:
                owner.showFlagged();
                return;
            default:
                throw null;
        }
    }
}
