/*
 * Runs a reminder settings screen. onCreateView inflates the layout, loads AppPreferences, fills
 * the frequency, exam date and two notification-time labels from stored values, and wires each row
 * and toggle to helper listener objects that receive this fragment. Those helpers reach back in
 * through the public getters, the public picker methods and the companion's static helpers, which
 * open the private frequency and reset dialogs. A picked exam date comes back through onDateSet,
 * which saves it and shows it. onCreateView must run first, because prefs and the label fields are
 * lateinit and are only assigned there.
 */
package app.alarm

import android.app.AlertDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.core.storage.AppPreferences
import com.alrarex.cfalevel1.R
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.zcw.togglebutton.ToggleButton
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.BirthdatePickerClickListener
import unnamed.DismissClickListener
import unnamed.NotificationToggleListener
import unnamed.ReminderFrequencyClickListener
import unnamed.TimeSetAdapter

/**
 * Acting as the spinner date picker's OnDateSetListener lets a chosen date land in onDateSet
 * below.
 */
class ReminderSettingsFragment : Fragment(), DatePickerDialog.OnDateSetListener {
    private lateinit var frequencyView: TextView
    private lateinit var scheduleExamView: TextView
    private lateinit var notificationTimeView: TextView
    private lateinit var qotdNotificationTimeView: TextView
    /**
     * Starting hour and minute for both time pickers, read from the clock in onCreateView, so a
     * picker opens at the time the screen was built rather than at a saved time.
     */
    private var selectedHour = 0
    private var selectedMinute = 0
    private lateinit var calendar: Calendar
    private lateinit var prefs: AppPreferences
    /**
     * Reused across date picks: onDateSet overwrites only year, month and day, so the other fields
     * keep their values from when this fragment was constructed.
     */
    private var myCalendar = Calendar.getInstance()

    /**
     * Gives outside listeners the lateinit prefs; calling it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    fun getPrefs(): AppPreferences{
        return prefs
    }
    companion object {
        @JvmStatic
        fun showFrequencyDialogFor(fragment: ReminderSettingsFragment){
            fragment.showFrequencyDialog();
        }

        @JvmStatic
        fun showResetDialogFor(fragment: ReminderSettingsFragment){
            fragment.showResetDialog();
        }
    }

    /**
     * Same rule as getPrefs: these view fields exist only after onCreateView has run.
     */
    fun getFrequencyView(): TextView{
        return frequencyView
    }

    fun getNotificationTimeView(): TextView{
        return this.notificationTimeView
    }

    fun getQotdNotificationTimeView(): TextView{
        return this.qotdNotificationTimeView
    }
    /**
     * Builds a title-less, cancelable dialog with four buttons; each gets a
     * ReminderFrequencyClickListener holding a distinct index in button order (0 for btnNever
     * through 3 for btnMonthly), this fragment and the dialog itself.
     */
    private fun showFrequencyDialog() {
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_reminder_freq)
        val btnNever = dialog.findViewById<View>(R.id.btnNever) as Button
        val btnDaily = dialog.findViewById<View>(R.id.btnDaily) as Button
        val btnWeekly = dialog.findViewById<View>(R.id.btnWeekly) as Button
        val btnMonthly = dialog.findViewById<View>(R.id.btnMonthly) as Button
        btnNever.setOnClickListener(ReminderFrequencyClickListener(0,this, dialog))
        btnDaily.setOnClickListener(ReminderFrequencyClickListener(1,this, dialog))
        btnWeekly.setOnClickListener(ReminderFrequencyClickListener(2,this, dialog))
        btnMonthly.setOnClickListener(ReminderFrequencyClickListener(3,this, dialog))
        dialog.show()
    }

    /**
     * Only the positive button reaches ClearDatabaseListener with this fragment; the negative
     * button gets the shared DismissClickListener.FIRST.
     */
    private fun showResetDialog(){
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle(R.string.reset_title)
        builder.setMessage(R.string.reset_desc)
        builder.setPositiveButton(R.string.ok, ClearDatabaseListener(this))
        builder.setNegativeButton(R.string.cancel, DismissClickListener.FIRST)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Both time listeners are built at construction as TimeSetAdapter objects that differ only by
     * index, 1 here and 0 below, each holding this fragment.
     */
    private var qotdTimeListener: TimePickerDialog.OnTimeSetListener = TimeSetAdapter(1, this)
    
    private var notificationTimeListener: TimePickerDialog.OnTimeSetListener = TimeSetAdapter(0, this)
    
    /**
     * The false flag asks for a 12-hour clock with AM/PM; a chosen time goes to
     * notificationTimeListener and cancelling goes to NotificationTimeCancelListener.
     */
    fun showNotificationTimePicker(){
        val dialog = TimePickerDialog(activity!!, AlertDialog.THEME_HOLO_LIGHT, notificationTimeListener, selectedHour, selectedMinute, false)
        dialog.setOnCancelListener(NotificationTimeCancelListener(this))
        dialog.show()
    }

    /**
     * Mirrors showNotificationTimePicker with the qotd listener and cancel handler; both pickers
     * start from the same selectedHour and selectedMinute.
     */
    fun showQotdTimePicker() {
        val dialog = TimePickerDialog(activity!!, AlertDialog.THEME_HOLO_LIGHT, qotdTimeListener, selectedHour, selectedMinute, false)
        dialog.setOnCancelListener(QotdTimeCancelListener(this))
        dialog.show()
    }

    /**
     * Calendar.MONTH is zero-based like the picker's monthOfYear, and the MM pattern adds one
     * back, so monthOfYear 0 with dayOfMonth 5 prints as 05/01 followed by the four-digit year.
     * The text is stored in prefs first, and the label then reads it back from prefs.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        myCalendar.set(Calendar.YEAR, year)
        myCalendar.set(Calendar.MONTH, monthOfYear)
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        val myFormat = "dd/MM/yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        prefs.examDateText =(sdf.format(myCalendar.time))
        scheduleExamView.text = prefs.examDateText
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_setting, container, false)
        val reminderFrequencyView: RelativeLayout = view.findViewById(R.id.rel_studyreminderfreq)
        val btnReset = view.findViewById<RelativeLayout>(R.id.rel_resetprogress)
        val notificationButton = view.findViewById<ToggleButton>(R.id.tgbtnNotification)
        val qotdButton = view.findViewById<ToggleButton>(R.id.tgbtnQOTD)
        val relNotificationTimeView: RelativeLayout = view.findViewById(R.id.rel_notitime)
        val relQotdNotificationTimeView: RelativeLayout = view.findViewById(R.id.rel_qotdnotitime)
        val relScheduleExamView = view.findViewById<RelativeLayout>(R.id.rel_scheduleexamtime)
        val notificationLine = view.findViewById<View>(R.id.notiline)
        val qotdLine = view.findViewById<View>(R.id.qotdline)
        notificationTimeView = view.findViewById(R.id.tv_notitime)
        qotdNotificationTimeView = view.findViewById(R.id.tv_qotdnotitime)
        scheduleExamView = view.findViewById(R.id.tv_scheduleexam)
        frequencyView= view.findViewById(R.id.tv_frequency)

        // prefs must exist before any read below and before any listener can call back through
        // getPrefs.
        prefs = AppPreferences(activity!!)
        scheduleExamView.text = prefs.examDateText
        calendar = Calendar.getInstance()
        selectedHour = calendar.get(Calendar.HOUR_OF_DAY)
        selectedMinute = calendar.get(Calendar.MINUTE)

        //request background start permission
        if (prefs.sharedPreferences.getBoolean(prefs.autostartKey,true)) {
            // Reached while the autostart key is absent or true. For five exact, case-sensitive
            // Build.MANUFACTURER values, a non-cancelable dialog is shown whose OK button goes to
            // AutostartSettingsListener with the manufacturer, an empty Intent and the context;
            // any other manufacturer gets no dialog.
            val context = activity as Context
            try {
                val intent = Intent()
                val manufacturer = Build.MANUFACTURER
                if ("xiaomi" == manufacturer) {
                    val listener = AutostartSettingsListener(manufacturer,intent,context)
                    val builder = AlertDialog.Builder(activity!!)
                    builder.setMessage("For enable notification turn button ON from the Autostart list.").setCancelable(
                            false)
                        .setPositiveButton("OK",listener)
                    val alert: AlertDialog = builder.create()
                    alert.setTitle("Permission For Notification")
                    alert.show()
                } else if ("oppo" == manufacturer) {
                    val listener = AutostartSettingsListener(manufacturer,intent, context)
                    val builder = AlertDialog.Builder(activity!!)
                    builder.setMessage("For enable notification turn button ON from the Autostart list.").setCancelable(
                            false)
                        .setPositiveButton("OK",listener)
                    val alert: AlertDialog = builder.create()
                    alert.setTitle("Permission For Notification")
                    alert.show()
                } else if ("vivo" == manufacturer) {
                    val listener = AutostartSettingsListener(manufacturer,intent, context)
                    val builder = AlertDialog.Builder(activity!!)
                    builder.setMessage("For enable notification turn button ON from the Autostart list.").setCancelable(
                            false)
                        .setPositiveButton("OK",listener)
                    val alert: AlertDialog = builder.create()
                    alert.setTitle("Permission For Notification")
                    alert.show()
                } else if ("Letv" == manufacturer) {
                    val listener = AutostartSettingsListener(manufacturer,intent,context)
                    val builder = AlertDialog.Builder(activity!!)
                    builder.setMessage("For enable notification turn button ON from the Autostart list.").setCancelable(
                            false)
                        .setPositiveButton("OK",listener)
                    val alert: AlertDialog = builder.create()
                    alert.setTitle("Permission For Notification")
                    alert.show()
                } else if ("Honor" == manufacturer) {
                    val listener = AutostartSettingsListener(manufacturer,intent,context)
                    val builder = AlertDialog.Builder(activity!!)
                    builder.setMessage("For enable notification turn button ON from the Autostart list.").setCancelable(
                            false)
                        .setPositiveButton("OK",listener)
                    val alert: AlertDialog = builder.create()
                    alert.setTitle("Permission For Notification")
                    alert.show()
                }
                // Runs for every manufacturer once the steps above finish without throwing, so the
                // prompt appears on at most one view creation; if anything above throws, the flag
                // stays true and the check repeats the next time the view is created.
                prefs.sharedPreferences.edit().putBoolean(prefs.autostartKey,false).apply()
            } catch (e: Exception) {
                // Exceptions are only logged, so view setup continues below.
                Log.e("exc", e.toString())
            }
        }

        // Both switches default to off; each time row and its divider line are shown only when the
        // stored flag is true, and are GONE otherwise so they take no space.
        if(prefs.sharedPreferences.getBoolean(prefs.notificationKey,false)){
            notificationButton.setToggleOn()
            relNotificationTimeView.visibility = View.VISIBLE
            notificationLine.visibility = View.VISIBLE
        }else {
            notificationButton.setToggleOff()
            relNotificationTimeView.visibility = View.GONE
            notificationLine.visibility = View.GONE
        }

        if(prefs.sharedPreferences.getBoolean(prefs.qotdKey,false)){
            qotdButton.setToggleOn()
            relQotdNotificationTimeView.visibility = View.VISIBLE
            qotdLine.visibility = View.VISIBLE
        }else {
            qotdButton.setToggleOff()
            relQotdNotificationTimeView.visibility = View.GONE
            qotdLine.visibility = View.GONE
        }

        frequencyView.text = prefs.reminderFrequency
        // getString returns the given default when the key is absent, so a time that was never set
        // shows Tap to set.
        notificationTimeView.text = prefs.sharedPreferences.getString(prefs.notificationTimeKey, "Tap to set")!!
        qotdNotificationTimeView.text = prefs.sharedPreferences.getString(prefs.qotdNotificationTimeKey, "Tap to set")!!

        // Each clickable row gets a BirthdatePickerClickListener with a distinct index from 0 to 4
        // and this fragment; the two toggles get a NotificationToggleListener with index 0 or 1
        // plus the row and divider whose visibility was set above.
        reminderFrequencyView.setOnClickListener(BirthdatePickerClickListener(0,this))
        btnReset.setOnClickListener(BirthdatePickerClickListener(1,this))
        notificationButton.setOnToggleChanged(NotificationToggleListener(0,this,relNotificationTimeView,notificationLine))
        qotdButton.setOnToggleChanged(NotificationToggleListener(1,this,relQotdNotificationTimeView,qotdLine))
        relNotificationTimeView.setOnClickListener(BirthdatePickerClickListener(2,this))
        relQotdNotificationTimeView.setOnClickListener(BirthdatePickerClickListener(3,this))
        relScheduleExamView.setOnClickListener(BirthdatePickerClickListener(4,this))
        return view
    }

    /**
     * Adds nothing to the base behaviour; the lateinit view fields keep their old references after
     * the view is destroyed until onCreateView assigns new ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
