/*
 * Lists guide entries as an icon and a name, loading icons asynchronously with Universal Image
 * Loader and a default headshot placeholder. Picture paths pass through toFullUrl, which turns
 * relative paths into full URLs before loading. setGuideFirsts swaps the list and invalidates the
 * data set so the list rebuilds.
 */
package com.calrefen.online.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.pojo.GuideFirst;
import com.ixtelin.service.util.SystemInfo;
import com.calrefen.online.R;
import com.calrefen.online.image.options.ImageOptionsFactory;

import java.util.List;

public class GuideFirstAdapter extends BaseAdapter {
	private Context context;
	private DisplayImageOptions displayOptions;
	private List<GuideFirst> guideFirsts;
	
	public GuideFirstAdapter() {
		super();
	}

	public GuideFirstAdapter(Context context, List<GuideFirst> guideFirsts) {
		super();
		this.context = context;
		// Built once per adapter and reused for every row's image request.
		displayOptions = ImageOptionsFactory.createOptions(R.drawable.ic_headshow_default);
		this.guideFirsts = guideFirsts;
	}

	public void setGuideFirsts(List<GuideFirst> guideFirsts) {
		this.guideFirsts = guideFirsts;
		notifyDataSetInvalidated();
	}

	@Override
	public int getCount() {
		return guideFirsts == null ? 0 : guideFirsts.size();
	}

	public GuideFirst getGuideFirst(int position) {
		return guideFirsts.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getGuideFirst(position);
	}

	@Override
	public long getItemId(int position) {
		return guideFirsts.get(position).getId();
	}
	
	public String toFullUrl(String originUrl) {
		// Prefixes SystemInfo.IMAGE_BASE_URL only when the path is non-empty, not all whitespace
		// and does not start with "http"; a relative path such as "a/b.png" becomes the base URL
		// plus "a/b.png", while null, blank strings and paths beginning with http or https come
		// back unchanged.
		return !TextUtils.isEmpty(originUrl) && originUrl.trim().length() > 0 && !originUrl.startsWith("http") ? SystemInfo.IMAGE_BASE_URL + originUrl : originUrl;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GuideFirstViewHolder holder;
		if (convertView == null) {
			holder = new GuideFirstViewHolder();
			convertView = View.inflate(context, R.layout.view_guide_first_item, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.guide_first_icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.item_text);
			convertView.setTag(holder);
		} else {
			holder = (GuideFirstViewHolder) convertView.getTag();
		}
		GuideFirst item = getGuideFirst(position);
		if(item != null) {
			// Binding the image loader to the recycled ImageView lets the newest request for that
			// view replace the earlier one.
			ImageLoader.getInstance().displayImage(toFullUrl(item.getPicPath()), holder.imageView, displayOptions);
			holder.nameView.setText(item.getName());
		}
		return convertView;
	}
	
	public class GuideFirstViewHolder {
		ImageView imageView;
		TextView nameView;
	}
}
