package com.calrefen.online.widget.imageview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.calrefen.online.R;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.image.options.ImageOptionsFactory;

import java.util.ArrayList;

/**
 * One page of the picture viewer: the picture at the given position of the list, in a zoomable
 * PhotoView filling the page. Local pictures are file paths; the others are server paths, made
 * into full addresses by the activity's buildImageUrl.
 */
public class ImagePageFragment extends Fragment {

	private BaseActivity activity;
	private ArrayList imageUrls;
	private int position;
	private boolean isLocal;

	public ImagePageFragment(BaseActivity activity, ArrayList imageUrls, int position, boolean isLocal) {
		this.activity = activity;
		this.imageUrls = imageUrls;
		this.position = position;
		this.isLocal = isLocal;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		PhotoView photoView = new PhotoView(activity);
		String path = (String) imageUrls.get(position);
		String url = isLocal ? "file://" + path : activity.buildImageUrl(path);
		ImageLoader.getInstance().displayImage(url, photoView,
				ImageOptionsFactory.createOptions(R.drawable.icon_loading_default));
		return photoView;
	}
}
