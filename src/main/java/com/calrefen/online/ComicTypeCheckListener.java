/*
 * Maps each category tab to a material category number, then reloads the materials for that number
 * and refreshes the grid layout.
 */
package com.calrefen.online;

import android.widget.RadioGroup;

/**
 * 切换分类
 *
 */
class ComicTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
	final MadeComicActivity activity;

	ComicTypeCheckListener(MadeComicActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(RadioGroup group, int id) {
		// 每个标签对应的素材分类序号
		switch(id) {
		
			case R.id.radio_made_comic_sex:
				activity.category = 0;
				break;
			
			case R.id.radio_made_comic_face:
				activity.category = 1;
				break;

			case R.id.radio_made_comic_hair:
				activity.category = 8;
				break;

			case R.id.radio_made_comic_eyebrow:
				activity.category = 2;
				break;

			case R.id.radio_made_comic_eyes:
				activity.category = 3;
				break;

			case R.id.radio_made_comic_nose:
				activity.category = 5;
				break;

			case R.id.radio_made_comic_beard:
				activity.category = 7;
				break;

			case R.id.radio_made_comic_mouth:
				activity.category = 4;
				break;

			case R.id.radio_made_comic_style:
				activity.category = 9;
				break;

			case R.id.radio_made_comic_ornament:
				activity.category = 6;
				break;
		}
		
		activity.loadMaterials(activity.category);
	
		activity.updateGridLayout();

	}
}
