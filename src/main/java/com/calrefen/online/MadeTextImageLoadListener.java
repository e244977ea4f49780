/*
 * Image-loader listener bound to one made text and its list position. Only a completed load does
 * anything: it passes the bitmap, the text and the position to the activity's saveImage. Start,
 * failure and cancellation are ignored.
 */
package com.calrefen.online;

import android.graphics.Bitmap;
import android.view.View;

import com.ixtelin.client.model.pojo.MadeText;

class MadeTextImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
	final DownloadMadeTextActivity activity;
	
	/**
	 * These are captured per request so the completion handler knows which list item the bitmap
	 * belongs to.
	 */
	private final MadeText text;
	private final int position;
	
	MadeTextImageLoadListener(DownloadMadeTextActivity activity,MadeText text,int position) {
		this.activity = activity;
		
		this.text = text;
		this.position = position;
	}
	
	@Override
	public void onLoadingStarted(String url,View view) {
		
	}

	@Override
	public void onLoadingFailed(String url,View view, com.nostra13.universalimageloader.core.assist.FailReason reason) {
		
	}

	@Override
	public void onLoadingComplete(String url, View view, final Bitmap loadedImage) {
		activity.saveImage(loadedImage, text, position);
	}

	@Override
	public void onLoadingCancelled(String url,View view) {

	}
}
