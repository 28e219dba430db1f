/*
 * A TimerTask that, each time the timer fires, posts a new ExamTickRunnable to the exam activity's
 * UI thread, where the count and redraw happen.
 */
package app.practice;

import com.alrarex.cfalevel1.Practice.ExamActivity;

import java.util.TimerTask;

public final class ExamTimerTask extends TimerTask {

    public final ExamActivity activity;

    public ExamTimerTask(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ExamTickRunnable(this));
    }
}
