/*
 * Lists a customer's works; each row shows the first picture of a goods item and its name.
 * setGoods swaps the list and invalidates the data set. getCount copes with a null list, but
 * getGoods and getItemId index the list directly and so need a non-null list and a valid position.
 */
package com.calrefen.online.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.pojo.Goods;
import com.calrefen.online.R;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.image.options.ImageOptionsFactory;

import java.util.List;

public class CustomerWorksAdapter extends BaseAdapter {
	private BaseActivity host;
	private List<Goods> goods;

	private DisplayImageOptions loader;

    public CustomerWorksAdapter() { }

	public CustomerWorksAdapter(BaseActivity host, List<Goods> goods) {
		this.host = host;
		this.goods = goods;
		loader = ImageOptionsFactory.createRoundedOptions(R.drawable.bg_blank, 15);
	}

	/**
	 * Invalidating rather than notifying a change makes the list drop its old views and bind again
	 * from the new data.
	 */
	public void setGoods(List<Goods> goods) {
		this.goods = goods;
		notifyDataSetInvalidated();
	}

	@Override
	public int getCount() {
		return goods == null ? 0 : goods.size();
	}

	@Override
	public Object getItem(int position) {
		return getGoods(position);
	}

	public Goods getGoods(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids come from the goods themselves, so they stay the same when the list order changes.
		return goods.get(position).getId();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		if (view == null) {
			holder = new ViewHolder();
			view = View.inflate(host, R.layout.view_custommer_works_item,
					null);
			holder.itemBg = (ImageView) view.findViewById(R.id.iv_item_bg);
			holder.itemDes = (TextView) view.findViewById(R.id.tv_item_des);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		Goods good = getGoods(position);
		if (good != null) {
			List<String> picPath = good.getPicPath();
			// Only the first picture path is shown; a null or empty list of paths gives the
			// default loading image instead.
			if (picPath != null && !picPath.isEmpty()) {
				ImageLoader loader2 = ImageLoader.getInstance();
				loader2.displayImage(host.buildImageUrl(picPath.get(0)), holder.itemBg, loader);
			} else
				holder.itemBg.setImageResource(R.drawable.icon_loading_default);
			holder.itemDes.setText(good.getName());
		}
		return view;
	}

	public class ViewHolder {
		ImageView itemBg;
		TextView itemDes;
	}
}
