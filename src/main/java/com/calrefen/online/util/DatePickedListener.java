package com.calrefen.online.util;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Writes the date picked in showDatePicker into the given view, formatted by
 * DateUtil.formatDate. The view must be a TextView.
 */
class DatePickedListener implements DatePickerDialog.OnDateSetListener {

	private final View view;

	DatePickedListener(View view) {
		this.view = view;
	}

	@Override
	public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear is zero-based, as Calendar.MONTH expects.
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, monthOfYear, dayOfMonth);
		((TextView) view).setText(DateUtil.formatDate(calendar.getTime()));
	}
}
