/*
 * Shows a vertical list of images from a list of URL strings, resolving each through the
 * activity's buildImageUrl and loading it with Universal Image Loader and a default goods
 * placeholder. Only the first row shows its top divider; setUrls swaps the list and invalidates
 * the data set.
 */
package com.calrefen.online.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calrefen.online.R;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.image.options.ImageOptionsFactory;

import java.util.List;

public class ImageListAdapter extends BaseAdapter {
	private BaseActivity activity;
	private List<String> urls;
	private DisplayImageOptions displayOptions;
	
	public ImageListAdapter(BaseActivity activity, List<String> urls) {
		super();
		this.activity = activity;
		this.urls = urls;
		displayOptions = ImageOptionsFactory.createOptions(R.drawable.bg_goods_icon_default);
	}
	
	public void setUrls(List<String> urls) {
		this.urls = urls;
		this.notifyDataSetInvalidated();
	}

	@Override
	public int getCount() {
		return urls == null ? 0 : urls.size();
	}

	public String getUrl(int position) {
		return urls.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getUrl(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, since the items are bare URL strings.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageListViewHolder holder;
		if (convertView == null) {
			holder = new ImageListViewHolder();
			convertView = View.inflate(activity, R.layout.view_image_item, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.image);
			holder.divider = convertView.findViewById(R.id.top_divide);
			convertView.setTag(holder);
		} else {
			holder = (ImageListViewHolder) convertView.getTag();
		}
		// Visibility is set both ways because a recycled view may last have been row 0.
		if(position == 0) {
			holder.divider.setVisibility(View.VISIBLE);
		} else {
			holder.divider.setVisibility(View.GONE);
		}
		// The URL is read by position on every bind, so a recycled ImageView is pointed at the
		// image for its new row.
		ImageLoader.getInstance().displayImage(activity.buildImageUrl(getUrl(position)), holder.imageView, displayOptions);
		return convertView;
	}
	
	public class ImageListViewHolder {
		ImageView imageView;
		View divider;
	}
}
