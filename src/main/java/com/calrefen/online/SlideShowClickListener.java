/*
 * Opens the image viewer when a slide is tapped. It passes the tapped index, the goods item's
 * picture list, the goods item and the detail screen's position.
 */
package com.calrefen.online;

import com.calrefen.online.widget.SlideShowView;

import java.util.ArrayList;

class SlideShowClickListener implements SlideShowView.ItemClickListener {
    final CommunityGoodsDetail detail;

    SlideShowClickListener(CommunityGoodsDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onItemSelected(int position) {
        ImageShow.launch(detail, position, (ArrayList)(detail.goods.getPicPath()), detail.goods, detail.position);
    }
}
