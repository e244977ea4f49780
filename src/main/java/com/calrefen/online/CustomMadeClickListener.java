/*
 * Opens CustomMadeActivity from MainActivity on each click, with no extras in the intent.
 */
package com.calrefen.online;

import android.content.Intent;
import android.view.View;

/**
 * 来爱好定制
 *
 */
class CustomMadeClickListener  implements View.OnClickListener  {
	final MainActivity activity;

	CustomMadeClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent mIntent = new Intent(activity,  CustomMadeActivity.class);
		activity.startActivity(mIntent);

}
}
