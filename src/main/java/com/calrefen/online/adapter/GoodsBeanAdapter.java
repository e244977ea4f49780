/*
 * Shows goods beans as rows with a center-cropped picture, a name and a price prefixed with ¥, in
 * the same row layout as the goods list. Each inflated row is reused through a holder kept in its
 * tag. setBeans swaps the list and invalidates the data set. A null list counts as empty, and
 * getBean tolerates positions past the end.
 */
package com.calrefen.online.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.pojo.GoodsBean;
import com.calrefen.online.R;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.image.options.ImageOptionsFactory;

import java.util.List;

public class GoodsBeanAdapter extends BaseAdapter {

	private BaseActivity context;
	private List<GoodsBean> beans;

	private DisplayImageOptions imageOptions;

	public GoodsBeanAdapter() {

	}

	public GoodsBeanAdapter(BaseActivity context, List<GoodsBean> beans) {
		this.context = context;
		this.beans = beans;

		imageOptions = ImageOptionsFactory.createOptions(R.drawable.bg_blank);
	}

	public void setBeans(List<GoodsBean> beans) {
		this.beans = beans;
		this.notifyDataSetInvalidated();
	}

	@Override
	public int getCount() {
		return beans == null ? 0 : beans.size();
	}

	@Override
	public Object getItem(int position) {
		return getBean(position);
	}

	public GoodsBean getBean(int position) {
		// Returns null rather than throwing when there is no list or the position is past the end,
		// so getView leaves such a row unfilled.
		return beans != null && beans.size() > position ? beans.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Rows are identified by position alone, so an id follows the slot and not the bean if the
		// list changes.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup group) {
		GoodsBeanViewHolder holder;

		// Inflation and view lookup happen only for new rows; recycled rows reuse the holder from
		// their tag.
		if (view == null) {
			holder = new GoodsBeanViewHolder();
			view = View.inflate(context, R.layout.search_details_item, null);
			holder.image = (ImageView) view.findViewById(R.id.iv_item_bg);
			holder.name = (TextView) view.findViewById(R.id.iv_item_name);
			holder.price = (TextView) view.findViewById(R.id.iv_item_price);
			holder.freight = (TextView) view.findViewById(R.id.iv_item_freight);
			view.setTag(holder);
		} else {
			holder = (GoodsBeanViewHolder) view.getTag();
		}

		GoodsBean bean = getBean(position);
		if (bean != null) {
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageLoader.getInstance().displayImage(context.buildImageUrl(bean.getPicPath()), holder.image, imageOptions);
			holder.name.setText(bean.getName());
			holder.price.setText("¥" + bean.getPrice());
		}

		return view;
	}

	public class GoodsBeanViewHolder {
		ImageView image;
		TextView name;
		TextView price;
		TextView freight;
	}
}
