/*
 * Shows puzzle models as icon tiles with the text hidden. When a model has a default picture URL,
 * position 0 shows a download icon on grey, and other tiles load a thumbnail. A default model's
 * thumbnail comes from the app assets and any other model's from a server URL. A tile gets a red
 * frame when its position equals the one given to setSelectedPosition.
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

public class PuzzleModelAdapter extends BaseAdapter {

	private BaseActivity context;
	private List<PuzzleModel> models;

	private DisplayImageOptions imageOptions;

	/**
	 * -1 matches no position, so no tile is framed until a selection is set. setSelectedPosition
	 * does not notify the list, so the frame moves only when rows are bound again.
	 */
	private int selectedPosition = -1;

	public PuzzleModelAdapter() {

	}

	public PuzzleModelAdapter(BaseActivity context, List<PuzzleModel> models) {
		this.context = context;
		this.models = models;

		imageOptions = ImageOptionsFactory.createOptions(R.drawable.icon_loading_default);
	}

	@Override
	public int getCount() {
		return models.size();
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}

	@Override
	public Object getItem(int position) {
		return getModel(position);
	}

	public PuzzleModel getModel(int position) {
		return models.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup group) {
		PuzzleModelViewHolder holder;

		if (view == null) {
			holder = new PuzzleModelViewHolder();
			view = View.inflate(context, R.layout.view_made_model_type_item, null);
			holder.text = (TextView) view.findViewById(R.id.model_type_text);
			holder.icon = (ImageView) view.findViewById(R.id.model_type_icon);
			view.setTag(holder);
		} else {
			holder = (PuzzleModelViewHolder) view.getTag();
		}

		holder.text.setVisibility(View.GONE);

		PuzzleModel model = getModel(position);
		if (model != null) {

			String thumb = model.getDefaultPicUrl();
			// A model without a default picture URL falls back to the loading icon, whatever its
			// position.
			if (thumb != null) {
				// Position 0 is a fixed download tile; it never loads a thumbnail or gets the
				// selection frame.
				if (position == 0) {
					holder.icon.setBackgroundResource(R.drawable.bg_grey_square);
					holder.icon.setImageResource(R.drawable.icon_download);
				} else {
					String url;
					if (model.isDefault()) {
						url = "assets://PuzzleModel/" + model.getDefaultPicUrlThumb();
					} else {
						url = context.buildImageUrl(model.getDefaultPicUrlThumb());
					}

					// The background is set in both branches so a recycled tile loses an old
					// selection frame.
					if (position == selectedPosition) {
						holder.icon.setBackgroundResource(R.drawable.white_solid_with_red_frame);
					} else {
						holder.icon.setBackgroundResource(R.drawable.bg_grey_square);
					}
					ImageLoader.getInstance().displayImage(url, holder.icon, imageOptions);
				}
			} else {
				holder.icon.setImageResource(R.drawable.icon_loading_default);
			}
		}

		return view;
	}

	public class PuzzleModelViewHolder {
		TextView text;
		ImageView icon;
	}
}
