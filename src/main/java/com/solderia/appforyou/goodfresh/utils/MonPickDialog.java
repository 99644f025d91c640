package com.solderia.appforyou.goodfresh.utils;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * 日期选择框（生日）
 */
public class MonPickDialog extends DatePickerDialog {

    /**
     * The second argument is the earliest selectable year (the caller passes 1900), not a theme:
     * the picker cannot go before 1 January of that year. The dialog uses the context's default
     * date picker theme.
     */
    public MonPickDialog(Context context, int minYear, OnDateSetListener callBack,
                         int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
        Calendar minDate = Calendar.getInstance();
        minDate.clear();
        minDate.set(minYear, Calendar.JANUARY, 1);
        getDatePicker().setMinDate(minDate.getTimeInMillis());
    }
}
