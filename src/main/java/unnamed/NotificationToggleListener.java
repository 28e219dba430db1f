/*
 * Reacts to the two reminder switches on the reminder settings fragment, with kind choosing which
 * switch. Turning a switch on shows its time row and divider and fills the time label from shared
 * preferences, falling back to "Tap to set". Turning it off hides them, resets the stored time to
 * "Tap to set" and cancels the matching alarm through AlarmScheduler. The general switch (kind 0)
 * also records its enabled state before branching. When it is turned off, it writes the never
 * string as both the shown and the stored reminder frequency, which the QOTD switch does not
 * touch.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alrarex.cfalevel1.R;
import com.zcw.togglebutton.ToggleButton;

import app.alarm.AlarmScheduler;
import app.alarm.ReminderSettingsFragment;
import app.core.storage.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationToggleListener implements ToggleButton.OnToggleChanged {
   // 0 = notification switch, 1 = QOTD notification switch
   public final int kind;
   /**
    * The fragment, the time row and the divider are held as Object and cast in onToggle; the row
    * and the divider are always shown or hidden together.
    */
   public final Object fragment;
   public final Object timeLayout;
   public final Object divider;

   @Override
   public final void onToggle(boolean isOn) {
      switch(this.kind) {
      case 0:
         ((ReminderSettingsFragment)this.fragment).getPrefs().setNotificationEnabled(isOn);
         if(isOn) {
            RelativeLayout timeRow = (RelativeLayout)this.timeLayout;
            Intrinsics.checkExpressionValueIsNotNull(timeRow, "relNotificationTime");
            timeRow.setVisibility(View.VISIBLE);
            View line = (View)this.divider;
            Intrinsics.checkExpressionValueIsNotNull(line, "Notiline");
            line.setVisibility(View.VISIBLE);
            TextView timeView = ((ReminderSettingsFragment)this.fragment).getNotificationTimeView();
            AppPreferences prefs = ((ReminderSettingsFragment)this.fragment).getPrefs();
            // Read straight from sharedPreferences under notificationTimeKey; "Tap to set" is the
            // placeholder shown when no time is stored, and the off branch writes the same
            // placeholder back.
            String time = prefs.sharedPreferences.getString(prefs.notificationTimeKey, "Tap to set");
            // A null result throws instead of being shown.
            if(time == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            timeView.setText(time);
         } else {
            RelativeLayout timeRow = (RelativeLayout)this.timeLayout;
            Intrinsics.checkExpressionValueIsNotNull(timeRow, "relNotificationTime");
            timeRow.setVisibility(View.GONE);
            View line = (View)this.divider;
            Intrinsics.checkExpressionValueIsNotNull(line, "Notiline");
            line.setVisibility(View.GONE);
            // The frequency label is reset to the never string as well, so the screen matches the
            // frequency stored below.
            TextView frequencyView = ((ReminderSettingsFragment)this.fragment).getFrequencyView();
            // In both off branches the activity is fetched only after the views are hidden and
            // some preferences are written, so a detached fragment keeps those changes and then
            // throws a null-pointer exception.
            Activity activity = ((ReminderSettingsFragment)this.fragment).getActivity();
            if(activity == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            frequencyView.setText(activity.getResources().getString(R.string.never));
            ((ReminderSettingsFragment)this.fragment).getPrefs().setNotificationTime("Tap to set");
            AppPreferences prefs = ((ReminderSettingsFragment)this.fragment).getPrefs();
            Activity currentActivity = ((ReminderSettingsFragment)this.fragment).getActivity();
            if(currentActivity == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            Intrinsics.checkExpressionValueIsNotNull(currentActivity, "activity!!");
            String never = currentActivity.getResources().getString(R.string.never);
            Intrinsics.checkExpressionValueIsNotNull(never, "activity!!.resources.getString(R.string.never)");
            // The stored frequency is the localized never text itself, not a separate code.
            prefs.setReminderFrequency(never);
            // The alarm is cancelled last, after every preference is reset.
            FragmentActivity fragmentActivity = ((ReminderSettingsFragment)this.fragment).getActivity();
            if(fragmentActivity == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity!!");
            // The study reminder's alarm (code 1) is cancelled.
            AlarmScheduler.cancelAlarm(fragmentActivity, AlarmScheduler.getExamType());
            return;
         }
         // Reached only when the switch turns on; the off path has already returned above.
         break;
      // QOTD switch. Unlike kind 0, its enabled state is written inside each branch after the
      // views change, and no frequency is kept.
      case 1:
         if(isOn) {
            RelativeLayout timeRow = (RelativeLayout)this.timeLayout;
            Intrinsics.checkExpressionValueIsNotNull(timeRow, "relQotdNotificationTime");
            timeRow.setVisibility(View.VISIBLE);
            View line = (View)this.divider;
            Intrinsics.checkExpressionValueIsNotNull(line, "Qotdline");
            line.setVisibility(View.VISIBLE);
            ((ReminderSettingsFragment)this.fragment).getPrefs().setQotdEnabled(true);
            TextView timeView = ((ReminderSettingsFragment)this.fragment).getQotdNotificationTimeView();
            AppPreferences prefs = ((ReminderSettingsFragment)this.fragment).getPrefs();
            // Read under qotdNotificationTimeKey with the same "Tap to set" placeholder.
            String time = prefs.sharedPreferences.getString(prefs.qotdNotificationTimeKey, "Tap to set");
            if(time == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            timeView.setText(time);
         } else {
            // The stored QOTD time is reset to the placeholder before the alarm is cancelled.
            RelativeLayout timeRow = (RelativeLayout)this.timeLayout;
            Intrinsics.checkExpressionValueIsNotNull(timeRow, "relQotdNotificationTime");
            timeRow.setVisibility(View.GONE);
            View line = (View)this.divider;
            Intrinsics.checkExpressionValueIsNotNull(line, "Qotdline");
            line.setVisibility(View.GONE);
            ((ReminderSettingsFragment)this.fragment).getPrefs().setQotdEnabled(false);
            ((ReminderSettingsFragment)this.fragment).getPrefs().setQotdNotificationTime("Tap to set");
            FragmentActivity fragmentActivity = ((ReminderSettingsFragment)this.fragment).getActivity();
            if(fragmentActivity == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity!!");
            // Same as the notification branch, for the QOTD alarm (code 2).
            AlarmScheduler.cancelAlarm(fragmentActivity, AlarmScheduler.getQotdType());
            return;
         }
         break;
      // Any kind other than 0 or 1 throws a NullPointerException.
      default:
         throw null;
      }

   }

   public NotificationToggleListener(int kind, Object fragment, Object timeLayout, Object divider) {
      this.kind = kind;
      this.fragment = fragment;
      this.timeLayout = timeLayout;
      this.divider = divider;
   }
}
