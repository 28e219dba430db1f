/*
 * Exercises the reminder settings screen, the progress reset and the two alarm receivers through
 * Robolectric's shadow AlarmManager and NotificationManager. Each check reopens the settings
 * screen through the drawer menu and works on the fragment's view. Toggles, the frequency dialog
 * and the time pickers are driven the way a user would drive them. setUpReminders puts both
 * reminders at times already past today. The expected trigger times are therefore tomorrow's,
 * built by todayAt in local time. Alarms are told apart by the receiver class that their
 * PendingIntent targets.
 */
package com.alrarex.cfalevel1;

import static com.alrarex.cfalevel1.StartAndDrawerTest.openDrawer;
import static com.alrarex.cfalevel1.StartAndDrawerTest.select;
import static com.alrarex.cfalevel1.UserFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import app.alarm.ReminderSettingsFragment;
import app.core.storage.ExamDatabase;
import com.alrarex.cfalevel1.Setting.AlarmReceiver;
import com.alrarex.cfalevel1.Setting.QOTDAlarmReceiver;
import com.alrarex.cfalevel1.utility_database.MyApplication;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

/** J12 settings, J13 reminders. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndRemindersTest {
  private final Context app = RuntimeEnvironment.getApplication();
  private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

  /**
   * Selects the settings menu item and returns the view of the fragment now shown. Calling it
   * again re-reads the screen, which checks that choices were stored rather than just drawn.
   */
  private static View settings(DrawerActivity drawer) {
    return ((ReminderSettingsFragment) select(drawer, R.id.setting)).requireView();
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /**
   * Idles the main looper after the click so any work the toggle posts runs before the next
   * assertion.
   */
  private static void toggle(View root, int id) {
    root.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Opens the time picker from the row, sets the time and confirms with the positive button. The
   * picker is the most recently shown dialog.
   */
  private static void pickTime(View row, int hour, int minute) {
    tap(row);
    TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
    picker.updateTime(hour, minute);
    tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
  }

  private static void frequency(View root, int button) {
    tap(root.findViewById(R.id.rel_studyreminderfreq));
    tap(ShadowDialog.getLatestDialog().findViewById(button));
  }

  /** Study reminder daily at 00:00 and the question of the day at 00:01: both times already past today. */
  private View setUpReminders(DrawerActivity drawer) {
    View root = settings(drawer);
    toggle(root, R.id.tgbtnNotification);
    toggle(root, R.id.tgbtnQOTD);
    frequency(root, R.id.btnDaily);
    pickTime(root.findViewById(R.id.rel_notitime), 0, 0);
    pickTime(root.findViewById(R.id.rel_qotdnotitime), 0, 1);
    return root;
  }

  /**
   * Picks the scheduled alarm whose saved intent's component is the given receiver class. If none
   * matches, it fails with an AssertionError.
   */
  private ScheduledAlarm alarmFor(Class<?> receiver) {
    for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
      if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) {
        return alarm;
      }
    }
    throw new AssertionError("no alarm for " + receiver.getSimpleName());
  }

  /**
   * Fields are set before the day is added, so addDays 1 with 0:00 gives midnight at the start of
   * tomorrow in the local time zone.
   */
  private static long todayAt(int hour, int minute, int addDays) {
    Calendar c = Calendar.getInstance();
    c.set(Calendar.HOUR_OF_DAY, hour);
    c.set(Calendar.MINUTE, minute);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    c.add(Calendar.DATE, addDays);
    return c.getTimeInMillis();
  }

  @Test
  public void settingsStoreAndShowTheirChoices() {
    DrawerActivity drawer = openDrawer();
    View root = setUpReminders(drawer);
    assertEquals("Daily", text(root, R.id.tv_frequency));
    // Times are shown in the 12-hour form, so 0:00 appears as 12:00 AM.
    assertEquals("12:00 AM", text(root, R.id.tv_notitime));
    assertEquals("12:01 AM", text(root, R.id.tv_qotdnotitime));
    tap(root.findViewById(R.id.rel_scheduleexamtime));
    AlertDialog datePicker = (AlertDialog) ShadowDialog.getLatestDialog();
    Calendar exam = Calendar.getInstance();
    // The exam date is set ten days ahead, and the dashboard's days-left count is checked against
    // it at the end.
    exam.add(Calendar.DATE, 10);
    ((DatePicker) shadowOf(datePicker).getView())
        .updateDate(exam.get(Calendar.YEAR), exam.get(Calendar.MONTH), exam.get(Calendar.DAY_OF_MONTH));
    tap(datePicker.getButton(DialogInterface.BUTTON_POSITIVE));

    // Re-reading the screen checks that the times, the frequency and the exam date survive
    // reopening.
    root = settings(drawer);
    assertEquals(View.VISIBLE, root.findViewById(R.id.rel_notitime).getVisibility());
    assertEquals(View.VISIBLE, root.findViewById(R.id.rel_qotdnotitime).getVisibility());
    assertEquals("12:00 AM", text(root, R.id.tv_notitime));
    assertEquals("Daily", text(root, R.id.tv_frequency));
    assertEquals(drawer.getPref().getExamDateText(), text(root, R.id.tv_scheduleexam));
    // Switching the study reminder off hides its time row, shows Never, and leaves only the
    // question-of-the-day alarm scheduled.
    toggle(root, R.id.tgbtnNotification);
    assertEquals(View.GONE, root.findViewById(R.id.rel_notitime).getVisibility());
    assertEquals("Never", text(settings(drawer), R.id.tv_frequency));
    assertEquals(View.GONE, settings(drawer).findViewById(R.id.rel_notitime).getVisibility());
    assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    assertEquals("10", text(select(drawer, R.id.home).requireView(), R.id.tv_daysleft));
  }

  @Test
  public void resetAsksFirstAndClearsProgress() {
    ExamDatabase db = MyApplication.getDatabase();
    // Seeds one answered question of the day, one exam row and one attempted practice question, so
    // each table the reset clears is non-empty.
    db.insertQuestionOfTheDay(5, "January 01, 2020", "a", 1, "1");
    ExamDatabase.database.execSQL("INSERT INTO Exam (Date) VALUES ('January 01, 2020')");
    ExamDatabase.database.execSQL("UPDATE Practice SET Attempted = 1 WHERE Que_id = 5");
    View root = settings(openDrawer());
    tap(root.findViewById(R.id.rel_resetprogress));
    // The negative button must leave all progress in place.
    tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
    assertEquals(1, DatabaseUtils.queryNumEntries(ExamDatabase.database, "QuestionTBL"));
    tap(root.findViewById(R.id.rel_resetprogress));
    tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    assertEquals(0, DatabaseUtils.queryNumEntries(ExamDatabase.database, "QuestionTBL"));
    assertEquals(0, DatabaseUtils.queryNumEntries(ExamDatabase.database, "Exam"));
    assertEquals(0, DatabaseUtils.queryNumEntries(ExamDatabase.database, "Practice", "Attempted = 1"));
  }

  @Test
  public void frequencyAndTimePickTheAlarmTime() {
    View root = setUpReminders(openDrawer());
    // Both times have passed today, so the daily alarms fall on tomorrow.
    assertEquals(todayAt(0, 0, 1), alarmFor(AlarmReceiver.class).getTriggerAtMs());
    assertEquals(todayAt(0, 1, 1), alarmFor(QOTDAlarmReceiver.class).getTriggerAtMs());
    frequency(root, R.id.btnWeekly);
    // Weekly moves the study alarm seven days ahead.
    assertEquals(todayAt(0, 0, 7), alarmFor(AlarmReceiver.class).getTriggerAtMs());
    frequency(root, R.id.btnNever);
    // Never removes the study alarm, and picking a new time afterwards must not bring it back.
    assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    pickTime(root.findViewById(R.id.rel_notitime), 0, 30);
    assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
  }

  @Test
  public void firedRemindersNotifyAndScheduleTheNext() {
    setUpReminders(openDrawer());
    Intent study = shadowOf(alarmFor(AlarmReceiver.class).operation).getSavedIntent();
    Intent qotd = shadowOf(alarmFor(QOTDAlarmReceiver.class).operation).getSavedIntent();
    // Clears every alarm so that the receivers' own rescheduling can be seen below.
    for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
      alarms.cancel(alarm.operation);
    }
    new AlarmReceiver().onReceive(app, study);
    new QOTDAlarmReceiver().onReceive(app, qotd);
    List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
        .getAllNotifications();
    // Each receiver posts one notification, and both open the drawer screen.
    assertEquals(2, posted.size());
    for (Notification notification : posted) {
      assertEquals(DrawerActivity.class.getName(),
          shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
    // After firing, each receiver schedules its next run for tomorrow at the same time.
    assertEquals(todayAt(0, 0, 1), alarmFor(AlarmReceiver.class).getTriggerAtMs());
    assertEquals(todayAt(0, 1, 1), alarmFor(QOTDAlarmReceiver.class).getTriggerAtMs());
  }
}
