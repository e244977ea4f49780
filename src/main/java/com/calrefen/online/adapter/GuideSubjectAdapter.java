/*
 * Binds guide subjects into rows with a thumbnail, name, praise count and icon, goods count and
 * hit count. The caller's listener goes on the praise counter, which carries its row position as
 * the view tag so one listener can serve every row. Body clicks go through SubjectClickListener,
 * which reports a hit, raises the shown count in place and calls openSubject to start ProjectGoods
 * with the subject. setSubjects replaces the list and calls notifyDataSetChanged.
 */
package com.calrefen.online.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.pojo.GuideSubject;
import com.calrefen.online.BaseInteractActivity;
import com.calrefen.online.ProjectGoods;
import com.calrefen.online.R;
import com.calrefen.online.image.options.ImageOptionsFactory;

import java.util.List;

/**
 * List of guide subjects. Clicks on the praise counter go to the listener supplied by the caller.
 * Clicks on the row body open the subject and count a hit, unless the caller takes the list's item
 * clicks.
 */
public class GuideSubjectAdapter extends BaseAdapter {
	private List<GuideSubject> subjects;
	private DisplayImageOptions defaultIcon;

	/**
	 * Also decides whether rows get their own body click handler: when this object also implements
	 * AdapterView.OnItemClickListener, rows get none.
	 */
	private View.OnClickListener itemClickListener;

    /**
     * Package-visible so SubjectClickListener can reach the activity for hit requests and string
     * resources.
     */
    BaseInteractActivity activity;

    public GuideSubjectAdapter() { }
	public GuideSubjectAdapter(BaseInteractActivity activity , List<GuideSubject> subjects , View.OnClickListener itemOnClickListener) {
		this.activity = activity;
		this.subjects = subjects;
		defaultIcon = ImageOptionsFactory.createOptions(R.drawable.bg_goods_icon_default);
		this.itemClickListener = itemOnClickListener;
	}

	public void setSubjects(List<GuideSubject> subjects) {
		this.subjects = subjects;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return subjects == null ? 0 : subjects.size();
	}

	@Override
	public Object getItem(int position) {
		return getSubject(position);
	}

	/**
	 * Indexes the list directly, so a null list or bad position throws; getSubjectId checks the
	 * size instead and returns 0.
	 */
	public GuideSubject getSubject(int position) {
		return subjects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return subjects.get(position).getId();
	}

	public int getSubjectId(int position) {
		return subjects != null && subjects.size() > position ? getSubject(position).getId() : 0;
	}

	/**
	 * The subject travels under the extra key "guide_subject", which the started screen must read
	 * with the same key.
	 */
	void openSubject(GuideSubject subject) {
		Intent mIntent = new Intent(activity, ProjectGoods.class);
		mIntent.putExtra("guide_subject", subject);
		activity.startActivity(mIntent);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		 ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = View.inflate(activity, R.layout.view_shopping_goods_item, null);
			holder.parentLayout = (RelativeLayout) view.findViewById(R.id.layout_parent);
			holder.itemBg = (ImageView) view.findViewById(R.id.iv_item_bg);
			holder.itemDes = (TextView) view.findViewById(R.id.tv_item_des);
			holder.upCount = (TextView) view.findViewById(R.id.tv_item_up_count);
			holder.goodsCount = (TextView) view.findViewById(R.id.tv_item_count);
			holder.hitCount = (TextView) view.findViewById(R.id.tv_item_eyes);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		GuideSubject subject = getSubject(position);
		if (subject != null) {
			ImageLoader loader = ImageLoader.getInstance();
			loader.displayImage(activity.buildImageUrl(subject.getPicPathThumb()) , holder.itemBg , defaultIcon);
			holder.itemDes.setText(subject.getName());
			subject.getState();
			boolean isUp = subject.isUp();
			// The enable icon shows while the subject is not yet praised, the unable icon once it
			// is.
			if (!isUp)
				holder.upCount.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_love_up_enable , 0 , 0 , 0);
			else
				holder.upCount.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_love_up_unable , 0 , 0 , 0);
			holder.upCount.setText(String.valueOf(subject.getPraises()));
			// The shared listener reads this Integer tag to learn which row's praise counter was
			// tapped.
			holder.upCount.setTag(position);
			holder.upCount.setOnClickListener(itemClickListener);
			// The string resources are format patterns that take the count: a goods count of 12 is
			// put into subject_goods_count.
			holder.goodsCount.setText(String.format(activity.getResources().getString(
                R.string.subject_goods_count) , subject.getGoodsNum()));
			holder.hitCount.setText(String.format(activity.getResources().getString(
                R.string.subject_hit_count) , subject.getHits()));

			// The holder is passed in so a click can update this row's hit count without binding
			// it again. A host that takes the list's item clicks (GuideSubjectFragment) opens the
			// row itself, so the row is left unclickable for it.
			if (!(itemClickListener instanceof AdapterView.OnItemClickListener)) {
				holder.parentLayout.setOnClickListener(new SubjectClickListener(this , subject, holder));
			}
		}

		return view;
	}

	public class ViewHolder {
		RelativeLayout parentLayout;
		ImageView itemBg;
		TextView itemDes;
		TextView upCount;
		TextView goodsCount;
		TextView hitCount;
	}
}
