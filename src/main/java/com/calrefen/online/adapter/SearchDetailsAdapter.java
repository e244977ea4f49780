/*
 * Lists search result goods as a cropped picture, a name and a price, with the freight view hidden
 * on every row. Pictures are resolved through the activity's buildImageUrl and loaded with a blank
 * placeholder. setGoods swaps the list and invalidates the data set.
 */
package com.calrefen.online.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.pojo.GuideGoods;
import com.calrefen.online.R;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.image.options.ImageOptionsFactory;

import java.util.List;

public class SearchDetailsAdapter extends BaseAdapter {
	private BaseActivity context;
	private DisplayImageOptions displayOptions;
	private List<GuideGoods> goods;
	
	public SearchDetailsAdapter() {
		super();
	}
	
	public SearchDetailsAdapter(BaseActivity context, List<GuideGoods> goods) {
		super();
		this.context = context;
		this.goods = goods;
		// A blank drawable is used as placeholder, so a row shows no picture until loading
		// finishes.
		displayOptions = ImageOptionsFactory.createOptions(R.drawable.bg_blank);
	}

	public void setGoods(List<GuideGoods> goods) {
		this.goods = goods;
		notifyDataSetInvalidated();
	}

	@Override
	public int getCount() {
		return goods == null ? 0 : goods.size();
	}

	public GuideGoods getGoodsAt(int position) {
		return goods.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getGoodsAt(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids come from the goods themselves rather than from positions.
		return goods.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchDetailsViewHolder holder;
		if (convertView == null) {
			holder = new SearchDetailsViewHolder();
			convertView = View.inflate(context, R.layout.search_details_item, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_item_bg);
			holder.nameView = (TextView) convertView.findViewById(R.id.iv_item_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.iv_item_price);
			holder.freightView = (TextView) convertView.findViewById(R.id.iv_item_freight);
			convertView.setTag(holder);
		} else {
			holder = (SearchDetailsViewHolder) convertView.getTag();
		}
		GuideGoods item = getGoodsAt(position);
		if(item != null) {
			String iconUrl = item.getPicPath();
			// CENTER_CROP fills the view and trims whatever overflows, so pictures of different
			// shapes fill the same cell.
			holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageLoader.getInstance().displayImage(context.buildImageUrl(iconUrl), holder.imageView, displayOptions);
			holder.nameView.setText(item.getName());
			// The yuan sign is followed by the price's own string form, unrounded.
			holder.priceView.setText("\u00a5" + item.getPrice());
			// Freight is never shown, whatever the item holds.
			holder.freightView.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	public class SearchDetailsViewHolder {
		ImageView imageView;
		TextView nameView;
		TextView priceView;
		TextView freightView;
	}
}
