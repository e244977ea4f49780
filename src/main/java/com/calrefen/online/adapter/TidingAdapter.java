/*
 * List adapter for the message activity's tidings. Each row is a message layout placed inside a
 * SlideView with its own merge layout, and a cached ViewHolder holds the text views. A tap on a
 * row's delete button opens a confirmation dialog, and confirming asks the activity to delete that
 * tiding by id and position.
 */
package com.calrefen.online.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtelin.client.model.pojo.Tiding;
import com.calrefen.online.MessageActivity;
import com.calrefen.online.R;
import com.calrefen.online.util.DialogUtils;
import com.calrefen.online.widget.SlideView;

import java.util.List;

public class TidingAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Tiding> tidings;
	MessageActivity activity;

	/**
	 * Leaves all fields null. getCount and getUrl then behave as if the list were empty, but
	 * getView needs the activity constructor.
	 */
	public TidingAdapter() {
	}

	public TidingAdapter(MessageActivity activity, List<Tiding> tidings) {
		this.activity = activity;
		this.tidings = tidings;
		inflater = LayoutInflater.from(activity);
	}

	public void setData(List<Tiding> tidings) {
		this.tidings = tidings;
		// Forces the list view to drop its current rows and rebuild them from the new list.
		notifyDataSetInvalidated();
	}

	@Override
	public int getCount() {
		return tidings == null ? 0 : tidings.size();
	}

	@Override
	public Object getItem(int position) {
		return getTiding(position);
	}

	public Tiding getTiding(int position) {
		return tidings.get(position);
	}

	public String getUrl(int position) {
		// Returns null for a null list or a position past the end. With 2 tidings, position 2
		// gives null.
		if (tidings != null && tidings.size() > position) {
			return tidings.get(position).getUrl();
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Unguarded, unlike getUrl, so positions must be in range.
		return tidings.get(position).getId();
	}

	/**
	 * 删除
	 */
	final void confirmDelete(final int position) {
		// Deletion happens only through the TidingDeleteListener, which is called when the dialog
		// is confirmed.
		DialogUtils.showConfirmDialog(activity,
				activity.getString(R.string.dialog_title),
				activity.getString(R.string.dialog_msg_del_msg),
				activity.getString(R.string.sure),
				activity.getString(R.string.cancel),
				new TidingDeleteListener(this, position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SlideView slideView = (SlideView) convertView;
		ViewHolder holder;
		if (slideView == null) {
			View itemView = inflater.inflate(R.layout.view_msg_item, null);
			// The recycled-row cast above holds because every row this adapter creates is a
			// SlideView built here.
			slideView = new SlideView(activity, R.layout.slide_view_merge2, 80);
			slideView.setContentView(itemView);
			holder = new ViewHolder(slideView);
			slideView.setTag(holder);
		} else {
			holder = (ViewHolder) slideView.getTag();
		}
		// Clears scroll state left over from the item a recycled row showed before.
		slideView.resetScroll();
		Tiding item = getTiding(position);
		slideView.setData(item);

		// Bind data.
		if (item != null) {
			holder.name.setText(item.getName());
			holder.content.setText(item.getContent());
			holder.time.setText(item.getCreatetime());
			// The listener is rebound on each bind so it carries this row's current position.
			holder.root.findViewById(R.id.delete).setOnClickListener(
					new TidingDeleteClickListener(this, position));
		}

		return slideView;
	}

	/**
	 * Caches the row's child views, found once from the SlideView when the row is first created.
	 */
	public class ViewHolder {
		ViewGroup root;
		TextView name;
		TextView content;
		TextView time;

		ViewHolder(View view) {
			root = (ViewGroup) view.findViewById(R.id.holder);
			name = (TextView) view.findViewById(R.id.msg_name);
			content = (TextView) view.findViewById(R.id.msg_content);
			time = (TextView) view.findViewById(R.id.msg_time);
		}
	}
}
