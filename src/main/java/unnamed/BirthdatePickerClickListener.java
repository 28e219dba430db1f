/*
 * Routes clicks on the reminder settings screen to one of five actions, chosen by the id given at
 * construction, all acting on the ReminderSettingsFragment passed as owner. Ids 0 to 3 hand
 * straight off to the fragment: showFrequencyDialogFor, showResetDialogFor,
 * showNotificationTimePicker and showQotdTimePicker. Id 4 builds a spinner date picker for the
 * exam date, opened on the date text stored in the fragment's preferences or on today, with today
 * as the earliest selectable day. Any failure inside the handler leaves onClick through the
 * generic rethrow helper.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.alarm.ReminderSettingsFragment;
import com.alrarex.cfalevel1.R;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class BirthdatePickerClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick; only 0 to 4 are handled.
     */
    public final int id;
    /**
     * Cast to ReminderSettingsFragment on every branch, so any other type makes the click fail
     * with ClassCastException.
     */
    public final Object owner;

    public BirthdatePickerClickListener(int i, Object obj) {
        this.id = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        // checked exceptions such as ParseException are passed on unchanged
        try {
            int i = this.id;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i != 4) {
                                // An id outside 0 to 4 throws a NullPointerException here, which
                                // the catch below passes on.
                                throw null;
                            }
                            // Today's date and time; the minimum selectable date is built from it,
                            // and so is the opening date when nothing is saved.
                            Calendar instance = Calendar.getInstance();
                            Dialog dialog;
                            // An empty exam date text means nothing is stored yet, so the else
                            // branch opens on today instead of parsing.
                            if (!((ReminderSettingsFragment) this.owner).getPrefs().getExamDateText().equals("")) {
                                Calendar saved = Calendar.getInstance();
                                // The stored text must be day, month and four-digit year separated
                                // by slashes; Locale.US keeps parsing independent of the device
                                // locale.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                                Intrinsics.checkExpressionValueIsNotNull(saved, "cal");
                                // Text that does not begin with a date in this pattern throws
                                // ParseException, which escapes onClick unchanged; the format is
                                // lenient by default, so an out-of-range day rolls into the next
                                // month.
                                Date parse = simpleDateFormat.parse(((ReminderSettingsFragment) this.owner).getPrefs().getExamDateText());
                                if (parse == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                saved.setTime(parse);
                                new GregorianCalendar(1980, 0, 1);
                                new GregorianCalendar(1900, 0, 1);
                                Calendar maxDate = new GregorianCalendar(2100, 0, 1);
                                Context context = ((ReminderSettingsFragment) this.owner).getContext();
                                ReminderSettingsFragment listener = (ReminderSettingsFragment) this.owner;
                                // Example: a saved month of 03 gives Calendar.MONTH 2, because
                                // Calendar months count from 0, and GregorianCalendar takes that
                                // same zero-based value back, so the opening date is the saved day
                                // at midnight.
                                int year = saved.get(Calendar.YEAR);
                                int month = saved.get(Calendar.MONTH);
                                int day = saved.get(Calendar.DAY_OF_MONTH);
                                GregorianCalendar defaultDate = new GregorianCalendar(year, month, day);
                                int minYear = instance.get(Calendar.YEAR);
                                int minMonth = instance.get(Calendar.MONTH);
                                int minDay = instance.get(Calendar.DAY_OF_MONTH);
                                // Rebuilding from year, month and day drops the time of day, so
                                // the minimum is today at midnight and today itself stays
                                // selectable.
                                Calendar minDate = new GregorianCalendar(minYear, minMonth, minDay);
                                // getContext returns null when the fragment is not attached; the
                                // check fails before the dialog is built.
                                if (context == null) {
                                    throw new IllegalArgumentException("Context must not be null");
                                }
                                // The picker is only built when its upper bound lies strictly
                                // after the lower bound; with the minimum at today, this holds
                                // until the fixed upper year is reached.
                                if (maxDate.getTime().getTime() <= minDate.getTime().getTime()) {
                                    throw new IllegalArgumentException("Max date is not after Min date");
                                }
                                // The fragment is passed in the listener position, and the style
                                // argument sets how the spinners look.
                                dialog = new com.tsongkha.spinnerdatepicker.DatePickerDialog(context, 0, R.style.NumberPickerbirthdateStyle, listener, defaultDate,
                                        minDate, maxDate, true, true);
                            } else {
                                new GregorianCalendar(1980, 0, 1);
                                new GregorianCalendar(1900, 0, 1);
                                Calendar maxDate = new GregorianCalendar(2100, 0, 1);
                                Context context = ((ReminderSettingsFragment) this.owner).getContext();
                                ReminderSettingsFragment listener = (ReminderSettingsFragment) this.owner;
                                // With nothing saved, the opening date and the minimum are both
                                // today.
                                int year = instance.get(Calendar.YEAR);
                                int month = instance.get(Calendar.MONTH);
                                int day = instance.get(Calendar.DAY_OF_MONTH);
                                GregorianCalendar defaultDate = new GregorianCalendar(year, month, day);
                                int minYear = instance.get(Calendar.YEAR);
                                int minMonth = instance.get(Calendar.MONTH);
                                int minDay = instance.get(Calendar.DAY_OF_MONTH);
                                Calendar minDate = new GregorianCalendar(minYear, minMonth, minDay);
                                if (context == null) {
                                    throw new IllegalArgumentException("Context must not be null");
                                }
                                if (maxDate.getTime().getTime() <= minDate.getTime().getTime()) {
                                    throw new IllegalArgumentException("Max date is not after Min date");
                                }
                                dialog = new com.tsongkha.spinnerdatepicker.DatePickerDialog(context, 0, R.style.NumberPickerbirthdateStyle, listener, defaultDate,
                                        minDate, maxDate, true, true);
                            }
                            dialog.show();
                            return;
                        }
                        ((ReminderSettingsFragment) this.owner).showQotdTimePicker();
                        return;
                    }
                    ((ReminderSettingsFragment) this.owner).showNotificationTimePicker();
                    return;
                }
                ReminderSettingsFragment.showResetDialogFor((ReminderSettingsFragment) this.owner);
                return;
            }
            ReminderSettingsFragment.showFrequencyDialogFor((ReminderSettingsFragment) this.owner);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, is thrown as
     * is without a throws clause; the RuntimeException return type only lets callers write throw
     * rethrow(...) so the compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
