/*
 * Runs one exam timer tick on the UI thread: it takes the activity from the owning timer task,
 * raises its elapsed seconds by one, and then redraws the timer text so it shows the new value.
 */
package app.practice;

import com.alrarex.cfalevel1.Practice.ExamActivity;

public final class ExamTickRunnable implements Runnable {

    public final ExamTimerTask timerTask;

    public ExamTickRunnable(ExamTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public final void run() {
        ExamActivity activity = timerTask.activity;

        // ── increment elapsed time ───────────────────────────────────────
        activity.setTimeSeconds(activity.getTimeSeconds() + 1);

        // ── update timer display ─────────────────────────────────────────
        timerTask.activity.updateTimerText();
    }
}
