/*
 * Click listener that opens CustomMadeActivity; MainActivity2 attaches it to its floating button,
 * so a drag consumed by MainTouchListener never triggers it.
 */
package com.calrefen.online;

import android.content.Intent;
import android.view.View;

class CustomMadeClickListener2 implements View.OnClickListener{

		final MainActivity2 activity;
		
		CustomMadeClickListener2(MainActivity2 act){
			activity = act;
		}
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(activity, CustomMadeActivity.class);
			activity.startActivity(intent);
		}

	}
