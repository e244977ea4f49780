/*
 * Hosts two guide pages in a ViewPager under a radio-button tab bar and keeps the two in step.
 * Checking a button sets position and moves the pager. Swiping the pager sets position and checks
 * the matching button. That check fires the radio listener again, which then finds the pager
 * already on that page and stops, so the two listeners do not loop. Each time the fragment becomes
 * visible, it broadcasts the current position.
 */
package com.calrefen.online.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calrefen.online.R;
import com.calrefen.online.util.Logger2;

import java.util.ArrayList;

/**
 * 微淘导购Fragment
 *
 */
public class GuideFragment extends BaseFragment2 implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup tabGroup;
    private ViewPager viewPager;
    private RadioButton strategyButton;
    private RadioButton hotButton;
    private ArrayList<Fragment> fragments;
    /** 当前选中项 **/
    private int position = 0;

    /** 攻略选项卡 **/
    public final static int STRATEGY_TAB = 0;
    /** 热门选项卡 **/
    public final static int HOT_TAB = 1;

    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * Broadcasts only when the page becomes visible, not when it is hidden. The extra carries
     * position, 0 for STRATEGY_TAB or 1 for HOT_TAB, so a receiver can tell which sub-page is
     * showing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger2.debug("setUserVisibleHint GuideFragment = " + isVisibleToUser);
        if (isVisibleToUser) {
            Intent intent = new Intent("ACTION_GUIDE_FRAGMENT_VISIBY");
            intent.putExtra("position", position);
            activity.sendBroadcast(intent);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_guide, null);
        // initTabs runs before initViewPager, but onCheckedChanged only reads viewPager when a
        // button is checked later, and by then the pager has been set.
        initTabs(view);
        initViewPager(view);

        return view;
    }

    /**
     * 初始化标签
     * 
     * @param view
     */
    public void initTabs(View view) {

        tabGroup = (RadioGroup) view.findViewById(R.id.rg_shopping);
        strategyButton = (RadioButton) view.findViewById(R.id.radio_strategy);
        hotButton = (RadioButton) view.findViewById(R.id.radio_hot);

        tabGroup.setOnCheckedChangeListener(this);
    }

    /**
     * 初始化ViewPager组件
     * 
     * @param view
     */
    public void initViewPager(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.vp_shopping_viewpager);
        // List order defines the page indexes. Index 0 is the strategy page (STRATEGY_TAB) and
        // index 1 is the hot page (HOT_TAB). onCheckedChanged and onPageSelected both rely on this
        // order.
        fragments = new ArrayList<Fragment>();
        GuideSubjectFragment strategy = new GuideSubjectFragment();
        GuideGoodsHotFragment hot = new GuideGoodsHotFragment();
        fragments.add(strategy);
        fragments.add(hot);
        // The child fragment manager is used because the pages are fragments nested inside this
        // fragment.
        viewPager.setAdapter(new GuidePagerAdapter(getChildFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        // The listener is attached after setCurrentItem(0), so selecting the first page at setup
        // does not run onPageSelected.
        viewPager.setOnPageChangeListener(new GuidePageChangeListener());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A checkedId that matches neither button leaves position as it was.
        switch (checkedId) {
        case R.id.radio_strategy:
            position = STRATEGY_TAB;
            break;
        case R.id.radio_hot:
            position = HOT_TAB;
            break;
        }
        // This guard breaks the loop. When onPageSelected checks a button, this method runs with
        // position already equal to the pager's current item, so it does nothing.
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * 导购页面适配器
     *
     */
    public class GuidePagerAdapter extends FragmentPagerAdapter {

        /**
         * Holds the same list instance that initViewPager built. getItem(pos) simply returns the
         * prebuilt fragment at that index.
         */
        ArrayList<Fragment> fragments;

        public GuidePagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            this.fragments = list;
        }

        @Override
        public Fragment getItem(int pos) {
            return fragments.get(pos);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * ViewPage切换监听
     * 
     *
     */
    public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // The index is read from the pager rather than from arg0. The switch maps 0 and 1 back
            // to their radio ids. Checking a button fires onCheckedChanged, whose guard then does
            // nothing because the pager is already on that page.
            position = viewPager.getCurrentItem();
            switch (position) {
            case 0:
                tabGroup.check(R.id.radio_strategy);
                break;
            case 1:
                tabGroup.check(R.id.radio_hot);
                break;
            }
        }
    }

    /**
     * 标签选择监听接口
     * 
     *
     */
    interface TabSelectListener {

        /**
         * 当一个标签被选中时,回调<br>
         * 标签索引:0攻略,1热门
         * 
         * @param tabIndex
         *            标签索引
         */
        void onTabSelected(int tabIndex);
    }
}
