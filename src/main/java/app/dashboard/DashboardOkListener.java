package app.dashboard;

import android.content.DialogInterface;

/**
 * OK of the dashboard's attempts-left dialog: starts the quick exam.
 */
public final class DashboardOkListener implements DialogInterface.OnClickListener {
    public final DashboardFragment fragment;

    public DashboardOkListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Starts the exam whatever value which has; it is not checked.
        fragment.startExam();
    }
}
