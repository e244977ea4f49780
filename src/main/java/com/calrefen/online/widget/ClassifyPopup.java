/*
 * Shows a full-screen popup holding a grid of GuideFirst entries over a half-transparent black
 * background. The entries reach the grid's adapter through setGuides. Tapping an entry starts
 * GuideSecondActivity with that entry in the "guide_first" extra, then closes the popup. Tapping
 * the pop_layout view also closes it, through a PopupDismissListener.
 */
package com.calrefen.online.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.ixtelin.client.model.pojo.GuideFirst;
import com.calrefen.online.GuideSecondActivity;
import com.calrefen.online.R;
import com.calrefen.online.adapter.GuideFirstAdapter;

import java.util.List;

public class ClassifyPopup extends PopupWindow implements AdapterView.OnItemClickListener{
	private View contentView;
	private Context context;
	private List<GuideFirst> guides;
	private GuideFirstAdapter adapter;
	
	private GridView gridView;
	public ClassifyPopup(Activity context) {
		super(context);
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.pop_guide_classfy, null);

		// The popup's size is taken from the default display's full height and width, so the popup
		// covers the whole screen.
		int h = context.getWindowManager().getDefaultDisplay().getHeight();
		int w = context.getWindowManager().getDefaultDisplay().getWidth();
		
		gridView = (GridView) contentView.findViewById(R.id.grid);
		// guides has not been set at this point; the adapter receives its entries later, through
		// setGuides.
		adapter = new GuideFirstAdapter(context, guides);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);

		// 设置弹出窗体的View
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(w);
		// 设置弹出窗体的高
		this.setHeight(h);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.mystyle);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0x7F000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// 点击pop_layout时关闭弹出框
		
		contentView.findViewById(R.id.pop_layout).setOnClickListener(new PopupDismissListener(this));
	}
	
	/**
	 * Keeps the list and hands the same list to the adapter, which the grid reads its cells from.
	 */
	public void setGuides(List<GuideFirst> guides){
		this.guides = guides;
		adapter.setGuideFirsts(guides);
	}

	/**
	 * The entry is looked up in the adapter by the tapped position. The activity is started from
	 * the Activity given to the constructor, and the popup is dismissed after the launch.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(context, GuideSecondActivity.class);
		intent.putExtra("guide_first", adapter.getGuideFirst(position));
		context.startActivity(intent);
		
		dismiss();
	}

}
