package app.practice;

import android.content.Context;

import com.alrarex.cfalevel1.Practice.ExamActivity;

import app.core.storage.BaseTask;

/**
 * Swipe detector on the question: a left swipe shows the next question, a right swipe the previous.
 */
public final class ExamTaskHelper extends BaseTask {

    public final ExamActivity activity;

    public ExamTaskHelper(ExamActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext() {
        ExamActivity.showNext(activity);
    }

    @Override
    public void onPrevious() {
        ExamActivity.showPrevious(activity);
    }
}
