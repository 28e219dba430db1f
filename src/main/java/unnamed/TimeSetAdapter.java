package unnamed;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

import app.alarm.AlarmScheduler;
import app.alarm.ReminderSettingsFragment;
import app.core.storage.AppPreferences;
import com.alrarex.cfalevel1.R;

/**
 * The settings' time pickers' result: kind 0 is the study reminder, 1 the question of the day. The
 * time is stored as the row shows it ("07:30 PM") and as hour/minute for its alarm, which is then
 * scheduled; the study alarm only while a reminder frequency other than never is chosen.
 */
public final class TimeSetAdapter implements TimePickerDialog.OnTimeSetListener {
    public final int kind;
    public final Object fragment;

    public TimeSetAdapter(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // The fragment must be a ReminderSettingsFragment, or this cast throws ClassCastException.
        ReminderSettingsFragment settings = (ReminderSettingsFragment) fragment;
        Context context = settings.requireActivity();
        AppPreferences prefs = settings.getPrefs();
        // The date only carries the hour and minute. The US locale keeps the AM/PM marker in
        // English, so 19:30 becomes "07:30 PM".
        String time = new SimpleDateFormat("hh:mm a", Locale.US)
                .format(new GregorianCalendar(2000, 0, 1, hourOfDay, minute).getTime());
        // Every kind other than 0 is treated as the question of the day.
        if (kind == 0) {
            prefs.setNotificationTime(time);
            prefs.setAlarmHour(hourOfDay);
            prefs.setAlarmMinute(minute);
            settings.getNotificationTimeView().setText(time);
            // The time is stored even when the frequency is never, but no study alarm is scheduled
            // then.
            if (!prefs.getReminderFrequency().equals(context.getString(R.string.never))) {
                new AlarmScheduler(context).scheduleRepeating(context, AlarmScheduler.getExamType());
            }
        } else {
            prefs.setQotdNotificationTime(time);
            prefs.setQotdAlarmHour(hourOfDay);
            prefs.setQotdAlarmMinute(minute);
            settings.getQotdNotificationTimeView().setText(time);
            // The question-of-the-day alarm is rescheduled on every pick, with no frequency check.
            new AlarmScheduler(context).scheduleQotd(context, AlarmScheduler.getQotdType());
        }
    }
}
