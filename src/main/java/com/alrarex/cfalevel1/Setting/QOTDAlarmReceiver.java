/*
 * Posts the question-of-the-day reminder when its alarm broadcast arrives, records that the
 * reminder was shown and, for repeating alarms, schedules the next one. On API 26 and later it
 * first registers a notification channel and targets the notification at it. Older releases build
 * the same title, text, tap action, group and color without a channel. Tapping the notification
 * opens the drawer screen. Both branches post with id 2, so a new reminder replaces one that is
 * still showing.
 */
package com.alrarex.cfalevel1.Setting;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.alrarex.cfalevel1.DrawerActivity;
import com.alrarex.cfalevel1.R;

import app.alarm.AlarmScheduler;
import app.core.storage.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Use for user Notification 
 */
public final class QOTDAlarmReceiver extends BroadcastReceiver {

    /**
     * Preferences are recreated from the receiving context on every broadcast; the field holds the
     * latest instance.
     */
    public AppPreferences pref;

    @SuppressLint("NewApi")
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // Looked up once and cast to NotificationManager in whichever branch runs; a null result
        // throws before anything is posted.
        Object systemService = context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;
        if (Build.VERSION.SDK_INT >= 26) {
            Intent i = new Intent(context, DrawerActivity.class);
            // If a drawer screen is already in the task, CLEAR_TOP closes the activities above it
            // rather than stacking another copy on top.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across broadcasts
            // and refreshes its extras each time.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

            // Re-creating a channel id that already exists keeps the light and vibration settings
            // it was first registered with.
            NotificationChannel notificationChannel = new NotificationChannel("my_channel_02", "Question of the day reminder", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // Vibration durations in milliseconds alternate between off and on, starting with a
            // 100 ms pause.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400,
                    500, 400, 300, 200, 400});
            if (systemService == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            ((NotificationManager) systemService).createNotificationChannel(notificationChannel);

            // The builder starts with an empty channel id, which setChannelId below replaces
            // before build.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"");
            builder.setContentTitle("Question Of The Day");
            builder.setContentText("Question of the day is ready give it a try it’s free!");
            builder.setContentIntent(contentIntent);
            builder.setGroup("G1");
            builder.setSmallIcon(R.drawable.notification_transparent);
            builder.setColor(context.getResources().getColor(R.color.appcolor, null));
            builder.setChannelId("my_channel_02");

            ((NotificationManager) systemService).notify(2, builder.build());

            AlarmScheduler alarmScheduler = new AlarmScheduler(context);
            //set next alarm
            pref = new AppPreferences(context);
            Bundle extras = intent.getExtras();
            // The notified flag is saved before the extras are checked, so it is set even when
            // missing extras make the method throw.
            pref.setQotdNotified(true);
            if (extras == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Only alarms whose extras mark them as repeating are rescheduled, using the type that
            // getQotdType returns.
            if (alarmScheduler.isRepeatAlarm(extras) && (Build.VERSION.SDK_INT >= 19)) {
                alarmScheduler.scheduleQotd(context, AlarmScheduler.getQotdType());
            }
        } else {

            // Pre-26 path: same content but no channel.
            Intent i = new Intent(context, DrawerActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

            // On these releases NotificationCompat ignores the channel id, so the empty id has no
            // effect.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"");
            builder.setContentTitle("Question Of The Day");
            builder.setContentText("Question of the day is ready give it a try it’s free!");
            builder.setGroup("G1");
            builder.setContentIntent(contentIntent);
            builder.setSmallIcon(R.drawable.notification_transparent);
            // ContextCompat resolves the color on releases where getColor with a theme argument is
            // unavailable.
            builder.setColor(ContextCompat.getColor(context, R.color.appcolor));

            notification = builder.build();
            if (systemService == null) {
                Intrinsics.throwNpe();
                throw null;
            }
// Pass the Notification to the NotificationManager:
            ((NotificationManager) systemService).notify(2, notification);

            AlarmScheduler alarmScheduler = new AlarmScheduler(context);
            //set next alarm
            pref = new AppPreferences(context);
            Bundle extras = intent.getExtras();
            pref.setQotdNotified(true);
            if (extras == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Here the SDK 19 test matters: below 19, no next alarm is set even for a repeating
            // alarm.
            if (alarmScheduler.isRepeatAlarm(extras) && (Build.VERSION.SDK_INT >= 19)) {
                alarmScheduler.scheduleQotd(context, AlarmScheduler.getQotdType());
            }
        }

    }
}
