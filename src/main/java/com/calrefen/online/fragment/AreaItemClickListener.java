/*
 * Routes area-list taps by level. A province or city tap stores the name on LocalAreaActivity and
 * opens a new AreaFragment for the next level, keyed by the tapped entry's index. A district tap
 * stores the name and returns the full selection.
 */
package com.calrefen.online.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * 地区选择item项点击事件
 */
class AreaItemClickListener implements AdapterView.OnItemClickListener{

	final AreaFragment owner;

	AreaItemClickListener(AreaFragment owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		String cityName = owner.adapter.getCityName2(position);
		int index = owner.adapter.getIndex2(position);
		// Any areaType other than 1, 2 or 3 does nothing.
		if(owner.areaType == 1)
		{
			owner.areaActivity.setProvince(cityName);
			//进入城市列表
			AreaFragment fragment = new AreaFragment();
			fragment.setParams(2,index);
			owner.areaActivity.switchFragment(fragment);
		}
		else if(owner.areaType == 2)
		{
			owner.areaActivity.setCity(cityName);
			//进入县区列表
			AreaFragment fragment = new AreaFragment();
			fragment.setParams(3,index);
			owner.areaActivity.switchFragment(fragment);
		}
		else if(owner.areaType == 3)
		{
			owner.areaActivity.setZone(cityName);
			owner.areaActivity.returnSelectedArea();
		}
		
	}

}
