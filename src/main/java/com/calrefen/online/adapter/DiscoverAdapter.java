/*
 * Drives the discover feed: each row shows a goods item's cover, name and tag, its author's head
 * image and name, the publish time, and praise, share and comment counts. The owning activity is
 * kept package-visible so the praise, share and comment click listeners can call back into it with
 * the row's position and goods. Tags come in separately through setTags and are matched to each
 * goods by id when a row binds. setGoods replaces the list and calls notifyDataSetChanged.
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
import com.ixtelin.client.model.pojo.User;
import com.calrefen.online.BaseInteractActivity;
import com.calrefen.online.R;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.util.DateUtil;

import java.util.List;

public class DiscoverAdapter extends BaseAdapter {

	/**
	 * Read directly by PraiseClickListener, ShareClickListener and CommentClickListener2 in this
	 * package.
	 */
	BaseInteractActivity activity;

	private List<Goods> goods;
	private List<Tag> tags;

	private DisplayImageOptions defaultIcon;
	private DisplayImageOptions headIcon;

    public DiscoverAdapter() { }

	public DiscoverAdapter(BaseInteractActivity activity, List<Goods> goods) {
		this.activity = activity;
		this.goods = goods;
		defaultIcon = ImageOptionsFactory.createOptions(R.drawable.bg_goods_icon_default);
		headIcon = ImageOptionsFactory.createRoundedOptions(R.drawable.ic_headshow_default , 100);
	}

	public void setTags(List<Tag> tags) { this.tags = tags; }

	/**
	 * Linear search; an id of 0 or less, a null or empty tag list, or no match all give the fixed
	 * placeholder text. With tags of ids 3 and 7, id 7 returns the second tag's name.
	 */
	private String getTagName(int id) {
		if (id > 0 && tags != null && tags.size() > 0) {
			for (Tag tag:tags) {
				if (tag.getId() == id)
					return tag.getName();
			}
		}
		return "暂无标签";
	}

	public void setGoods(List<Goods> goods) {
		this.goods = goods;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return goods == null ? 0 : goods.size();
	}

	@Override
	public Object getItem(int position) {
		return getGoods(position);
	}

	/**
	 * Guards only against a null or empty list; an index past the end still throws.
	 */
	public Goods getGoods(int index) {
		return goods!= null && goods.size() > 0 ? goods.get(index) : null;
	}

	/**
	 * Gives 0 when there is no data, and ShareClickListener passes that on as the goods id.
	 */
	public int getGoodsId(int position) {
		return goods!= null && goods.size() > 0 ? goods.get(position).getId() : 0;
	}

	@Override
	public long getItemId(int position) { return goods.get(position).getId(); }

	/**
	 * Checks the index against the size first, so an out-of-range position returns null instead of
	 * throwing.
	 */
	public List<String> getPicPaths(int index) {
		return goods!= null && goods.size() > index ? getGoods(index).getPicPath() : null;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		if (view == null) {
			holder = new ViewHolder();
			view = View.inflate(activity, R.layout.view_discover_item, null);
			holder.worksPic = (ImageView) view.findViewById(R.id.iv_works_pic);
			holder.worksDes = (TextView) view.findViewById(R.id.tv_works_des);
			holder.upCount = (TextView) view.findViewById(R.id.tv_works_up_count);
			holder.shareCount = (TextView) view.findViewById(R.id.tv_share_count);
			holder.commentCount = (TextView) view.findViewById(R.id.tv_comment_count);
			holder.userIcon = (ImageView) view.findViewById(R.id.iv_item_user_icon);
			holder.userName = (TextView) view.findViewById(R.id.tv_user_name);
			holder.publishTime = (TextView) view.findViewById(R.id.tv_publish_time);
			holder.worksSign = (TextView) view.findViewById(R.id.tv_works_sign);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// 获取当前要显示的数据
		Goods good = getGoods(position);
		if (good!= null) {
			User user = good.getUser();
			if (null != user) {
				// 获取用户头像路径
				String uri = activity.buildImageUrl(user.getHeadshow());
				// 获取图片加载实例
				ImageLoader loader = ImageLoader.getInstance();
				loader.displayImage(uri, holder.userIcon, headIcon);
				holder.userName.setText(activity.getNameOrAnonymous(user.getNickname() , user.getPhone()));
			} else {
				// With no user, cancels any head image load still pending on the recycled view so
				// a late result cannot cover the default icon.
				ImageLoader.getInstance().cancelDisplayTask(holder.userIcon);
				holder.userIcon.setImageResource(R.drawable.ic_headshow_default);
				holder.userName.setText("");
			}
			holder.publishTime.setText(DateUtil.formatTime(good.getCreatetime()));
			ImageLoader loader = ImageLoader.getInstance();
			loader.displayImage(activity.buildImageUrl(good.getLogoUrl()), holder.worksPic, defaultIcon);
			holder.worksSign.setText(getTagName(good.getTag_id()));
			holder.worksDes.setText(good.getName());
			holder.upCount.setText(String.valueOf(good.getPraises()));
			holder.shareCount.setText(String.valueOf(good.getShares()));
			holder.commentCount.setText(String.valueOf(good.getComments()));
			// The icon shows the praised state, and the same flag goes into PraiseClickListener so
			// a second tap shows a toast instead of asking again.
			boolean isUp = good.isUp();
			if (!isUp)
				holder.upCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_praise_gray ,
                    0 , 0 , 0);
			else
				holder.upCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_praise_red ,
                    0, 0, 0);

			// New listeners are attached on each bind so a recycled view carries this row's
			// position and goods, not those of the row it last showed.
			holder.upCount.setOnClickListener(new PraiseClickListener(this, isUp, position, good));
			holder.shareCount.setOnClickListener(new ShareClickListener(this, position));
			holder.commentCount.setOnClickListener(new CommentClickListener2(this , position , good));
		}
		return view;
	}

	public class ViewHolder {
		ImageView userIcon;
		ImageView worksPic;
		TextView worksDes;
		TextView upCount;
		TextView shareCount;
		TextView commentCount;
		TextView userName;
		TextView publishTime;
		TextView worksSign;
	}
}
