/*
 * Closes the ClassifyPopup it was built with when the view it is attached to is clicked.
 * ClassifyPopup attaches it to its pop_layout view.
 */
package com.calrefen.online.widget;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {

	final ClassifyPopup popup;

	PopupDismissListener(ClassifyPopup classifyPopup) {
		this.popup = classifyPopup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
