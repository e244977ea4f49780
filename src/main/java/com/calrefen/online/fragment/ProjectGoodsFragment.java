/*
 * Renders one guide item as either a subject card or a goods card, chosen by which constructor
 * built the fragment. createView inflates one layout holding both cards and binds both sets of
 * views. It fills only the card that matches isSubject and hides the other. For goods, the next
 * button opens either a puzzle through the host's showItemDetail or the GoodsDetail page,
 * depending on the goods type.
 */
package com.calrefen.online.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.pojo.GuideGoods;
import com.ixtelin.client.model.pojo.GuideSubject;
import com.calrefen.online.GoodsDetail;
import com.calrefen.online.R;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.util.TextUtil;

/**
 * 专题或商品项
 */

public class ProjectGoodsFragment extends BaseFragment2 implements View.OnClickListener{

	/**
	 * Decides which card is shown; only the constructors set it.
	 */
	private boolean isSubject = false;
	private GuideGoods goods;
	/**
	 * Built only in the goods constructor; subject cards show no image and so never use it.
	 */
	private DisplayImageOptions imageOptions;
	private GuideSubject subject;
	
	private RelativeLayout subjectLayout;
	private TextView subjectTitle;
	private TextView subjectContent;
	private TextView countView;
	private TextView eyesView;
	
	private  RelativeLayout goodsLayout;
	private ImageView goodsImage;
	private TextView goodsTitle;
	private TextView goodsDes;
	private TextView goodsPrice;
	private TextView goodsNext;
	
	/**
	 * With this constructor isSubject stays false and goods stays null, so the goods card is shown
	 * unfilled and its next button gets no listener. Android also uses this constructor when it
	 * recreates a fragment.
	 */
	public ProjectGoodsFragment()
	{
	}
	
	
	
	/**
	 * 商品
	 * @param goods
	 */
	public ProjectGoodsFragment(GuideGoods goods)
	{
		isSubject = false;
		this.goods = goods;
		imageOptions = ImageOptionsFactory.createOptions(R.drawable.bg_goods_icon_default);
	}
	
	/**
	 * 专题
	 * @param subject
	 */
	public ProjectGoodsFragment(GuideSubject subject)
	{
		isSubject = true;
		this.subject = subject;
	}
	
	@Override
	protected String getLogTag() {
		return null;
	}

	@Override
	protected void initData(Bundle bundle) 
	{
	}
	
	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,Bundle bundle) {
		View v = inflater.inflate(R.layout.view_project_goods_item, null);
		// Both cards are bound whatever the type, so both layout fields are non-null before the
		// visibility switch below.
		bindSubject(v);
		bindGoods(v);
		if(isSubject)
		{
			subjectLayout.setVisibility(View.VISIBLE);
			goodsLayout.setVisibility(View.GONE);
		}
		else
		{
			subjectLayout.setVisibility(View.GONE);
			goodsLayout.setVisibility(View.VISIBLE);
		}
		return v;
	}
	
	/**
	 *  初始化商品
	 * 
	 */
	private void bindGoods(View v)
	{
		goodsLayout = (RelativeLayout)v.findViewById(R.id.layout_item);
		goodsImage = (ImageView)v.findViewById(R.id.image);
		goodsTitle = (TextView)v.findViewById(R.id.text_title);
		goodsDes = (TextView)v.findViewById(R.id.text_des);
		goodsPrice = (TextView)v.findViewById(R.id.text_price);
		goodsNext = (TextView)v.findViewById(R.id.text_next);
		if(!isSubject && goods != null)
		{

			// The picture path is turned into a full URL by the host before it is loaded.
			ImageLoader.getInstance().displayImage(activity.buildImageUrl(goods.getPicPath()), goodsImage, imageOptions);
			goodsTitle.setText(goods.getName());
			goodsDes.setText(goods.getSummary());
			// Shows the yen sign plus the double value, so 12.5 becomes ¥12.5 and 10 becomes
			// ¥10.0.
			goodsPrice.setText("¥"+goods.getPrice().doubleValue());
			// Only real goods get a listener on the next button, so onClick runs only when goods
			// is set.
			goodsNext.setOnClickListener(this);
		}
		
	}
	
	/**
	 *  初始化专题
	 * 
	 */
	private void bindSubject(View v)
	{
		subjectLayout = (RelativeLayout)v.findViewById(R.id.first_page_layout);
		subjectTitle = (TextView)v.findViewById(R.id.subject_title);
		subjectContent = (TextView)v.findViewById(R.id.subject_content);
		countView = (TextView)v.findViewById(R.id.tv_item_count);
		eyesView = (TextView)v.findViewById(R.id.tv_item_eyes);
		if(isSubject && subject != null)
		{
			subjectTitle.setText(subject.getName());
			subjectContent.setText(TextUtil.formatText(subject.getDes()));
			// The goods count and the hit count are each formatted into their own string resource
			// with String.format.
			countView.setText(String.format(context.getResources().getString(R.string.subject_goods_count), subject.getGoodsNum()));
			eyesView.setText(String.format(context.getResources().getString(R.string.subject_hit_count), subject.getHits()));
		}
	}
	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
		case R.id.text_next://点击下一步
			int type = goods.getGoodsType();
			// goodsType 1 opens the puzzle with itemId parsed as a long, and a non-numeric id
			// throws NumberFormatException. Type 2 opens GoodsDetail with the goods id in the
			// "goods_id" extra. Any other type does nothing.
			if(type == 1)
			{//跳到拼图
				activity.showItemDetail(Long.parseLong(goods.getItemId()),goods.getItemType());
			}
			else if(type == 2)
			{//跳到商品详情
				Intent intent = new Intent(activity,GoodsDetail.class);
				intent.putExtra("goods_id", goods.getGoodsId());
				activity.startActivity(intent);
			}
			break;
		}
		
	}
}
