/*
 * Schedules and cancels two daily reminders, the exam reminder (type 1) and the
 * question-of-the-day reminder (type 2), through the system alarm service. Each PendingIntent uses
 * the type as its request code, so the two reminders never replace each other, while rescheduling
 * the same type does. Times come from stored settings. The init block fills the shared
 * alarmManager before any scheduling call, and cancelAlarm fetches it again for itself.
 */
package app.alarm

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.core.storage.AppPreferences
import com.alrarex.cfalevel1.R
import com.alrarex.cfalevel1.Setting.AlarmReceiver
import com.alrarex.cfalevel1.Setting.QOTDAlarmReceiver
import java.util.Calendar

class AlarmScheduler(context: Context) {

    companion object {

        /**
         * Shared by every instance and by the static cancelAlarm; each writer assigns the same
         * system service.
         */
        private lateinit var alarmManager: AlarmManager
        const val REPEAT_KEY = "repeat_alarm"

        @JvmStatic
        fun getExamType(): Int {
            return 1
        }

        @JvmStatic
        fun getQotdType(): Int {
            return 2
        }

        @JvmStatic
        fun cancelAlarm(context: Context, type: Int) {
            // Any type other than the exam type maps to the question-of-the-day receiver.
            val receiverClass = if (type == getExamType()) AlarmReceiver::class.java else QOTDAlarmReceiver::class.java

            val intent = Intent(context, receiverClass)
            // Cancelling needs an intent that matches the scheduled one by receiver class and
            // request code; extras are not part of that match, so the repeat flag is not added
            // here.
            val pendingIntent = PendingIntent.getBroadcast(context, type, intent, 0)
            alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
        }
    }

    init {
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    private val settings = AppPreferences(context)

    fun isRepeatAlarm(bundle: Bundle): Boolean {
        return bundle.containsKey(REPEAT_KEY) && bundle.getBoolean(REPEAT_KEY)
    }

    fun scheduleRepeating(context: Context, type: Int) {
        val intent = Intent(context, AlarmReceiver::class.java)

        val bundle = Bundle()
        bundle.putBoolean(REPEAT_KEY, true)
        intent.putExtras(bundle)

        // FLAG_CANCEL_CURRENT drops any earlier pending intent for this type, so scheduling again
        // replaces the old alarm.
        val pendingIntent = PendingIntent.getBroadcast(context, type, intent, PendingIntent.FLAG_CANCEL_CURRENT)

        val currentCalendar = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, settings.alarmHour)
        calendar.set(Calendar.MINUTE, settings.alarmMinute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val calendarTime = calendar.time.time
        val currentTime = currentCalendar.time.time

        // Example: the reminder is set for 08:30 and it is now 09:00, so today's 08:30 has passed.
        // Daily moves it to 08:30 tomorrow, weekly to a week later and monthly to a month later.
        // Any other frequency value leaves the time unchanged.
        if (calendarTime < currentTime) {
            if (settings.reminderFrequency == context.resources.getString(R.string.daily)) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            } else if (settings.reminderFrequency == context.resources.getString(R.string.weekly)) {
                calendar.add(Calendar.WEEK_OF_MONTH, 1)
            } else if (settings.reminderFrequency == context.resources.getString(R.string.monthly)) {
                calendar.add(Calendar.MONTH, 1)
            }
        }

        // From API 19 the alarm fires once at the exact time; below that, the system repeats it
        // every day.
        if (Build.VERSION.SDK_INT >= 19) {
            setAlarm(calendar.time.time, pendingIntent)
        } else {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.time.time, AlarmManager.INTERVAL_DAY, pendingIntent)
        }
    }

    fun scheduleQotd(context: Context, type: Int){
        val intent = Intent(context, QOTDAlarmReceiver::class.java)

        val bundle = Bundle()
        bundle.putBoolean(REPEAT_KEY, true)
        intent.putExtras(bundle)

        val pendingIntent = PendingIntent.getBroadcast(context, type, intent, PendingIntent.FLAG_CANCEL_CURRENT)

        val currentCalendar = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, settings.qotdAlarmHour)
        calendar.set(Calendar.MINUTE, settings.qotdAlarmMinute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // The two calendars are compared by their times; a time that has passed moves to the same
        // clock time tomorrow, whatever the frequency.
        if(calendar < currentCalendar){
            calendar.add(Calendar.DATE, 1)
        }

        if (Build.VERSION.SDK_INT >= 19) {
            setAlarm(calendar.time.time, pendingIntent)
        } else {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.time.time, AlarmManager.INTERVAL_DAY, pendingIntent)
        }
    }

    @SuppressLint("NewApi")
    fun setAlarm(timeInMillis: Long, pendingIntent: PendingIntent) {
        if (Build.VERSION.SDK_INT >= 19) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
        }
    }

}
