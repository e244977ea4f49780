/*
 * Screen that lists feedback entries and lets the user submit a new one. Each list request goes to
 * ServiceFactory with a FeedbackListCallBack, and each submission goes with a
 * FeedbackCommitCallBack; both callbacks post to the handler, and handleMessage routes the
 * messages by their code. pageIndex is shared with FeedbackRefreshListener, which moves it before
 * calling loadFeedbacks, and the list handler rolls it back when a later page fails. A successful
 * submission resets to page 0 and reloads.
 */
package com.calrefen.online.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixtelin.client.model.message.FeedBackListResp;
import com.ixtelin.client.model.message.FeedBackListRespBody;
import com.ixtelin.client.model.message.FeedBackResp;
import com.ixtelin.client.model.message.FeedBackRespBody;
import com.ixtelin.client.model.pojo.Feedback;
import com.ixtelin.client.model.pojo.Page;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.R;
import com.calrefen.online.adapter.FeedbackAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FeedbackFragment extends
        BaseFragment2 implements View.OnClickListener {

    private PullToRefreshListView listView;
	private FeedbackAdapter feedbackAdapter;
	/**
	 * Package-private so that FeedbackRefreshListener can check whether anything has been loaded.
	 */
	List<Feedback> feedbackList;
	/**
	 * Page number that loadFeedbacks turns into an index of pageIndex * 10.
	 */
	int pageIndex = 0;
	private EditText inputEdit;
	private Button submitButton;
	private String content;
	/**
	 * Created on the first load and then reused, with only its index changing.
	 */
	private Page page;

	@Override
    protected String getLogTag() {
        // Returning null makes BaseFragment2 log under its default tag.
        return null;
    }

	@Override
	protected void initData(Bundle bundle) {
        // Panning keeps the input field visible when the keyboard opens, and the keyboard starts
        // hidden.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
	    View view = inflater.inflate(R.layout.fragment_suggest, null);
		initViews(view);
		// The first load starts while the view is built, and it shows the activity's loading
		// message.
		loadFeedbacks(true);
		return view;
	}

    //初始化组件(自定义监听器)
	private void initViews(View view) {
		listView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_scrollview);
		inputEdit = (EditText) view.findViewById(R.id.edit_suggest);
		submitButton = (Button) view.findViewById(R.id.btn_commit);
		submitButton.setOnClickListener(this);
        View setbgView = view.findViewById(R.id.layout_root);
        // A tap on the root layout hides the keyboard in onClick.
        setbgView.setOnClickListener(this);

		// handleFeedbackList later hands each loaded list to this adapter through setFeedbacks.
		feedbackAdapter = new FeedbackAdapter(activity, feedbackList);
		feedbackAdapter.setCurrentUserId(activity.userId);
		listView.setAdapter(feedbackAdapter);
		initRefreshView();
	}

	private  void initRefreshView(){
		//  下拉相关
		listView.setPullLabel("");
		listView.setRefreshingLabel("");
		listView.setReleaseLabel("");

		// Set a listener to be invoked when the list should be refreshed.
		listView.setOnRefreshListener(new FeedbackRefreshListener(this));

	}

	void loadFeedbacks(boolean isFirst) {
	    if(isFirst){
			activity.showLoadingMessage(null);
		}
        if (page == null) {
            page = new Page(0, 10);
        } else {
            // For example, pageIndex 2 asks from index 20; the first call uses the Page created
            // with index 0 instead.
            page.setIndex(pageIndex * 10);
        }
        ServiceFactory.getFeedBackListService().asyncObtainFeedBackList(page, new FeedbackListCallBack(this));

	}

	private void submitFeedback(){
		content = inputEdit.getText().toString();
		// Empty input, as judged by the activity's isEmptyString, sends nothing and shows no
		// loading message.
		if(!activity.isEmptyString(content)) {
			activity.showLoadingMessage(null);
			// handleCommitResult dismisses the loading message shown above.
			ServiceFactory.getFeedBackService().asyncObtainFeedBack(activity.userId, content, new FeedbackCommitCallBack(this));
		}
	}

	@Override
	protected void handleMessage(Message msg) {
		// The codes match those set by FeedbackListCallBack and FeedbackCommitCallBack; any other
		// code is ignored.
		switch (msg.what){
			case 554766665:
				handleFeedbackList(msg);
				break;

			case 554766664:
				handleCommitResult(msg);
				break;
		}
	}

	private void handleFeedbackList(Message msg) {
	    // The loading message and the pull animation end whatever the response holds.
	    activity.dismissLoading();
		listView.onRefreshComplete();
		FeedBackListResp resp = (FeedBackListResp) msg.obj;
		if (resp != null) {
			FeedBackListRespBody body = resp.getBody();
			if (activity.isStatusOk(body)) {

				List<Feedback> feedbacks = body.getFeedbacks();
				if (feedbacks != null && feedbacks.size() > 0) {
					// Entries in the received page are put in ascending createtime order before
					// they are merged.
					Collections.sort(feedbacks,new FeedbackTimeComparator());
					if (pageIndex == 0) {
						// Page 0 replaces the whole list.
						feedbackList = feedbacks;
					} else {
						if (feedbackList == null) {
							feedbackList = new ArrayList<Feedback>();
						}
						// Later pages go in at the front: for example, a shown list [c, d] and a
						// page [a, b] become [a, b, c, d].
						feedbackList.addAll(0,feedbacks);
					}
				}
				// This also runs when the page was empty, handing the adapter the unchanged list.
				feedbackAdapter.setFeedbacks(feedbackList);
			} else if (pageIndex > 0) {
				// A failed later page is asked for again on the next pull.
				pageIndex -= 1;
			}
		} else if (pageIndex > 0) {
			// A null response also rolls back a later page; a failed page 0 leaves pageIndex at 0.
			pageIndex -= 1;
		}
	}

	private void handleCommitResult(Message msg) {
		activity.dismissLoading();
		FeedBackResp resp = (FeedBackResp) msg.obj;
		if (resp != null) {
			FeedBackRespBody body = resp.getBody();
			if (activity.isStatusOk(body)) {
				// Only a successful submission clears the input and reloads from page 0; on
				// failure the typed text stays.
				inputEdit.setText(null);
				 pageIndex = 0;
				loadFeedbacks(true);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btn_commit:
				submitFeedback();
				break;
            case  R.id.layout_root:
                // Hides the cursor and the keyboard; the switch has no default, so clicks on other
                // views do nothing.
                inputEdit.setCursorVisible(false);
                System.out.println("onclick????????????????");
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView()
                        .getWindowToken(), 0);
        }
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	public class FeedbackTimeComparator implements Comparator{

		@Override
		public int compare(Object lhs, Object rhs) {
			// The casts require the list to hold only Feedback entries.
			return compareByCreateTime((Feedback)lhs,(Feedback)rhs);
		}

		public int compareByCreateTime(Feedback lhs, Feedback rhs){
			// The order follows the compareTo of the createtime values.
			return lhs.getCreatetime().compareTo(rhs.getCreatetime());
		}
	}


}
