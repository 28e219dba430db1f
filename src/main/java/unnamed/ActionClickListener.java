/*
 * Routes taps on dashboard views to a DashboardFragment owner, choosing the behavior by an action
 * code fixed at construction. Actions 0 to 3 hand off to static fragment helpers. Action 4 opens
 * the question-of-the-day screen while today's question is still open. Action 5 builds and shows a
 * spinner date picker for the exam date, bounded below by today. Every case casts the owner to
 * DashboardFragment and reads or writes shared state through the fragment's preferences object.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dashboard.DashboardFragment;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;

import com.alrarex.cfalevel1.Dashboard.QOTDActivity;
import com.alrarex.cfalevel1.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; valid codes are 0 to 5, and any other value makes onClick
     * throw NullPointerException.
     */
    public final int action;
    /**
     * Held untyped and cast on each tap, so an owner that is not a DashboardFragment fails with
     * ClassCastException at click time, not at construction.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        // the action index tells which dashboard view this listener was attached to
        switch(this.action) {
            case 0:
                DashboardFragment.openQuickQuestion((DashboardFragment)this.owner);
                break;
            case 1:
                DashboardFragment.openBuildExam((DashboardFragment)this.owner);
                break;
            case 2:
                DashboardFragment.openPastExams((DashboardFragment)this.owner);
                break;
            case 3:
                DashboardFragment.openQotdHistory((DashboardFragment)this.owner);
                break;
            case 4:
                // The quiz screen opens while today's question is not answered: the status is 1 on a
                // new day and the daily flag turns 1 once an answer is stored; otherwise nothing.
                if (((DashboardFragment)this.owner).getPref().getQotdStatus() == 1 || ((DashboardFragment)this.owner).getPref().getDailyFlag() == 0) {
                    ((DashboardFragment)this.owner).getPref().setQotdStatus(0);
                    Intent intent = new Intent(((DashboardFragment)this.owner).getActivity(), QOTDActivity.class);
                    // An existing QOTDActivity instance is reused and the activities above it are cleared.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Tells the quiz screen which caller opened it.
                    intent.putExtra("comingFrom", "Dashboard");
                    ((DashboardFragment)this.owner).startActivity(intent);
                }
                break;
            case 5:
                Dialog dialog;
                Calendar today = Calendar.getInstance();
                // An empty stored exam date takes the else branch, where the picker starts on
                // today; otherwise it starts on the stored date.
                if (!((DashboardFragment)this.owner).getPref().getExamDateText().equals("")) {
                    Calendar cal = Calendar.getInstance();
                    // The stored text must be day/month/four-digit year; text that does not parse
                    // raises ParseException, which rethrow sends out of onClick unchecked.
                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                    Intrinsics.checkExpressionValueIsNotNull(cal, "cal");
                    Date parsed;
                    try {
                        parsed = format.parse(((DashboardFragment)this.owner).getPref().getExamDateText());
                    } catch (ParseException e) {
                        throw rethrow(e);
                    }
                    if (parsed != null) {
                        cal.setTime(parsed);
                        Calendar defaultDate = new GregorianCalendar(1980, 0, 1);
                        Calendar minDate = new GregorianCalendar(1900, 0, 1);
                        Calendar maxDate = new GregorianCalendar(2100, 0, 1);
                        Context context = ((DashboardFragment)this.owner).getContext();
                        DashboardFragment listener = (DashboardFragment)this.owner;
                        // Calendar months are zero-based, so a stored month of 03 gives 2 here,
                        // and the GregorianCalendar built below maps 2 back to March.
                        int year = cal.get(Calendar.YEAR);
                        int month = cal.get(Calendar.MONTH);
                        int day = cal.get(Calendar.DAY_OF_MONTH);
                        defaultDate = new GregorianCalendar(year, month, day);
                        cal = today;
                        int minYear = cal.get(Calendar.YEAR);
                        int minMonth = cal.get(Calendar.MONTH);
                        int minDay = cal.get(Calendar.DAY_OF_MONTH);
                        // The minimum is today's date rebuilt from year, month and day, so its
                        // time of day is midnight.
                        minDate = new GregorianCalendar(minYear, minMonth, minDay);
                        if (context == null) {
                            throw new IllegalArgumentException("Context must not be null");
                        }

                        // Compares epoch milliseconds; with the fixed maximum and the minimum at
                        // today, this throws only once the device date reaches the first day of
                        // 2100.
                        if (maxDate.getTime().getTime() <= minDate.getTime().getTime()) {
                            throw new IllegalArgumentException("Max date is not after Min date");
                        }

                        // The fragment itself fills the picker's listener argument, next to the
                        // start date and the today-to-2100 bounds computed above.
                        DatePickerDialog picker = new DatePickerDialog(context, 0, R.style.NumberPickerbirthdateStyle, listener, defaultDate, minDate, maxDate, true, true);
                        dialog = picker;
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Calendar fallbackDate = new GregorianCalendar(1980, 0, 1);
                    Calendar minDate = new GregorianCalendar(1900, 0, 1);
                    Calendar maxDate = new GregorianCalendar(2100, 0, 1);
                    Context context = ((DashboardFragment)this.owner).getContext();
                    DashboardFragment listener = (DashboardFragment)this.owner;
                    // Without a stored date the picker opens on today, so its start date and its
                    // minimum are the same day.
                    int year = today.get(Calendar.YEAR);
                    int month = today.get(Calendar.MONTH);
                    int day = today.get(Calendar.DAY_OF_MONTH);
                    Calendar defaultDate = new GregorianCalendar(year, month, day);
                    int minYear = today.get(Calendar.YEAR);
                    int minMonth = today.get(Calendar.MONTH);
                    int minDay = today.get(Calendar.DAY_OF_MONTH);
                    minDate = new GregorianCalendar(minYear, minMonth, minDay);
                    if (context == null) {
                        throw new IllegalArgumentException("Context must not be null");
                    }

                    if (maxDate.getTime().getTime() <= minDate.getTime().getTime()) {
                        throw new IllegalArgumentException("Max date is not after Min date");
                    }

                    DatePickerDialog picker = new DatePickerDialog(context, 0, R.style.NumberPickerbirthdateStyle, listener, defaultDate, minDate, maxDate, true, true);
                    dialog = picker;
                }

                // Both branches assign dialog before this point, so show runs on a built picker
                // unless an exception was thrown first.
                dialog.show();
                break;
            default:
                throw null;
        }

    }

    /**
     * Only stores the code and owner; nothing is checked until a click arrives.
     */
    public ActionClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
