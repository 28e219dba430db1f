package app.alarm

import android.content.DialogInterface

/** A time picker's cancel: the picker closes and the stored time and alarm stay as they were. */
class NotificationTimeCancelListener(val fragment: ReminderSettingsFragment) : DialogInterface.OnCancelListener {
    /**
     * Only dismisses the picker. No preference is written and no alarm is set or cancelled.
     */
    override fun onCancel(dialog: DialogInterface) = dialog.dismiss()
}

/** The question-of-the-day time picker's cancel does the same. */
typealias QotdTimeCancelListener = NotificationTimeCancelListener
