/*
 * Shows materials as thumbnail-only tiles with the text label hidden. Each thumbnail loads from a
 * URL built by the activity, or falls back to the default loading icon when the material has no
 * thumbnail path. The list is fixed at construction, and getCount and getMaterial expect it to be
 * non-null.
 */
package com.calrefen.online.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.pojo.Material;
import com.calrefen.online.R;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.image.options.ImageOptionsFactory;

import java.util.List;

public class MaterialAdapter extends BaseAdapter {

	private BaseActivity context;
	private List<Material> materials;

	private DisplayImageOptions imageOptions;

	/**
	 * -1 means no tile is selected; setSelectedPosition changes it without notifying the list.
	 */
	private int selectedPosition = -1;

	public MaterialAdapter() {

	}

	public MaterialAdapter(BaseActivity context, List<Material> materials) {
		this.context = context;
		this.materials = materials;

		imageOptions = ImageOptionsFactory.createOptions(R.drawable.icon_loading_default);
	}

	@Override
	public int getCount() {
		return materials.size();
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}

	@Override
	public Object getItem(int position) {
		return getMaterial(position);
	}

	public Material getMaterial(int position) {
		return materials.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup group) {
		MaterialViewHolder holder;

		if (view == null) {
			holder = new MaterialViewHolder();
			view = View.inflate(context, R.layout.view_made_puzzle_material_item, null);
			holder.text = (TextView) view.findViewById(R.id.model_type_text);
			holder.icon = (ImageView) view.findViewById(R.id.model_type_icon);
			view.setTag(holder);
		} else {
			holder = (MaterialViewHolder) view.getTag();
		}

		// Hidden on every bind, recycled rows included, so the label never appears in these tiles.
		holder.text.setVisibility(View.GONE);

		Material material = getMaterial(position);
		if (material != null) {
			String thumb = material.getPicPathThumb();
			if (thumb != null) {
				String url = context.buildImageUrl(thumb);
				ImageLoader.getInstance().displayImage(url, holder.icon, imageOptions);
			} else {
				// Setting the icon directly keeps a recycled tile from keeping the previous
				// material's image resource.
				holder.icon.setImageResource(R.drawable.icon_loading_default);
			}
		}

		return view;
	}

	public class MaterialViewHolder {
		TextView text;
		ImageView icon;
	}
}
