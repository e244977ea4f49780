/*
 * Lists selectable text model types as thumbnail icons, marking those already downloaded. Each row
 * hides its text label and, when the item has a default picture URL, loads the text picture
 * thumbnail through the host's buildImageUrl; otherwise it shows the loading placeholder.
 * setSelected stores a chosen position, starting at -1 for none. Rows reuse views through a
 * ViewHolder kept as the tag.
 */
package com.calrefen.online.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.pojo.MadeText;
import com.calrefen.online.R;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.image.options.ImageOptionsFactory;

import java.util.List;

public class MadeModelTypeAdapter extends BaseAdapter {
	private BaseActivity host;
	private int selected=-1;

	private List<MadeText> texts;
	private DisplayImageOptions loader;
	
	/**
	 * Leaves texts null, so getCount would throw; the two-argument constructor is needed for a
	 * working adapter.
	 */
	public MadeModelTypeAdapter() { }

	public MadeModelTypeAdapter(BaseActivity host, List<MadeText> texts) {
		this.host = host;
		this.texts = texts;
		loader = ImageOptionsFactory.createOptions(R.drawable.icon_loading_default);
	}

	@Override
	public int getCount() {
		return texts.size();
	}

	public void setSelected(int position){
		selected=position;
	}
	
	@Override
	public Object getItem(int position) {
		return getText(position);
	}

	public MadeText getText(int position) {
		return texts.get(position);
	}

	/**
	 * Positions double as ids, so they change if the list is reordered.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		if (view == null) {
			holder = new ViewHolder();
			view = View.inflate(host, R.layout.view_made_model_type_item, null);
			holder.typeText = (TextView) view.findViewById(R.id.model_type_text);
			holder.typeIcon = (ImageView) view.findViewById(R.id.model_type_icon);
			holder.downloaded = (ImageView) view.findViewById(R.id.model_type_downloaded);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// The label is hidden on every bind, so no row, recycled or new, ever shows it.
		holder.typeText.setVisibility(View.GONE);
		MadeText text = getText(position);
		if (text != null) {
			if (text.getDefaultPicUrl() != null) {
				String picPath = host
						.buildImageUrl(text.getTextPicUrlThumb());
				
				// The downloaded marker is set on both branches because a recycled row may still
				// show the last row's state.
				if(text.isDownloaded()){
					holder.downloaded.setVisibility(View.VISIBLE);
				}else{
					holder.downloaded.setVisibility(View.GONE);
				}
				ImageLoader loader2 = ImageLoader.getInstance();
				loader2.displayImage(picPath, holder.typeIcon, loader);
			} else {
				holder.typeIcon.setImageResource(R.drawable.icon_loading_default);
				holder.downloaded.setVisibility(View.GONE);
			}
		}
		return view;
	}

	public class ViewHolder {
		TextView typeText;
		ImageView typeIcon;
		ImageView downloaded;
	}
}
