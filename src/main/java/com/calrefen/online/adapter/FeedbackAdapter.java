/*
 * Renders a feedback conversation as chat bubbles. Each row holds both a sender and a receiver
 * layout and shows one: messages whose user id matches currentUserId go on the sender side, all
 * others, including those with no user, go on the receiver side. Head image paths that are
 * relative get the image base URL put in front before loading. setFeedbacks replaces the list and
 * invalidates the data set.
 */
package com.calrefen.online.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.pojo.Feedback;
import com.ixtelin.client.model.pojo.User;
import com.ixtelin.service.util.SystemInfo;
import com.calrefen.online.R;
import com.calrefen.online.image.options.ImageOptionsFactory;

import java.util.List;

public class FeedbackAdapter extends BaseAdapter {
	private Context context;
	private List<Feedback> feedbacks;
	private DisplayImageOptions headIcon;
	/**
	 * Stays 0 until setCurrentUserId runs, so before then only a user whose id is 0 is placed on
	 * the sender side.
	 */
	private int currentUserId;

	public FeedbackAdapter(Context context , List<Feedback> feedbacks) {
		this.context = context;
		this.feedbacks = feedbacks;
		headIcon = ImageOptionsFactory.createHeadOptions(R.drawable.ic_headshow_default);
	}

	public void setCurrentUserId(int userId) { this.currentUserId = userId; }

	public void setFeedbacks(List<Feedback> feedbacks) {
		this.feedbacks = feedbacks;
		notifyDataSetInvalidated();
	}

	@Override
	public int getCount() { return feedbacks == null ? 0 : feedbacks.size(); }

	/**
	 * Unlike getCount, this and getItemId index the list directly and need it to be non-null.
	 */
	@Override
	public Object getItem(int position) { return feedbacks.get(position); }

	@Override
	public long getItemId(int position) { return feedbacks.get(position).getId(); }

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = View.inflate(context, R.layout.suggest_item, null);
			holder.senderLayout = (RelativeLayout) view.findViewById(R.id.suggest_sender_layout);
			holder.senderIcon = (ImageView) view.findViewById(R.id.sender_icon);
			holder.senderContent = (TextView) view.findViewById(R.id.sender_content);
			holder.receiveLayout = (RelativeLayout) view.findViewById(R.id.suggest_receive_layout);
			holder.receiveIcon = (ImageView) view.findViewById(R.id.receive_icon);
			holder.receiveContent = (TextView) view.findViewById(R.id.receive_content);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		Feedback feedback = feedbacks.get(position);
		if (feedback != null) {
			User user = feedback.getUser();
			if (user != null) {
				String iconUrl = user.getHeadshow();
				// Only non-blank paths not starting with "http" count as relative: "a/b.png"
				// becomes the base URL followed by "a/b.png", while a full http or https URL is
				// left alone.
				if (!TextUtils.isEmpty(iconUrl)
                        && iconUrl.trim().length() > 0 && !iconUrl.startsWith("http"))
					iconUrl = SystemInfo.IMAGE_BASE_URL + iconUrl;

				// Both layouts are switched on every bind because a recycled row may have shown
				// the other side.
				if (user.getId() == currentUserId) {
					holder.senderLayout.setVisibility(View.VISIBLE);
					holder.receiveLayout.setVisibility(View.GONE);
					ImageLoader loader = ImageLoader.getInstance();
					loader.displayImage(iconUrl, holder.senderIcon, headIcon);
					holder.senderContent.setText(feedback.getContent());
				} else {
					holder.senderLayout.setVisibility(View.GONE);
					holder.receiveLayout.setVisibility(View.VISIBLE);
					ImageLoader loader = ImageLoader.getInstance();
					loader.displayImage(iconUrl, holder.receiveIcon, headIcon);
					holder.receiveContent.setText(feedback.getContent());
				}
			} else {
				holder.senderLayout.setVisibility(View.GONE);
				holder.receiveLayout.setVisibility(View.VISIBLE);
				holder.receiveContent.setText(feedback.getContent());
				// Cancels any load still pending on the recycled receiver icon so it cannot
				// replace the default head image.
				ImageLoader.getInstance().cancelDisplayTask(holder.receiveIcon);
				holder.receiveIcon.setImageResource(R.drawable.ic_headshow_default);
			}
		}
		return view;
	}

	public class ViewHolder{
		RelativeLayout senderLayout;
		ImageView senderIcon;
		TextView senderContent;
		RelativeLayout receiveLayout;
		ImageView receiveIcon;
		TextView receiveContent;
	}
}
