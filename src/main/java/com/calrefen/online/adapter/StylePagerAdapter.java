/*
 * Pages through styles, one SimilarGoodsFragment per style, built with that style's id and titled
 * with its name. A null or empty list gives zero pages; getItem and getPageTitle index the list
 * and need a valid position. FragmentPagerAdapter calls getItem only when a page's fragment is not
 * already held by the manager.
 */
package com.calrefen.online.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.ixtelin.client.model.pojo.StyleFirst;
import com.calrefen.online.fragment.SimilarGoodsFragment;

import java.util.List;

public class StylePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    public final static int PAGE_COUNT = 4;

    List<StyleFirst> styles;

    public StylePagerAdapter(android.support.v4.app.FragmentManager fm, Context context, List<StyleFirst> styles) {
        super(fm);
        this.styles = styles;
    }

    @Override
    public Fragment getItem(int position) {
        Log.e("xxx", "Fragment getItem" + position );
        return SimilarGoodsFragment.newInstance(styles.get(position).getId());
    }

    @Override
    public int getCount() {
        return  styles == null || styles.size() == 0 ? 0 : styles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return styles.get(position).getName();
    }
}
