/*
 * Binds a list of Goods to work rows on the MyWorks screen, each showing a picture, name, tag
 * label, praise, share and comment counts, and delete and edit actions. getView reuses holders but
 * rebinds every listener, so each one carries the current position and, where needed, the Goods.
 * Praise taps go through WorksPraiseListener, which first sends a user who is not logged in to
 * login. Share-count taps look up the goods id at tap time. showDeleteDialog opens a confirm
 * dialog whose WorksDeleteCallback calls requestDeleteWork.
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
import com.ixtelin.client.model.pojo.Tag;
import com.calrefen.online.MyWorks;
import com.calrefen.online.R;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.util.DialogUtils;

import java.util.List;

public class WorksAdapter extends BaseAdapter {
	public class ViewHolder {
		TextView description;
		TextView sign;
		ImageView pic;
		TextView upCount;
		TextView shareCount;
		TextView commentCount;
		TextView deleteView;
		TextView editView;

	}

	/**
	 * Host screen; the listener classes in this package call it directly.
	 */
	MyWorks activity;
	private List<Goods> goodsList;
	/**
	 * Read only by getTagName, and it may stay null.
	 */
	private List<Tag> tags;
	private DisplayImageOptions headOptions;
	private DisplayImageOptions picOptions;

	/**
	 * Leaves every field null; only the two-argument constructor sets up the host and image
	 * options.
	 */
	public WorksAdapter() {
	}

	public WorksAdapter(MyWorks myWorks, List<Goods> goodsList) {
		super();
		activity = myWorks;
		this.goodsList = goodsList;
		picOptions = ImageOptionsFactory.createOptions(R.drawable.bg_goods_icon_default);
		headOptions = ImageOptionsFactory.createRoundedOptions(R.drawable.ic_headshow_default,
				100);
	}

	public void setTags(List<Tag> tags) {
		// Stores the tags without refreshing any rows.
		this.tags = tags;
	}


	/**
	 * Returns the name of the first tag whose id matches, or the fixed placeholder label when
	 * there are no tags or none matches.
	 */
	private String getTagName(int tagId) {
		String tagName;
		if (tags != null && tags.size() > 0) {
			tagName = "暂无标签";
			for (Tag tag : tags) {
				if (tag.getId() == tagId) {
					tagName = tag.getName();
					break;
				}
			}
		} else {
			tagName = "暂无标签";
		}
		return tagName;
	}

	public void setData(List<Goods> goodsList) {
		this.goodsList = goodsList;
		// notifyDataSetChanged makes the list rebind the visible rows from the new list.
		notifyDataSetChanged();
	}

	@Override
    public int getCount() {
        // A null list reads as empty, so no rows are shown.
        return this.goodsList == null ? 0 : this.goodsList.size();
    }

	@Override
    public Object getItem(int position) {
        return getGoods(position);
    }

    public Goods getGoods(int position) {
        // Returns null only for a null or empty list; otherwise position is used directly and must
        // be below getCount.
        return this.goodsList != null && this.goodsList.size() > 0 ? this.goodsList.get(position)
                : null;
    }
    
    public int getGoodsId(int position) {
        // Returns 0 for a null or empty list; otherwise it indexes the list the same way getGoods
        // does.
        return this.goodsList != null && this.goodsList.size() > 0 ? this.goodsList.get(position).getId()
                : 0;
    }

    @Override
    public long getItemId(int position) {
        return this.goodsList.get(position).getId();
    }

    public List<String> getPicPaths(int position) {
        // Returns null when the list is null or position is past its end; otherwise returns that
        // goods' picture paths.
        return this.goodsList != null && goodsList.size() > position
                ? this.getGoods(position).getPicPath() : null;
    }

    /**
     * Confirming passes this position to the activity's requestDeleteWork.
     */
    final void showDeleteDialog(int position) {
        DialogUtils.showConfirmDialog(activity, activity.getString(R.string.dialog_title),
                activity.getString(R.string.dialog_msg_del_works),
                activity.getString(R.string.sure), activity.getString(R.string.cancel),
                new WorksDeleteCallback(this, position));
    }

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		ViewHolder viewHolder;
		// Child views are inflated and looked up only for a new row; recycled rows reuse the
		// holder stored in their tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(activity, R.layout.view_works_item, null);
			viewHolder.pic = (ImageView) convertView
					.findViewById(R.id.iv_works_pic);
			viewHolder.upCount = (TextView) convertView
					.findViewById(R.id.tv_works_up_count);
			viewHolder.shareCount = (TextView) convertView
					.findViewById(R.id.tv_share_count);
			viewHolder.commentCount = (TextView) convertView
					.findViewById(R.id.tv_comment_count);
			viewHolder.description = (TextView) convertView
					.findViewById(R.id.tv_works_des);
			viewHolder.sign = (TextView) convertView
					.findViewById(R.id.tv_works_sign);
			viewHolder.deleteView = (TextView)convertView.findViewById(R.id.tv_del);
			viewHolder.editView = (TextView) convertView.findViewById(R.id.tv_edit);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		Goods goods = getGoods(position);
		if (goods != null) {
			viewHolder.description.setText(goods
					.getName());
			// The row picture comes from the goods' logo URL, loaded with picOptions, which were
			// built from the default goods icon.
			ImageLoader.getInstance().displayImage(
					activity.buildImageUrl(goods.getLogoUrl()),
					viewHolder.pic, picOptions);
			viewHolder.upCount.setText(goods.getPraises() + "");
			viewHolder.shareCount.setText(goods.getShares() + "");
			viewHolder.commentCount.setText(goods.getComments() + "");
			// When activity.isEmptyString reports the tag name empty, the same placeholder label
			// that getTagName uses is shown.
			String tagName = goods.getTagName();
			if (activity.isEmptyString(tagName)) {
				tagName = "暂无标签";
			}
	            viewHolder.sign.setText(tagName);

			boolean isUp = goods.isUp();
	            // The praise icon sits to the left of the count: gray when isUp is false, red when
	            // it is true.
	            if (!isUp) {
	                viewHolder.upCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_praise_gray, 0, 0, 0);
	            } else {
	                viewHolder.upCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_praise_red, 0, 0, 0);
	            }
	            // isUp is captured now, so a tap acts on the state from this bind until the row is
	            // rebound.
	            viewHolder.upCount.setOnClickListener(new WorksPraiseListener(this, isUp, position, goods));
	            // The share listener gets only the position and looks up the goods id when it is
	            // tapped.
	            viewHolder.shareCount.setOnClickListener(new WorksShareCountClickListener(this, position));
	            // These listeners are recreated on each bind so they carry this row's position.
	            viewHolder.commentCount.setOnClickListener(new GoodsItemClickListener(this, position, goods));
	            viewHolder.deleteView.setOnClickListener(new PositionClickListener(this, position));
	            viewHolder.editView.setOnClickListener(new SelectClickListener(this, position));
		}

		return convertView;
	}



}
