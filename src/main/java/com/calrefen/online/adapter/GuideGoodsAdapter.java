/*
 * Lists guide goods with a picture, a numbered title, a summary, a price and a link to view
 * details. The host must be a GuideGoodsActivity: it builds the image URLs and is used by
 * GuideGoodsClickListener to open details. Each bind attaches a new listener holding the row's
 * item, so a recycled row always opens the goods it currently shows.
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
import com.calrefen.online.GuideGoodsActivity;
import com.calrefen.online.R;
import com.calrefen.online.image.options.ImageOptionsFactory;

import java.util.List;

public class GuideGoodsAdapter extends BaseAdapter {
	/**
	 * Package-visible so GuideGoodsClickListener can call showItemDetail and startActivity on it.
	 */
	GuideGoodsActivity activity;
	private DisplayImageOptions displayOptions;
	private List<GuideGoods> goods;
	
	public GuideGoodsAdapter() {
		super();
	}

	public GuideGoodsAdapter(GuideGoodsActivity activity, List<GuideGoods> goods) {
		super();
		this.activity = activity;
		// Built once and shared by all rows; the default goods icon is shown while a picture loads
		// or if it fails.
		displayOptions = ImageOptionsFactory.createOptions(R.drawable.bg_goods_icon_default);
		this.goods = goods;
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
		return goods.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GuideGoodsViewHolder holder;
		if (convertView == null) {
			holder = new GuideGoodsViewHolder();
			convertView = View.inflate(activity, R.layout.view_guide_goods_item, null);
			holder.picView = (ImageView) convertView.findViewById(R.id.guide_goods_pic);
			holder.titleView = (TextView) convertView.findViewById(R.id.guide_goods_title);
			holder.summaryView = (TextView) convertView.findViewById(R.id.guide_goods_des);
			holder.priceView = (TextView) convertView.findViewById(R.id.goods_price);
			holder.lookDesView = (TextView) convertView.findViewById(R.id.look_goods_des);
			convertView.setTag(holder);
		} else {
			holder = (GuideGoodsViewHolder) convertView.getTag();
		}
		GuideGoods item = getGoodsAt(position);
		if(item != null) {
			ImageLoader.getInstance().displayImage(activity.buildImageUrl(item.getPicPath()), holder.picView, displayOptions);
			// Titles are numbered from 1, so position 0 with name "Tea" shows "1.Tea".
			holder.titleView.setText((position + 1) + "." + item.getName());
			holder.summaryView.setText(item.getSummary());
			// The price goes through doubleValue, so a price of 25 reads "价格：25.0元".
			holder.priceView.setText("价格：" + item.getPrice().doubleValue() + "元");
			holder.lookDesView.setOnClickListener(new GuideGoodsClickListener(this, item));
		}
		return convertView;
	}
	
	public class GuideGoodsViewHolder {
		ImageView picView;
		TextView titleView;
		TextView summaryView;
		TextView priceView;
		TextView lookDesView;
	}
}
