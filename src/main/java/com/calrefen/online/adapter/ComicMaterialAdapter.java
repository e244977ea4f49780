/*
 * Supplies a list of comic material previews read from the app's bundled assets and marks one
 * chosen row. The caller sets the choice with setSelected; getView then gives the chosen row a
 * red-framed background and every other row a grey one, and hands the asset path to the shared
 * ImageLoader. Rows reuse recycled views through a ViewHolder kept as the view's tag.
 */
package com.calrefen.online.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calrefen.online.R;
import com.calrefen.online.data.ComicMaterialBean;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.util.Logger2;

import java.util.List;

public class ComicMaterialAdapter extends BaseAdapter {
	private Context context;
	/**
	 * -1 means no row is chosen, since positions start at 0.
	 */
	private int selected=-1;

	private List<ComicMaterialBean> materials;
	private DisplayImageOptions loader;
	private String[] previewNames ;

    /**
     * Leaves every field null, so getCount would throw; only the two-argument constructor gives a
     * working adapter.
     */
    public ComicMaterialAdapter() { }
	
	public ComicMaterialAdapter(Context context, List<ComicMaterialBean> materials) {
		this.context = context;
		this.materials = materials;
		loader = ImageOptionsFactory.createOptions(R.drawable.icon_loading_default);
	}


	@Override
	public int getCount() { return materials.size(); }

	/**
	 * Only stores the index; the caller must redraw the list, for example with
	 * notifyDataSetChanged, before the new frame shows.
	 */
	public void setSelected(int position) { selected=position; }

	@Override
	public Object getItem(int position) { return getMaterial(position); }

	public ComicMaterialBean getMaterial(int position) { return materials.get(position); }

	/**
	 * The row position serves as the id, so ids change if the list is reordered.
	 */
	@Override
	public long getItemId(int position) { return position; }

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = View.inflate(context, R.layout.view_made_comic_item, null);
			holder.icon = (ImageView) view.findViewById(R.id.iv_made_comic_item_icon);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		String picPath = "assets://"+"ComicDrawable/"+getMaterial(position).getPreviewName();
		if (picPath != null) {
			Logger2.debug("pic URL ==========="+picPath);
			// Both branches set a background because a recycled view still carries the frame of
			// the row it showed before.
			if(position==selected){
				holder.icon.setBackgroundResource(R.drawable.white_solid_with_red_frame);
				
			}else{
				holder.icon.setBackgroundResource(R.drawable.bg_grey_square);
			}
			ImageLoader imageLoader = ImageLoader.getInstance();
			imageLoader.displayImage(picPath, holder.icon, loader);
		} else
			holder.icon.setImageResource(R.drawable.icon_loading_default);
		return view;
	}
	
	public class ViewHolder {
		ImageView icon;
	}
}
