/*
 * Shows one level of the province, city and district picker as a list. Each instance gets a level
 * and a parent index through setParams and loads that level's entries from LocalAreaActivity in
 * onResume. Item taps go to AreaItemClickListener, which records the choice and pushes a new
 * AreaFragment for the next level. When a level has no entries, the fragment at once asks the
 * activity to return the selection gathered so far.
 */
package com.calrefen.online.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calrefen.online.LocalAreaActivity;
import com.calrefen.online.R;
import com.calrefen.online.data.AddressInfo;

import java.util.ArrayList;

/**
 * 地区选择窗口
 *
 */
public class AreaFragment extends BaseFragment2 implements View.OnClickListener{
	private ListView listView;
	/**
	 * Package-visible so AreaItemClickListener can read the tapped entry's name and index.
	 */
	AreaAdapter adapter;
	private LayoutInflater inflater;
	LocalAreaActivity areaActivity;
	/**
	 * Defaults to the province level when setParams is never called.
	 */
	int areaType = 1;//1 省 2 市 3 县区
	private int parentId;
	/**
	 * Null until onResume fills it; getCount treats null as an empty list.
	 */
	private ArrayList<AddressInfo> addressList;
	

	@Override
	protected String getLogTag() {
		return null;
	}

	@Override
	protected void initData(Bundle bundle) {
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		// The host must be a LocalAreaActivity, or this cast throws.
		areaActivity = (LocalAreaActivity)getActivity();

		this.inflater = LayoutInflater.from(areaActivity);
		View v =inflater.inflate(R.layout.area_layout,null);
		listView = (ListView)v.findViewById(R.id.listview);
		listView = (ListView)v.findViewById(R.id.listview);
		adapter = new AreaAdapter();
		listView.setAdapter(adapter);
		
		initListeners();
		
		return v;
	}
	
	/**
	 * 设置地区级别和上级地区编号
	 */
	public void setParams(int areaType,int parentId)
	{
		
		// Both values are read in onResume, so this must be called before the fragment resumes.
		this.areaType = areaType;
		this.parentId = parentId;
	}
	
	

	@Override
	public void onResume() {
		super.onResume();
		// Reloaded on every resume, so coming back to this level through the back stack fetches
		// the list again.
		addressList = areaActivity.getAddressList(areaType, parentId);
		// An empty level, for example a city with no districts, ends the picker right away with
		// whatever province and city were already set.
		if(addressList == null || addressList.size() <= 0)
			areaActivity.returnSelectedArea();
	}

	@Override
	public void onClick(View v)
	{
		
		switch(v.getId())
		{
		case R.id.btn_back://返回事件		
			
			// An empty back stack means this is the first level, so back closes the activity
			// instead of popping.
			if(getFragmentManager().getBackStackEntryCount() == 0)
				getActivity().finish();
			else
				getFragmentManager().popBackStack();
			break;
		}
		
	}
	
	/**
	 *  设置列表点击事件
	 * 
	 */
	private void initListeners()
	{
		listView.setOnItemClickListener(new AreaItemClickListener(this));
		
	}
	
	/**
	 * 
	 * 地区列表适配器  
	 *
	 */
	class AreaAdapter extends BaseAdapter{
		
		@Override
		public Object getItem(int position)
		{
			return getAddressInfo(position);
		}

		@Override
		public int getCount() 
		{
			return addressList == null?0:addressList.size();
		}

		public AddressInfo getAddressInfo(int position)
		{
			return addressList.get(position);
		}
	
		@Override
		public long getItemId(int position) 
		{
			return 0;
		}
		
		public String getCityName2(int index) {
			return getAddressInfo(index).getCityName();
		}

		public int getIndex2(int index) {
			return getAddressInfo(index).getIndex();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			ViewHolder vh = null;
			// Rows are recycled: a new row stores a ViewHolder as its tag, and a reused row gets
			// its holder back from that tag.
			if(convertView == null)
			{
				vh = new ViewHolder();
				convertView = inflater.inflate(R.layout.area_item,parent,false);
				vh.nameView = (TextView)convertView.findViewById(R.id.item_text);

				convertView.setTag(vh);
			}
			else
			{
				vh = (ViewHolder)convertView.getTag();
			}
			// Both branches set the drawable because a recycled row keeps whatever icon it was
			// last given.
			if(areaType == 2)//市级列表不显示向右的图标
			{
				vh.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
			else
			{
				vh.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.enter, 0);
			}
			vh.nameView.setText(getCityName2(position));

			return convertView;
		}
		class ViewHolder
		{
			TextView nameView;
		}		
		
	}
	
}
