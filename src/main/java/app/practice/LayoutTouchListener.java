package app.practice;

import android.content.Context;

import app.core.storage.BaseTask;

/**
 * Swipes between the exam builder's steps 0 to 2: a left swipe moves on, a right swipe goes back.
 */
public class LayoutTouchListener extends BaseTask {
    public final BuildExamFragment fragment;

    public LayoutTouchListener(BuildExamFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onNext() {
        // The step stops at 2 going forward and at 0 going back. A swipe past either end changes
        // nothing and does not redraw.
        if (fragment.step < 2) {
            fragment.step++;
            fragment.showStep();
        }
    }

    @Override
    public void onPrevious() {
        if (fragment.step > 0) {
            fragment.step--;
            fragment.showStep();
        }
    }
}
