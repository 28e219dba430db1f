/*
 * Timer task for the view-all screen: each run posts a fresh ViewAllTickRunnable to the activity's
 * UI thread, where the tick and redraw happen.
 */
package app.practice;

import com.alrarex.cfalevel1.Practice.ViewAllActivity;

import java.util.TimerTask;

public final class ViewAllTimerTask extends TimerTask {

    public final ViewAllActivity activity;

    public ViewAllTimerTask(ViewAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ViewAllTickRunnable(this));
    }
}
