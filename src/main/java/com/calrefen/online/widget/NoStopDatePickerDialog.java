/*
 * The constructors only forward to DatePickerDialog. The one change is that onStop is overridden
 * with an empty body, so none of the base class's stop handling runs when the dialog stops.
 */
package com.calrefen.online.widget;

import android.app.DatePickerDialog;
import android.content.Context;

public class NoStopDatePickerDialog extends DatePickerDialog {

    public NoStopDatePickerDialog(
            Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
    }

    public NoStopDatePickerDialog(Context context, int theme, OnDateSetListener listener, int year, int monthOfYear,
			int dayOfMonth) {
		super(context, theme, listener, year, monthOfYear, dayOfMonth);
	}


	@Override
    protected void onStop() {
    }
}
