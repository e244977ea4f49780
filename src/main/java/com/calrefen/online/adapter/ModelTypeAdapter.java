/*
 * Shows puzzle models as thumbnail icons, marking those already downloaded. A thumbnail is
 * requested from getDefaultPicUrlThumb through the activity's buildImageUrl only when the model
 * has a default picture URL; otherwise the loading placeholder is set directly. Views are reused
 * through a holder kept in the view tag.
 */
package com.calrefen.online.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.pojo.PuzzleModel;
import com.calrefen.online.R;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.image.options.ImageOptionsFactory;

import java.util.List;

public class ModelTypeAdapter extends BaseAdapter {
	private BaseActivity context;
	private DisplayImageOptions displayOptions;
	private List<PuzzleModel> models;
	/**
	 * -1 means no model is selected.
	 */
	private int selectedPosition = -1;
	
	public ModelTypeAdapter() {
		super();
	}
	
	public ModelTypeAdapter(BaseActivity context, List<PuzzleModel> models) {
		super();
		this.context = context;
		this.models = models;
		// The same loading icon serves as the loader's placeholder and as the fallback for models
		// without a picture.
		displayOptions = ImageOptionsFactory.createOptions(R.drawable.icon_loading_default);
	}

	@Override
	public int getCount() {
		return models.size();
	}
	
	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public PuzzleModel getModel(int position) {
		return models.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getModel(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ModelTypeViewHolder holder;
		if (convertView == null) {
			holder = new ModelTypeViewHolder();
			convertView = View.inflate(context, R.layout.view_made_model_type_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.model_type_text);
			holder.icon = (ImageView) convertView.findViewById(R.id.model_type_icon);
			holder.downloadedIcon = (ImageView) convertView.findViewById(R.id.model_type_downloaded);
			convertView.setTag(holder);
		} else {
			holder = (ModelTypeViewHolder) convertView.getTag();
		}
		// The title text is hidden for every row, so only the icon is visible.
		holder.title.setVisibility(View.GONE);
		// reset the marker of a recycled view
		holder.downloadedIcon.setVisibility(View.GONE);
		PuzzleModel item = getModel(position);
		if(item != null) {
			// Whether a thumbnail is requested depends on the full default picture URL being
			// present; the thumbnail URL itself is not checked.
			if(item.getDefaultPicUrl() != null) {
				String iconUrl = context.buildImageUrl(item.getDefaultPicUrlThumb());
				// The downloaded marker is shown only here, after the reset above has hidden it
				// for every row.
				if(item.isDownloaded()) {
					holder.downloadedIcon.setVisibility(View.VISIBLE);
				}
				ImageLoader.getInstance().displayImage(iconUrl, holder.icon, displayOptions);
			} else {
				holder.icon.setImageResource(R.drawable.icon_loading_default);
			}
		}
		return convertView;
	}
	
	public class ModelTypeViewHolder {
		TextView title;
		ImageView icon;
		ImageView downloadedIcon;
	}
}
