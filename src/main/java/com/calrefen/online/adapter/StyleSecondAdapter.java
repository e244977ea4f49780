package com.calrefen.online.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.pojo.StyleSecond;
import com.calrefen.online.R;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.image.options.ImageOptionsFactory;

import java.util.List;

/**
 * 
 * 二级类型Adapter
 */
public class StyleSecondAdapter extends BaseAdapter {

	/**
	 * 所依赖的activity
	 */
	private BaseActivity activity;
	
	/**
	 * 显示样式设置
	 */
	private DisplayImageOptions options;
	
	/**
	 * 选中的Position
	 */
	private int selectedPosition = -1;
	
	/**
	 * This only stores the value and does not notify. The red frame moves on the next getView
	 * pass. -1 means nothing is selected.
	 */
	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}
	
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
	 * 二级类型列表
	 */
	private List<StyleSecond> styles;
	
	/**
	 * 构造函数
	 */
	public StyleSecondAdapter() {
	}
	
	/**
	 * 构造函数
	 * @param activity activity实例
	 * @param styles 二级类型列表
	 */
	public StyleSecondAdapter(BaseActivity activity, List<StyleSecond> styles) {
		this.activity = activity;
		this.styles = styles;
		// Built once and shared by every row, with icon_loading_default as its placeholder.
		options = ImageOptionsFactory.createOptions(R.drawable.icon_loading_default);
	}
	
	@Override
	public int getCount() {
		// No null check here; styles must be non-null or this throws.
		return styles.size();
	}

	@Override
	public Object getItem(int position) {
		return getStyleSecond(position);
	}
	
	/**
	 * 获取二级类型
	 * @param position index
	 * @return 二级类型
	 */
	public StyleSecond getStyleSecond(int position) {
		return styles.get(position);
	}
	

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes whenever the list is reordered.
		return position;
	}
	
	/**
	 * 二级类型ViewHolder
	 */
	public class StyleSecondViewHolder {
		
		/**
		 * (二级类型)模型文字
		 */
		TextView text;
		
		/**
		 * 模型分类图片
		 */
		ImageView icon;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StyleSecondViewHolder modelTypeViewHolder;
		if (convertView == null) {
			modelTypeViewHolder = new StyleSecondViewHolder();
			// This shares view_made_model_type_item and its view ids with MadeTextAdapter. Unlike
			// there, the text is not hidden.
			convertView = View.inflate(activity, R.layout.view_made_model_type_item, null);
			modelTypeViewHolder.text = (TextView) convertView.findViewById(R.id.model_type_text);
			modelTypeViewHolder.icon = (ImageView) convertView.findViewById(R.id.model_type_icon);
			convertView.setTag(modelTypeViewHolder);
		} else {
			modelTypeViewHolder = (StyleSecondViewHolder) convertView.getTag();
		}
		StyleSecond style = getStyleSecond(position);
		if (style != null) {
			// When picFront is null the icon is reset to the loading picture; the name and frame
			// are still this style's, so a recycled row keeps nothing of the style before.
			if (style.getPicFront() != null) {
				String imageUrl = activity.buildImageUrl(style.getPicFront());
				// This is the same object as style.
				modelTypeViewHolder.text.setText(styles.get(position).getName());
				
				//选中项显示红框背景
				if (position == selectedPosition) {
					modelTypeViewHolder.icon.setBackgroundResource(R.drawable.white_solid_with_red_frame);
				} else {
					// This is reset explicitly, because a recycled row may still carry the red
					// frame from an earlier selection.
					modelTypeViewHolder.icon.setBackgroundResource(R.drawable.bg_grey_square);
				}
				
		        ImageLoader.getInstance().displayImage(imageUrl, modelTypeViewHolder.icon, options);
			} else {
				modelTypeViewHolder.text.setText(style.getName());
				modelTypeViewHolder.icon.setBackgroundResource(position == selectedPosition ? R.drawable.white_solid_with_red_frame : R.drawable.bg_grey_square);
				modelTypeViewHolder.icon.setImageResource(R.drawable.icon_loading_default);
			}
		}
		return convertView;
	}
}
