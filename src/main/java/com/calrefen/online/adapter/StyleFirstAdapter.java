/*
 * Shows first-level styles as cells with a name and an icon, reusing each cell's views through a
 * holder kept in its tag. When a style has a picture path, the icon is loaded through
 * activity.buildImageUrl and Universal Image Loader; otherwise the default style icon is shown.
 * The list is fixed at construction and has no setter, and getItemId returns the position. IntPair
 * is a plain mutable pair of ints nested here.
 */
package com.calrefen.online.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.pojo.StyleFirst;
import com.calrefen.online.R;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.util.Logger2;

import java.util.List;

/**
 * 
 * 一级类型Adapter
 */
public class StyleFirstAdapter extends BaseAdapter {

	/**
	 * 所依赖的activity
	 */
	private BaseActivity activity;
	
	/**
	 * 显示样式设置
	 */
	private DisplayImageOptions options;
	
	public static class IntPair {
		int first;
		int second;

		/**
		 * 构造函数
		 */
		public IntPair() {
		}
		/**
		 * 构造函数
		 * @param first first
		 * @param second second
		 */
		public IntPair(int first, int second) {
			this.first = first;
			this.second = second;
		}

		/**
		 * 获取first
		 * @return the first
		 */
		public int getFirst() {
			return first;
		}

		/**
		 * 设置first
		 * @param first the first
		 */
		public void setFirst(int first) {
			this.first = first;
		}

		/**
		 * 获取second
		 * @return the second
		 */
		public int getSecond() {
			return second;
		}

		/**
		 * 设置second
		 * @param second the second
		 */
		public void setSecond(int second) {
			this.second = second;
		}
	}
	
	/**
	 * 一级类型列表
	 */
	private List<StyleFirst> styles;
	
	/**
	 * 构造函数
	 */
	public StyleFirstAdapter() {
	}
	
	/**
	 * 构造函数
	 * @param activity activity实例
	 * @param styles 一级类型列表
	 */
	public StyleFirstAdapter(BaseActivity activity, List<StyleFirst> styles) {
		this.activity = activity;
		this.styles = styles;
		// The placeholder is icon_style_default, the same drawable used when a style has no
		// picture path, so loading and missing cells look alike.
		options = ImageOptionsFactory.createOptions(R.drawable.icon_style_default);
	}
	
	@Override
	public int getCount() {
		return styles.size();
	}

	@Override
	public Object getItem(int position) {
		return getStyleFirst(position);
	}
	
	/**
	 * 获取一级类型
	 * @param position index
	 * @return 一级类型
	 */
	public StyleFirst getStyleFirst(int position) {
		// Needs a position from 0 to getCount()-1; List.get throws otherwise.
		return styles.get(position);
	}
	

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * 一级类型ViewHolder
	 */
	public class StyleFirstViewHolder {
		
		/**
		 * 一级类型展示文字
		 */
		TextView text;
		
		/**
		 * 一级类型展示图片
		 */
		ImageView icon;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StyleFirstViewHolder styleFirstViewHolder;
		// A new cell inflates the layout and caches the text and icon views; a recycled cell takes
		// the holder back from its tag.
		if (convertView == null) {
			styleFirstViewHolder = new StyleFirstViewHolder();
			convertView = View.inflate(activity, R.layout.view_made_type_item, null);
			styleFirstViewHolder.text = (TextView) convertView.findViewById(R.id.tv_made_type_item);
			styleFirstViewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_made_type_item_icon);
			convertView.setTag(styleFirstViewHolder);
		} else {
			styleFirstViewHolder = (StyleFirstViewHolder) convertView.getTag();
		}
		// A null entry leaves the cell untouched, so a recycled cell keeps its earlier name and
		// icon.
		StyleFirst style = getStyleFirst(position);
		if (style != null) {
			// When pic_path is null the icon is reset to the default and the name is still set.
			if (style.getPic_path() != null) {
				// The stored path is turned into a full URL by the activity, and the result is
				// written to the debug log.
				String imageUrl = activity.buildImageUrl(style.getPic_path());
				Logger2.debug("pic URL ===========" + imageUrl);
				// styles.get(position) is the same object as style, so this sets the same name as
				// the else branch.
				styleFirstViewHolder.text.setText(styles.get(position).getName());
		        // The cell's icon is filled asynchronously, with the default style icon shown
		        // until the load completes.
		        ImageLoader.getInstance().displayImage(imageUrl, styleFirstViewHolder.icon, options);
			} else {
				styleFirstViewHolder.text.setText(style.getName());
				styleFirstViewHolder.icon.setImageResource(R.drawable.icon_style_default);
			}
		}
		return convertView;
	}
}
