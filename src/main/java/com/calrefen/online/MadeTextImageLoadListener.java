package com.calrefen.online;

import android.graphics.Bitmap;
import android.view.View;

import com.ixtelin.client.model.pojo.MadeText;

/**
 * Holds the item and its list position so the loaded bitmap is saved against the entry that was
 * tapped.
 */
class MadeTextImageLoadListener implements com.e.a.b.f.a_2 {
	final DownloadMadeTextActivity activity;
	
	private final MadeText text;
	private final int position;
	
	MadeTextImageLoadListener(DownloadMadeTextActivity activity,MadeText text,int position) {
		this.activity = activity;
		
		this.text = text;
		this.position = position;
	}
	
	@Override
	public void a(String url,View view) {
		
	}

	@Override
	public void a(String url,View view, com.e.a.b.a.b_2 reason) {
		
	}

	@Override
	public void a(String url, View view, final Bitmap loadedImage) {
		activity.saveImage(loadedImage, text, position);
	}

	@Override
	public void b(String url,View view) {

	}
}
