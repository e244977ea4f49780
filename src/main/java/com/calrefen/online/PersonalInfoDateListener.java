package com.calrefen.online;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calrefen.online.util.DateUtil;

import java.util.Calendar;

/**
 * Takes the picked birthday. It is formatted with DateUtil.formatDate, the format the screen
 * shows and later parses back with DateUtil.parseDate when saving.
 */
class PersonalInfoDateListener implements DatePickerDialog.OnDateSetListener {
	final PersonalInfoActivity activity;

	PersonalInfoDateListener(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear is zero-based, as Calendar.MONTH expects.
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, monthOfYear, dayOfMonth);
		activity.newBirthday = DateUtil.formatDate(calendar.getTime());
		activity.birthdayText.setText(activity.newBirthday);
	}
}
