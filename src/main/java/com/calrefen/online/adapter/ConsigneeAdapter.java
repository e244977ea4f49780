/*
 * List adapter for the address activity's consignees. Each row is an address layout placed inside
 * a SlideView, with a ViewHolder cached in the row tag. The row whose id equals
 * activity.consigneeId is highlighted, and the delete and "toOther" buttons get per-position
 * listeners. A delete goes through a confirmation dialog before the activity's requestDelete is
 * called.
 */
package com.calrefen.online.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.client.model.pojo.Consignee;
import com.calrefen.online.AddressActivity;
import com.calrefen.online.R;
import com.calrefen.online.util.DialogUtils;
import com.calrefen.online.widget.SlideView;

import java.util.List;

public class ConsigneeAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Consignee> consignees;
	AddressActivity activity;

	/**
	 * Leaves the list, activity and inflater null. getCount then reports 0, but getView needs the
	 * activity constructor.
	 */
	public ConsigneeAdapter() {
	}

	public ConsigneeAdapter(AddressActivity activity,List<Consignee> consignees) {
		this.activity = activity;
		this.consignees = consignees;
		inflater = LayoutInflater.from(activity);
	}

	public void setData(List<Consignee> consignees) {
		this.consignees = consignees;
		// Invalidated, rather than changed, tells the list view the old data is gone, so it
		// rebuilds its rows from the new list.
		notifyDataSetInvalidated();
	}

	@Override
	public int getCount() {
		return consignees == null ? 0 : consignees.size();
	}

	@Override
	public Object getItem(int position) {
		return getConsignee(position);
	}

	public Consignee getConsignee(int position) {
		return consignees.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Unlike getConsigneeId, this does not check bounds or null.
		return consignees.get(position).getId();
	}

	public int getConsigneeId(int position) {
		// Guards against a null list or a position past the end. With 3 consignees, position 3
		// returns 0 instead of throwing.
		if (consignees != null && consignees.size() > position) {
			return consignees.get(position).getId();
		}
		return 0;
	}

	/**
	 * 删除
	 */
	final void confirmDelete(final int position) {
		DialogUtils.showConfirmDialog(activity,
				activity.getString(R.string.dialog_title),
				activity.getString(R.string.dialog_msg_del_msg),
				activity.getString(R.string.sure),
				activity.getString(R.string.cancel),
				new DialogUtils.OnConfirmListener() {
					@Override
					public void onConfirm() {
						// requestDelete gets the position captured when the dialog was opened, not
						// an id.
						activity.requestDelete(position);
					}
				});
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are always SlideViews created below, so the cast holds for any convertView
		// this adapter returned.
		SlideView slideView = (SlideView) convertView;
		ViewHolder holder;
		if (slideView == null) {
			View itemView = inflater.inflate(R.layout.view_address_item, null);
			slideView = new SlideView(activity);
			slideView.setContentView(itemView);
			holder = new ViewHolder(slideView);
			slideView.setTag(holder);
		} else {
			holder = (ViewHolder) slideView.getTag();
		}
		// Clears whatever scroll state a recycled row kept from the item it showed before.
		slideView.resetScroll();
		Consignee item = getConsignee(position);
		slideView.setData(item);

		// Bind data.
		if (item != null) {
			holder.name.setText(item.getName());
			holder.number.setText(item.getPhone());
			// Area and address are joined with no separator.
			holder.address.setText(item.getArea() + item.getAddress());
			if (activity.consigneeId == item.getId()) {
				holder.item
						.setBackgroundResource(R.drawable.ic_default_activity);
			} else {
				// The background must be reset explicitly, or a recycled row could keep the
				// highlight of the item it last showed.
				holder.item.setBackgroundResource(R.drawable.none);
			}

			// Listeners are rebuilt on every bind because a recycled row's position changes.
			holder.root.findViewById(R.id.delete).setOnClickListener(
					new ToggleClickListener(this, position));

			holder.root.findViewById(R.id.toOther).setOnClickListener(
					new ActionClickListener(this, position));
		}

		return slideView;
	}

	/**
	 * Looks up the child views once per created row. It is built from the SlideView, so the ids
	 * must be reachable after setContentView.
	 */
	public class ViewHolder {
		ViewGroup root;

		TextView name;

		TextView address;

		TextView number;

		LinearLayout item;

		ViewHolder(View view) {
			root = (ViewGroup) view.findViewById(R.id.holder);

			name = (TextView) view.findViewById(R.id.tv_name);
			number = (TextView) view.findViewById(R.id.tv_number);
			address = (TextView) view.findViewById(R.id.tv_adress);

			item = (LinearLayout) view.findViewById(R.id.layout_item);
		}
	}
}
