/*
 * Shows goods attributes as single-line text cells, giving the selected position a red-framed
 * background and every other cell a grey square. Selection starts at 0, so the first attribute is
 * highlighted until setSelectedPosition is called; both setters refresh through
 * notifyDataSetChanged so backgrounds are redrawn.
 */
package com.calrefen.online.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtelin.client.model.pojo.GoodsAttr;
import com.calrefen.online.R;

import java.util.List;

public class GoodsAttrAdapter extends BaseAdapter {
	private Context context;
	private List<GoodsAttr> attrs;
	/**
	 * Starts at 0, so the first row is highlighted by default; a position outside the list leaves
	 * every row grey.
	 */
	private int selectedPosition = 0;
	
	public GoodsAttrAdapter() {
		super();
	}

	public GoodsAttrAdapter(Context context, List<GoodsAttr> attrs) {
		super();
		this.context = context;
		this.attrs = attrs;
	}

	public void setAttrs(List<GoodsAttr> attrs) {
		this.attrs = attrs;
		notifyDataSetChanged();
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return attrs == null ? 0 : attrs.size();
	}

	public GoodsAttr getAttrAt(int position) {
		return attrs.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getAttrAt(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they change when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsAttrViewHolder holder;
		if (convertView == null) {
			holder = new GoodsAttrViewHolder();
			convertView = View.inflate(context, R.layout.text_item, null);
			holder.text = (TextView) convertView.findViewById(R.id.item_text);
			convertView.setTag(holder);
			// Text size and single-line mode are set only on inflation, because recycled cells
			// keep them.
			holder.text.setTextSize(14);
			holder.text.setSingleLine();
		} else {
			holder = (GoodsAttrViewHolder) convertView.getTag();
		}
		GoodsAttr item = getAttrAt(position);
		if(item != null) {
			// Both branches set a background, so a recycled cell that was highlighted loses its
			// frame.
			if(position == selectedPosition) {
				holder.text.setBackgroundResource(R.drawable.white_solid_with_red_frame);
			} else {
				holder.text.setBackgroundResource(R.drawable.bg_grey_square);
			}
			holder.text.setText(item.getAttr());
		}
		return convertView;
	}
	
	public class GoodsAttrViewHolder {
		TextView text;
	}
}
