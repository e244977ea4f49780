/*
 * Shows goods as rows with a center-cropped logo image, a name and a price prefixed with ¥. Each
 * inflated row is reused through a holder stored in its tag. setGoods replaces the list and
 * invalidates the data set so the list view redraws. getCount treats a null list as empty.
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

public class GoodsAdapter extends BaseAdapter {

	/**
	 * Used to inflate rows and to turn logo paths into full image URLs; the no-argument
	 * constructor leaves it null.
	 */
	private BaseActivity context;
	private List<Goods> goods;

	private DisplayImageOptions imageOptions;

	public GoodsAdapter() {

	}

	public GoodsAdapter(BaseActivity context, List<Goods> goods) {
		this.context = context;
		this.goods = goods;

		// One options object, built around the bg_blank drawable, is shared by every row's image
		// load.
		imageOptions = ImageOptionsFactory.createOptions(R.drawable.bg_blank);
	}

	public void setGoods(List<Goods> goods) {
		this.goods = goods;
		this.notifyDataSetInvalidated();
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
		// The goods id serves as the row id; unlike getGoodsId, there is no null or range check
		// here.
		return goods.get(position).getId();
	}

	public int getGoodsId(int position) {
		// Returns 0 when there is no list or the position is past the end, e.g. position 3 of a
		// 3-item list.
		return goods != null && goods.size() > position ? goods.get(position).getId() : 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup group) {
		GoodsViewHolder holder;

		// Views are inflated and looked up only for a new row; a recycled row gets its holder back
		// from the tag.
		if (view == null) {
			holder = new GoodsViewHolder();
			view = View.inflate(context, R.layout.search_details_item, null);
			holder.image = (ImageView) view.findViewById(R.id.iv_item_bg);
			holder.name = (TextView) view.findViewById(R.id.iv_item_name);
			holder.price = (TextView) view.findViewById(R.id.iv_item_price);
			holder.freight = (TextView) view.findViewById(R.id.iv_item_freight);
			view.setTag(holder);
		} else {
			holder = (GoodsViewHolder) view.getTag();
		}

		Goods goods = getGoods(position);
		if (goods != null) {
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageLoader.getInstance().displayImage(context.buildImageUrl(goods.getLogoUrl()), holder.image, imageOptions);
			holder.name.setText(goods.getName());
			holder.price.setText("¥" + goods.getPrice());
		}

		return view;
	}

	public class GoodsViewHolder {
		ImageView image;
		TextView name;
		TextView price;
		TextView freight;
	}
}
