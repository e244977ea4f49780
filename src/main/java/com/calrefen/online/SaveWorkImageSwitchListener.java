/*
 * Switches SaveWorkActivity's photo view between the work's two local images. Checked shows the
 * path from getPosPicPath and unchecked the one from getNegPicPath, both loaded through Universal
 * Image Loader with the activity's loadingOptions.
 */
package com.calrefen.online;

import android.widget.CompoundButton;

class SaveWorkImageSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SaveWorkActivity activity;

    SaveWorkImageSwitchListener(SaveWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // A null path leaves whatever image is already shown.
            if (activity.madeWork.getPosPicPath() != null) {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                        .displayImage("file://" + activity.madeWork.getPosPicPath(),
                                activity.photoView, activity.loadingOptions);
            }
        } else {
            if (activity.madeWork.getNegPicPath() != null) {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                        .displayImage("file://" + activity.madeWork.getNegPicPath(),
                                activity.photoView, activity.loadingOptions);
            }
        }
    }
}
