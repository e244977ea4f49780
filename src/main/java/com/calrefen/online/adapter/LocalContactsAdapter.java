/*
 * Shows local contacts as rows of name and mobile number, reusing each row's views through a
 * holder kept in its tag. setContacts swaps the list and asks the view to redraw; a null list
 * shows as zero rows.
 */
package com.calrefen.online.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrefen.online.R;
import com.calrefen.online.data.LocalContactsInfo;

import java.util.List;

/**
 * 
 * 本地联系人Adapter
 */
public class LocalContactsAdapter extends BaseAdapter {

	/**
	 * 加载的联系人(本地)
	 */
	private List<LocalContactsInfo> contacts;
	
	/**
	 * 布局加载实例
	 */
	private LayoutInflater inflater;
	
	/**
	 * 上下文
	 */
	private Context context;
	
	public LocalContactsAdapter(Context context, List<LocalContactsInfo> contacts) {
		// The inflater is obtained once from the context and reused for every new row.
		this.inflater = LayoutInflater.from(context);
		this.contacts = contacts;
		this.context = context;
	}
	
	/**
	 * 更新本地联系人
	 * @param contacts 本地联系人列表
	 */
	public void setContacts(List<LocalContactsInfo> contacts) {
		this.contacts = contacts;
		// Makes the attached view ask getCount and getView again, so the new list appears at once.
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return contacts == null ? 0 : contacts.size();
	}
	
	/**
	 * 获取所选择的联系人
	 * @param position 索引
	 * @return 联系人
	 */
	public LocalContactsInfo getContact(int position) {
		return contacts.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getContact(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids do not tell contacts apart; use the position or
		// getContact instead.
		return 0;
	}

	private class ContactViewHolder {
		public TextView name, mobile;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactViewHolder holder;
		if (convertView == null) {
			holder = new ContactViewHolder();
			// New rows cache both TextViews in the holder; recycled rows take it back from the
			// tag.
			convertView = inflater.inflate(R.layout.local_contact_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.left);
			holder.mobile = (TextView) convertView.findViewById(R.id.right);
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}
		// Rows are only asked for when getCount is above 0, so contacts is non-null here.
		LocalContactsInfo info = getContact(position);
		holder.name.setText(info.getName());
		holder.mobile.setText(info.getMobile());
		return convertView;
	}
}
