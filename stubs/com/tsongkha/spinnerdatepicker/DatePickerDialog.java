package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Stand-in for tsongkha's spinner DatePickerDialog: a dialog around a spinner DatePicker limited to
 * [minDate, maxDate]; OK reports the date to the listener (month zero-based). With isTitleShown the
 * title shows the picked date. The day column always shows (every caller passes isDayShown true).
 */
public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {
    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final DatePicker picker;
    private final OnDateSetListener callBack;

    public DatePickerDialog(Context context, int theme, int spinnerTheme, OnDateSetListener callBack, Calendar defaultDate,
                            Calendar minDate, Calendar maxDate, boolean isDayShown, boolean isTitleShown) {
        super(context, theme);
        this.callBack = callBack;
        picker = new DatePicker(getContext(), spinnerTheme);
        picker.setMinDate(minDate.getTimeInMillis());
        picker.setMaxDate(maxDate.getTimeInMillis());
        picker.init(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH), defaultDate.get(Calendar.DAY_OF_MONTH),
                isTitleShown ? (view, y, m, d) -> showTitle(y, m, d) : null);
        if (isTitleShown) showTitle(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        setView(picker);
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (OnClickListener) null);
    }

    private void showTitle(int year, int month, int day) {
        setTitle(DateFormat.getDateInstance(DateFormat.LONG).format(new GregorianCalendar(year, month, day).getTime()));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        picker.clearFocus();
        if (callBack != null) callBack.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
    }
}
