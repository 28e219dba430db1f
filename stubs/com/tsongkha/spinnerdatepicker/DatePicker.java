package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** Stand-in for tsongkha's spinner DatePicker: Android's own DatePicker in spinner mode, styled by spinnerTheme. */
public class DatePicker extends android.widget.DatePicker {
    public DatePicker(Context context, int spinnerTheme) {
        super(spinnerTheme == 0 ? context : new ContextThemeWrapper(context, spinnerTheme), null, 0,
                android.R.style.Widget_Holo_DatePicker);
        setCalendarViewShown(false);
    }
}
