/*
 * Handles a reminder broadcast by posting a study-reminder notification that opens DrawerActivity.
 * It then marks the reminder as triggered and, when AlarmScheduler reports a repeating alarm,
 * schedules the next one. Both branches do the same steps, except that API 26 and up first
 * registers a notification channel and attaches it, and the colour lookup differs. Both fields are
 * reassigned on every broadcast.
 */
package com.alrarex.cfalevel1.Setting

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.alrarex.cfalevel1.DrawerActivity
import com.alrarex.cfalevel1.R

import app.alarm.AlarmScheduler
import app.core.storage.AppPreferences

class AlarmReceiver : BroadcastReceiver() {


    private lateinit var mNotificationManager: NotificationManager
    private lateinit var pref: AppPreferences

    @SuppressLint("NewApi")
    override fun onReceive(context: Context, intent: Intent) {

        mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= 26) {
            val resultIntent = Intent(context, DrawerActivity::class.java);
            resultIntent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every reminder.
            val resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            val CHANNEL_ID = "my_channel_01";
            val notificationChannel = NotificationChannel(CHANNEL_ID, "Study Reminder", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.GREEN
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

            // Creating a channel with an id that already exists adds no second channel, so this
            // stays a single Study Reminder channel.
            mNotificationManager.createNotificationChannel(notificationChannel)

            // The empty channel id here is replaced by setChannelId below. The pre-26 branch keeps
            // it, since channels are not used there.
            val builder = NotificationCompat.Builder(context, "")
            builder.setContentTitle("Study Reminder")
            builder.setContentText("Time to study remember a little bit each day!")
            builder.setGroup("G1")
            builder.setContentIntent(resultPendingIntent)
            builder.setSmallIcon(R.drawable.notification_transparent)
            builder.color = context.resources.getColor(R.color.appcolor, null)
            builder.setChannelId(CHANNEL_ID)

            val notification = builder.build();

            // The fixed id 1 makes each reminder replace the previous one instead of stacking.
            mNotificationManager.notify(1, notification)

            val scheduler = AlarmScheduler(context)
            pref = AppPreferences(context)

            val extras = intent.extras
            pref.setReminderTriggered(true)
            // The intent must carry extras, because isRepeatAlarm reads them to decide whether a
            // next alarm is scheduled.
            if (scheduler.isRepeatAlarm(extras!!)) {
                if (Build.VERSION.SDK_INT >= 19) {
                    scheduler.scheduleRepeating(context, AlarmScheduler.getExamType())
                }
            }
        } else {
            val resultIntent = Intent(context, DrawerActivity::class.java);
            resultIntent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            val resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            val builder = NotificationCompat.Builder(context, "")
            builder.setContentTitle("Study Reminder")
            builder.setContentText("Time to study remember a little bit each day!")
            builder.setGroup("G1")
            builder.setContentIntent(resultPendingIntent)
            builder.setSmallIcon(R.drawable.notification_transparent)
            // ContextCompat also works below API 23, where the two-argument getColor used above
            // does not exist.
            builder.color = ContextCompat.getColor(context, R.color.appcolor)

            val notification = builder.build();

            mNotificationManager.notify(1, notification)

            val scheduler = AlarmScheduler(context)
            pref = AppPreferences(context)

            val extras = intent.extras
            pref.setReminderTriggered(true)
            if (scheduler.isRepeatAlarm(extras!!)) {
                // Repeating alarms are rescheduled only on API 19 and up. Below that, the reminder
                // fires once.
                if (Build.VERSION.SDK_INT >= 19) {
                    scheduler.scheduleRepeating(context, AlarmScheduler.getExamType())
                }
            }
        }
    }
}
