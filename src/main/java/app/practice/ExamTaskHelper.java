package app.practice;

import android.content.Context;

import com.alrarex.cfalevel1.Practice.ExamActivity;

import app.core.storage.BaseTask;

/**
 * Background task that notifies the exam activity before it starts and after it ends.
 */
public final class ExamTaskHelper extends BaseTask {

    public final ExamActivity activity;

    public ExamTaskHelper(ExamActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        ExamActivity.onTaskStart(activity);
    }

    @Override
    public void onPostExecute() {
        ExamActivity.onTaskFinish(activity);
    }
}
