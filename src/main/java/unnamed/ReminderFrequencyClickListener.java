/*
 * Applies a reminder frequency picked in a dialog on ReminderSettingsFragment: id 0 sets never, 1
 * daily, 2 weekly and 3 monthly. Each choice first cancels the alarm for
 * AlarmScheduler.getExamType(), then shows the localized label in the fragment's frequency view
 * and saves that same string as the reminder frequency preference. For daily, weekly and monthly,
 * a new AlarmScheduler is built on the fragment's activity and scheduleRepeating is called, while
 * never leaves the alarm cancelled. The dialog is dismissed last.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.alarm.AlarmScheduler;
import app.alarm.ReminderSettingsFragment;
import app.core.storage.AppPreferences;
import com.alrarex.cfalevel1.R;
import kotlin.jvm.internal.Intrinsics;

public final class ReminderFrequencyClickListener implements View.OnClickListener {
    public final int id;
    /**
     * Cast to ReminderSettingsFragment; it supplies the activity, resources, preferences and
     * frequency view.
     */
    public final Object owner;
    /**
     * Cast to Dialog and closed only after every other step succeeds.
     */
    public final Object dialog;

    public ReminderFrequencyClickListener(int i, Object obj, Object obj2) {
        this.id = i;
        this.owner = obj;
        this.dialog = obj2;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity;
        FragmentActivity activity1;
        FragmentActivity activity2;
        AppPreferences prefs;
        AlarmScheduler scheduler;
        String string;
        switch (this.id) {
            case 0:
                // getActivity is null when the fragment is detached; the click then throws before
                // any alarm is touched.
                activity = ((ReminderSettingsFragment) this.owner).getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                // Cancelling comes first, so the old alarm is removed before any new one is
                // scheduled.
                AlarmScheduler.cancelAlarm(activity, AlarmScheduler.getExamType());
                ((ReminderSettingsFragment) this.owner).getFrequencyView().setText(((ReminderSettingsFragment) this.owner).getResources().getString(R.string.never));
                prefs = ((ReminderSettingsFragment) this.owner).getPrefs();
                // The preference stores the localized string, not a code, so the saved value
                // depends on the device language at the time of the click.
                string = ((ReminderSettingsFragment) this.owner).getResources().getString(R.string.never);
                Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.string.never)");
                prefs.setReminderFrequency(string);
                ((Dialog) this.dialog).dismiss();
                return;
            case 1:
                activity = ((ReminderSettingsFragment) this.owner).getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                AlarmScheduler.cancelAlarm(activity, AlarmScheduler.getExamType());
                ((ReminderSettingsFragment) this.owner).getFrequencyView().setText(((ReminderSettingsFragment) this.owner).getResources().getString(R.string.daily));
                prefs = ((ReminderSettingsFragment) this.owner).getPrefs();
                string = ((ReminderSettingsFragment) this.owner).getResources().getString(R.string.daily);
                Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.string.daily)");
                prefs.setReminderFrequency(string);
                // Each getActivity call is checked on its own, so detachment between steps throws
                // rather than scheduling on a null context.
                activity1 = ((ReminderSettingsFragment) this.owner).getActivity();
                if (activity1 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(activity1, "activity!!");
                // The frequency is saved before scheduling, and scheduleRepeating receives only
                // the activity and exam type, not the chosen frequency.
                scheduler = new AlarmScheduler(activity1);
                activity2 = ((ReminderSettingsFragment) this.owner).getActivity();
                if (activity2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(activity2, "activity!!");
                scheduler.scheduleRepeating(activity2, AlarmScheduler.getExamType());
                ((Dialog) this.dialog).dismiss();
                return;
            case 2:
                activity = ((ReminderSettingsFragment) this.owner).getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                AlarmScheduler.cancelAlarm(activity, AlarmScheduler.getExamType());
                ((ReminderSettingsFragment) this.owner).getFrequencyView().setText(((ReminderSettingsFragment) this.owner).getResources().getString(R.string.weekly));
                prefs = ((ReminderSettingsFragment) this.owner).getPrefs();
                string = ((ReminderSettingsFragment) this.owner).getResources().getString(R.string.weekly);
                Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.string.weekly)");
                prefs.setReminderFrequency(string);
                activity1 = ((ReminderSettingsFragment) this.owner).getActivity();
                if (activity1 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(activity1, "activity!!");
                scheduler = new AlarmScheduler(activity1);
                activity2 = ((ReminderSettingsFragment) this.owner).getActivity();
                if (activity2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(activity2, "activity!!");
                scheduler.scheduleRepeating(activity2, AlarmScheduler.getExamType());
                ((Dialog) this.dialog).dismiss();
                return;
            case 3:
                activity = ((ReminderSettingsFragment) this.owner).getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                AlarmScheduler.cancelAlarm(activity, AlarmScheduler.getExamType());
                ((ReminderSettingsFragment) this.owner).getFrequencyView().setText(((ReminderSettingsFragment) this.owner).getResources().getString(R.string.monthly));
                prefs = ((ReminderSettingsFragment) this.owner).getPrefs();
                string = ((ReminderSettingsFragment) this.owner).getResources().getString(R.string.monthly);
                Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.string.monthly)");
                prefs.setReminderFrequency(string);
                activity1 = ((ReminderSettingsFragment) this.owner).getActivity();
                if (activity1 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(activity1, "activity!!");
                scheduler = new AlarmScheduler(activity1);
                activity2 = ((ReminderSettingsFragment) this.owner).getActivity();
                if (activity2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(activity2, "activity!!");
                scheduler.scheduleRepeating(activity2, AlarmScheduler.getExamType());
                ((Dialog) this.dialog).dismiss();
                return;
            default:
                // Ids outside 0 to 3 throw a NullPointerException.
                throw null;
        }
    }
}
