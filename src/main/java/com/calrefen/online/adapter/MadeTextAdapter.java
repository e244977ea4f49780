/*
 * Binds MadeText entries to cells that show only an image, since the text view is hidden on each
 * bind. Position 0 is a fixed download cell; other cells load a thumbnail from bundled assets or
 * from a built server URL through Universal Image Loader. The cell at selectedPosition gets a
 * red-framed background. setSelectedPosition only stores the index, so the caller has to refresh
 * the view to show the change. IntPair is a plain mutable pair of ints nested here.
 */
package com.calrefen.online.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.pojo.MadeText;
import com.calrefen.online.R;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.image.options.ImageOptionsFactory;

import java.util.List;

/**
 * 
 * 定制模块文字UI适配器
 */
public class MadeTextAdapter extends BaseAdapter {
	
	/**
	 * 当前activity
	 */
	private BaseActivity activity;
	
	/**
	 * 选中的Position
	 */
	private int selectedPosition = -1;
	
	public void setSelectedPosition(int position) {
		// Only stores the index; the default of -1 matches no row because positions start at 0.
		this.selectedPosition = position;
	}
	
	/**
	 * 文字图片显示控制
	 */
	private DisplayImageOptions options;
	
	public static class IntPair {
		
		/**
		 * first
		 */
		int first;
		
		/**
		 * second
		 */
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
	 * 文字背景列表
	 */
	private List<MadeText> texts;
	
	/**
	 * 构造函数
	 */
	public MadeTextAdapter() {
	}
	
	/**
	 * 构造函数
	 * @param activity activity实例
	 * @param texts 文字背景列表
	 */
	public MadeTextAdapter(BaseActivity activity, List<MadeText> texts) {
		this.activity = activity;
		this.texts = texts;
		// Built once and shared by every displayImage call; the no-argument constructor leaves
		// both options and texts null.
		options = ImageOptionsFactory.createOptions(R.drawable.icon_loading_default);
	}

	@Override
	public int getCount() {
		return texts.size();
	}

	@Override
	public Object getItem(int position) {
		return getMadeText(position);
	}
	
	/**
	 * 获取模型文字
	 * @param position index
	 * @return 模型文字
	 */
	public MadeText getMadeText(int position) {
		return texts.get(position);
	}


	@Override
	public long getItemId(int position) {
		// The id is the position itself.
		return position;
	}
	
	/**
	 * ViewHolder
	 */
	public class MadeTextViewHolder {
		
		/**
		 * (模型UI)文字
		 */
		TextView text;
		
		/**
		 * 模型文字图片
		 */
		ImageView icon;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MadeTextViewHolder madeTextViewHolder;
		if (convertView == null) {
			madeTextViewHolder = new MadeTextViewHolder();
			convertView = View.inflate(activity, R.layout.view_made_model_type_item, null);
			madeTextViewHolder.text = (TextView) convertView.findViewById(R.id.model_type_text);
			madeTextViewHolder.icon = (ImageView) convertView.findViewById(R.id.model_type_icon);
			convertView.setTag(madeTextViewHolder);
		} else {
			madeTextViewHolder = (MadeTextViewHolder) convertView.getTag();
		}
		// Hidden on every bind, so a recycled cell never shows text.
		madeTextViewHolder.text.setVisibility(View.GONE);
		MadeText madeText = getMadeText(position);
		if (madeText != null) {
			// A null default picture skips all background handling and shows only the loading
			// icon.
			if (madeText.getDefaultPicUrl() != null) {
				// This check runs before any URL is built, so the first entry shows the download
				// icon whatever its pictures are, and it never gets the red frame.
				if (position == 0) {
					madeTextViewHolder.icon.setBackgroundResource(R.drawable.bg_grey_square);
					madeTextViewHolder.icon.setImageResource(R.drawable.icon_download);
				} else {
					String imageUrl = madeText.isDefault() ? "assets://TextModel/" + madeText.getDefaultPicUrl() : activity.buildImageUrl(madeText.getTextPicUrlThumb());
					if (position == selectedPosition) {
						madeTextViewHolder.icon.setBackgroundResource(R.drawable.white_solid_with_red_frame);
					} else {
						madeTextViewHolder.icon.setBackgroundResource(R.drawable.bg_grey_square);
					}
					// Loads the image asynchronously into the icon, with the placeholder from
					// options.
					ImageLoader.getInstance().displayImage(imageUrl, madeTextViewHolder.icon, options);
				}
			} else {
				madeTextViewHolder.icon.setImageResource(R.drawable.icon_loading_default);
			}
		}
		return convertView;
	}

}
