package com.calrefen.online;

import android.graphics.Bitmap;
import android.view.View;

import com.ixtelin.client.model.pojo.PuzzleModel;

import java.io.File;

class PuzzleModelMaskLoadListener implements com.e.a.b.f.a_2 {
	final DownloadPuzzleModelActivity activity;
	
	private final PuzzleModel model;
	
	PuzzleModelMaskLoadListener(DownloadPuzzleModelActivity activity, PuzzleModel model) {
		this.activity = activity;
		
		this.model = model;
	}
	
	@Override
	public void a(String url,View view) {
		
	}

	@Override
	public void a(String url,View view, com.e.a.b.a.b_2 reason) {
		
	}

	@Override
	public void a(String url, View view, final Bitmap loadedImage) {
		File mask = new File(model.getMaskPicUrlThumb());
		activity.saveImage(loadedImage, mask.getName());
	}

	@Override
	public void b(String url,View view) {

	}
}
