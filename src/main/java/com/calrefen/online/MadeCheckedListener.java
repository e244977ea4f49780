/*
 * Flips the garment preview between front and back when the side toggle changes, loading the
 * matching picture into modelIcon and showing that side's elements. Styles without a back reject
 * the change.
 */
package com.calrefen.online;

import android.widget.CompoundButton;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.calrefen.online.util.ToastUtil;

class MadeCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
	final MadeActivity activity;

	MadeCheckedListener(MadeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (activity.styleSecond.isHasback()) {
			String url;
			// Only changes made while the button is pressed by touch reload the image. Checked
			// means front (currentSide 0), and unchecked means back (currentSide 1).
			if ((buttonView.isPressed()) && (activity.styleSecond != null)) {
				activity.buildImageUrl(activity.styleSecond.getPicFront());
				if (isChecked) {
					activity.currentSide = 0;
					url = activity.buildImageUrl(activity.styleSecond.getPicFront());
				} else {
					activity.currentSide = 1;
					url = activity.buildImageUrl(activity.styleSecond.getPicBack());
				}
				ImageLoader.getInstance().displayImage(url, activity.modelIcon, activity.imageOptions, activity.imageLoadListener);
				activity.showElementsForSide(activity.currentSide);
			}
		} else {
			// Puts the toggle back to its previous state and tells the user there is no back side.
			buttonView.setChecked(!isChecked);
			ToastUtil.show(activity, "没有背面哦！");
		}
	}
}
