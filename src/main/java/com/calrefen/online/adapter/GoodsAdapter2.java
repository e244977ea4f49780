/*
 * Feeds a list of Goods into list rows, each showing a slideshow of the goods' pictures, its name
 * and price, and two text buttons. getView reuses rows through a holder stored as the row's tag.
 * On every bind it attaches a fresh ImageSlideListener and two click listeners, so each listener
 * carries that row's current position or Goods. Tapping a slide opens GoodsDetail with the id at
 * that position, and the listeners in the sibling files start their screens from this adapter's
 * activity field. The activity must therefore be given through the two-argument constructor before
 * any row is shown or clicked.
 */
package com.calrefen.online.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.client.model.pojo.Goods;
import com.calrefen.online.GoodsDetail;
import com.calrefen.online.R;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.widget.SlideShowView;

import java.util.List;

/**
 * 首页adapter
 * 
 */
public class GoodsAdapter2 extends BaseAdapter {
	/**
	 * 当前Activity引用
	 */
	BaseActivity activity;
	
	/**
	 * 商品列表
	 */
	private List<Goods> goods;
	

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// AdapterView callers get the Goods itself from this, not a wrapper.
		return getGoods(position);
	}
	
	/**
	 * 构造函数
	 */
	public GoodsAdapter2() {
	}
	
	/**
	 * 构造函数
	 * @param activity activity实例
	 * @param goods list of goods
	 */
	public GoodsAdapter2(BaseActivity activity, List<Goods> goods) {
		// activity is package-visible so GoodsMadeClickListener and GoodsSimilarClickListener can
		// start activities from it.
		this.activity = activity;
		this.goods = goods;
	}

	/**
	 * 设置商品列表
	 * @param goods list of goods
	 */
	public void setGoods(List<Goods> goods) {
		this.goods = goods;
		// Marks the old data set invalid so attached views rebuild from the new list; a null list
		// later counts as zero rows in getCount.
		notifyDataSetInvalidated();
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// A null list, as left by the no-argument constructor, yields an empty list instead of a
		// NullPointerException.
		return goods == null ? 0 : goods.size();
	}

	/**
	 * 获取商品
	 * @param position position in array(list)
	 * @return goods
	 */
	public Goods getGoods(int position) {
		// Needs a non-null list and a position from 0 to getCount()-1; List.get throws otherwise.
		return goods.get(position);
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		// The row id is the product id, so item-id callbacks receive it instead of the row index.
		return goods.get(position).getId();
	}
	
	/**
	 * 获取商品Id
	 * @param position position
	 * @return goods id
	 */
	public int getGoodsId(int position) {
		// Guarded lookup that returns 0 for a null list or an index past the end, e.g. size 3 and
		// position 3 give 0.
		return goods != null && goods.size() > position ? goods.get(position).getId() : 0;
	}

	/**
	 * 侧滑式Item Listener
	 */
	class ImageSlideListener implements SlideShowView.ItemClickListener {
		
		/**
		 * 商品在Goods列表中对应的位置
		 */
		int position;
		
		/**
		 * 构造函数
		 * @param position 商品在Goods列表中对应的位置
		 */
		public ImageSlideListener(int position) {
			// Captured at bind time; getView makes a new listener each bind, so a recycled row
			// points at its current item.
			this.position = position;
		}
		
		/*
		 * (non-Javadoc)
		 * @see com.calrefen.online.widget.SlideShowView.ItemClickListener#onItemSelected(int)
		 */
		@Override
		public void onItemSelected(int index) {
			// The chosen slide index is ignored: every slide in a row opens the same goods.
			Intent intent = new Intent(activity, GoodsDetail.class);
			intent.putExtra("goods_id", getGoodsId(position));
			activity.startActivity(intent);
		}
	}
	

	/**
	 * ViewHolder
	 */
	public class GoodsViewHolder {
		
		/**
		 * 商品父布局
		 */
		LinearLayout layout;
		
		/**
		 * 商品详情侧滑View
		 */
		SlideShowView slideShow;
		
		/**
		 * 商品名称
		 */
		TextView name;
		
		/**
		 * 商品价格
		 */
		TextView price;
		
		/**
		 * 查看相似
		 */
		TextView similar;
		
		/**
		 * 定制同款
		 */
		TextView make;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsViewHolder goodsViewHolder;
		// A new row inflates the layout and caches its six child views in a holder set as the tag;
		// a recycled row takes the holder back from the tag and skips the lookups.
		if (convertView == null) {
			goodsViewHolder = new GoodsViewHolder();
			convertView = View.inflate(activity, R.layout.view_home_goods_item, null);
			goodsViewHolder.layout = (LinearLayout) convertView.findViewById(R.id.layout_item);
			goodsViewHolder.slideShow = (SlideShowView) convertView.findViewById(R.id.ms_ad_scroll);
			goodsViewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
			goodsViewHolder.price = (TextView) convertView.findViewById(R.id.tv_price);
			goodsViewHolder.similar = (TextView) convertView.findViewById(R.id.tv_similar);
			goodsViewHolder.make = (TextView) convertView.findViewById(R.id.tv_make);
			convertView.setTag(goodsViewHolder);
		} else {
			goodsViewHolder = (GoodsViewHolder) convertView.getTag();
		}

		// A null entry leaves the holder's views untouched, so a recycled row keeps showing its
		// earlier content.
		Goods goods = getGoods(position);
		if (goods != null) {
			ImageSlideListener listener = new ImageSlideListener(position);
			List<String> list = goods.getPicPath();
			// Sets the placeholder picture first, then hands the picture paths and this row's
			// listener to the slideshow.
			goodsViewHolder.slideShow.setDefaultImage(R.drawable.bg_goods_icon_default);
			goodsViewHolder.slideShow.setItems(list, listener, false);
			goodsViewHolder.name.setText(goods.getName());
			// The price's string form gets a ¥ prefix, e.g. a price of 25 shows as "¥25".
			goodsViewHolder.price.setText("¥" + goods.getPrice());
			
			goodsViewHolder.slideShow.alignDotsRight();
			
			// These replace the listeners from the row's earlier item, so a click acts on the
			// goods now shown.
			goodsViewHolder.make.setOnClickListener(new GoodsMadeClickListener(this, goods));
			goodsViewHolder.similar.setOnClickListener(new GoodsSimilarClickListener(this, goods));
		}
		
		return convertView;
	}
	
}
