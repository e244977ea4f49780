/*
 * Binds a list of Goods to the rows of the MyWorks screen and routes row taps back to that
 * activity. getView reuses one ViewHolder per recycled row view and attaches fresh listeners that
 * carry the row position and, for praise, share and comments, the Goods itself. Deleting goes
 * through a confirm dialog whose DeleteWorksCallback then calls requestDeleteWork. Edit, praise,
 * share and comment taps call the activity directly.
 */
package com.calrefen.online.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.pojo.Goods;
import com.calrefen.online.MyWorks;
import com.calrefen.online.R;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.util.DialogUtils;

import java.util.List;

public class MyWorksAdapter extends BaseAdapter {
    public class ViewHolder {
        ImageView icon;
        TextView deleteView;
        TextView editView;
        TextView description;
        TextView upCount;
        TextView shareCount;
        TextView commentCount;
    }

    /**
     * Host screen; the listener classes in this package reach the activity through this
     * package-private field.
     */
    MyWorks activity;
    private List<Goods> goodsList;
    private DisplayImageOptions imageOptions;

    /**
     * Leaves every field null; only the two-argument constructor sets up the host and the image
     * options that getView uses.
     */
    public MyWorksAdapter() {
    }

    public MyWorksAdapter(MyWorks myWorks, List<Goods> goodsList) {
        super();
        activity = myWorks;
        this.goodsList = goodsList;
        imageOptions = ImageOptionsFactory.createOptions(R.drawable.bg_blank);
    }

    public void setData(List<Goods> goodsList) {
        this.goodsList = goodsList;
        // Invalidation tells attached views that the old data is no longer valid, rather than only
        // changed.
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so no rows are shown.
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return getGoods(position);
    }

    public Goods getGoods(int position) {
        // No null or bounds check here, so callers must pass a position below getCount.
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return goodsList.get(position).getId();
    }

    public int getGoodsId(int position) {
        // Returns 0 for a null list or a position past the end instead of throwing.
        return goodsList != null && goodsList.size() > position ? goodsList.get(position).getId() : 0;
    }

    /**
     * Confirming passes this position to the activity's requestDeleteWork.
     */
    final void showDeleteDialog(int position) {
        DialogUtils.showConfirmDialog(activity, activity.getString(R.string.dialog_title), 
                activity.getString(R.string.dialog_msg_del_works), activity.getString(R.string.sure), activity.getString(R.string.cancel), 
                new DeleteWorksCallback(this, position));
    }

    /**
     * Returns the element at i, or 0 when the list is null or too short to hold index i.
     */
    private int getIntAt(List<Integer> list, int i) {
        int j;
        if (list == null || list.size() <= i) {
            j = 0;
        } else {
            j = list.get(i).intValue();
        }
        return j;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder viewHolder;
        // Child views are inflated and looked up only for a new row; recycled rows reuse the
        // holder stored in their tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(activity, R.layout.view_my_works_item, null);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_item_user_icon);
            viewHolder.description = (TextView) convertView.findViewById(R.id.tv_works_des);
            viewHolder.deleteView = (TextView) convertView.findViewById(R.id.tv_del);
            viewHolder.editView = (TextView) convertView.findViewById(R.id.tv_edit);
            viewHolder.upCount = (TextView) convertView.findViewById(R.id.tv_works_up_count);
            viewHolder.shareCount = (TextView) convertView.findViewById(R.id.tv_share_count);
            viewHolder.commentCount = (TextView) convertView.findViewById(R.id.tv_comment_count);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Goods goods = getGoods(position);
        if (goods != null) {
            List<String> goodsPicPaths = goods.getPicPath();
            // Only the first picture path is loaded. When there is none, the default loading icon
            // replaces whatever image the recycled view last showed.
            if (goodsPicPaths != null && !goodsPicPaths.isEmpty()) {
                ImageLoader.getInstance().displayImage(activity.buildImageUrl(goodsPicPaths.get(0)), viewHolder.icon, imageOptions);
            } else {
                viewHolder.icon.setImageResource(R.drawable.icon_loading_default);
            }
            viewHolder.description.setText(goods.getName());
            viewHolder.shareCount.setText(goods.getShares() + "");
            viewHolder.upCount.setText(goods.getPraises() + "");
            viewHolder.commentCount.setText(goods.getComments() + "");
            boolean up = goods.isUp();
            // A true isUp gives the red praise icon and a false one the white icon, both drawn
            // above the count in the top drawable slot.
            if (up) {
                viewHolder.upCount.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_praise_red, 0, 0);
            } else {
                viewHolder.upCount.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_white_zan, 0, 0);
            }
            // Listeners are rebuilt on every bind so that each one holds this row's position and
            // Goods, not those of the row this view showed before.
            viewHolder.deleteView.setOnClickListener(new WorksDeleteClickListener(this, position));
            viewHolder.editView.setOnClickListener(new WorksEditClickListener(this, position));
            viewHolder.upCount.setOnClickListener(new WorksPraiseClickListener(this, goods, position));
            viewHolder.shareCount.setOnClickListener(new WorksShareClickListener(this, position, goods));
            viewHolder.commentCount.setOnClickListener(new WorksCommentClickListener(this, position, goods));
        }
        return convertView;
    }
}
