/*
 * Runnable that sets its pager's scroll state to 0 and then repopulates the pager's pages.
 */
package com.calrefen.online.slideimage;

class ScrollResetTask  implements Runnable {
    final ViewPagerEx viewPager;

    ScrollResetTask(ViewPagerEx viewPager){
        this.viewPager = viewPager;
    }

    @Override
    public void run() {
        viewPager.setScrollState(0);
        viewPager.populate();
    }
}
