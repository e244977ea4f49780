/*
 * Shows a list of comments, each with the author's head image, display name, text and creation
 * time. setComments replaces the list and invalidates the data set so the view rebuilds. getCount,
 * getComment and getItemId cope with a null list or a position past the end, giving 0, null or the
 * position. The author's name falls back from nickname to phone to a fixed string.
 */
package com.calrefen.online.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.pojo.Comment;
import com.ixtelin.client.model.pojo.User;
import com.calrefen.online.R;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.image.options.ImageOptionsFactory;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

	private BaseActivity host;
	private List<Comment> comments;
	private LayoutInflater inflater;
	private DisplayImageOptions loader;

	public CommentAdapter() { }

	public CommentAdapter(BaseActivity host, List<Comment> comments) {
		this.host = host;
		this.comments = comments;
		this.inflater = LayoutInflater.from(host);
		loader = ImageOptionsFactory.createHeadOptions(R.drawable.ic_headshow_default);
	}

	/**
	 * notifyDataSetInvalidated tells the list the old data is no longer valid, not just changed.
	 */
	public void setComments(List<Comment> comments) {
		this.comments = comments;
		notifyDataSetInvalidated();
	}

	@Override
	public int getCount() { return comments == null ? 0 : comments.size(); }

	@Override
	public Object getItem(int position) { return getComment(position); }

	/**
	 * Returns null instead of throwing when the list is null or the position is past its end;
	 * negative positions are not checked.
	 */
	public Comment getComment(int position) {
		return comments != null && comments.size() > position ? comments.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Uses the comment's own id when one exists, else the position: position 5 in a 3-item
		// list yields 5.
		return comments != null && comments.size() > position ? comments.get(position).getId() : position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder = null;

		if (view == null) {
			holder = new ViewHolder();
			view = View.inflate(host , R.layout.comment_item , null);
			holder.commentIcon = (ImageView) view.findViewById(R.id.comment_icon);
			holder.commentName = (TextView) view.findViewById(R.id.comment_name);
			holder.commentDes = (TextView) view.findViewById(R.id.comment_des);
			holder.commentTime = (TextView) view.findViewById(R.id.comment_time);
			view.setTag(holder);
		} else
			holder = (ViewHolder) view.getTag();

		// When no comment exists at this position, the row is returned without setting any of its
		// views.
		Comment comment = getComment(position);
		if (comment != null) {
			User user = comment.getUser();
			if (user != null) {
				String userName = user.getNickname();
				ImageLoader loader2 = ImageLoader.getInstance();
				loader2.displayImage(host.buildImageUrl(user.getHeadshow()) , holder.commentIcon , loader);

				// A name of only spaces counts as empty, because trim leaves length 0, so the
				// phone is tried next and then the fixed fallback.
				if (TextUtils.isEmpty(userName) || userName.trim().length() <= 0) {
					userName = user.getPhone();
					if (TextUtils.isEmpty(userName) || userName.trim().length() <= 0)
						userName = "匿名";
				}
				holder.commentName.setText(userName);
			}
			// Content and time are set whether or not the comment has a user.
			holder.commentDes.setText(comment.getContent());
			holder.commentTime.setText(comment.getCreatetime());
		}
		return view;
	}

	public class ViewHolder {
		ImageView commentIcon;
		TextView commentName;
		TextView commentDes;
		TextView commentTime;
	}
}
