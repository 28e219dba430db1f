package app.practice;

import com.alrarex.cfalevel1.Practice.ViewAllActivity;

/**
 * One tick on the UI thread: the elapsed seconds go up by one, and then the timer text is redrawn.
 */
public final class ViewAllTickRunnable implements Runnable {

    public final ViewAllTimerTask timerTask;

    public ViewAllTickRunnable(ViewAllTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public final void run() {
        ViewAllActivity activity = timerTask.activity;

        // ── increment elapsed time ───────────────────────────────────────
        activity.setElapsedSeconds(activity.getElapsedSeconds() + 1);

        // ── update timer display ─────────────────────────────────────────
        timerTask.activity.updateTimerText();
    }
}
