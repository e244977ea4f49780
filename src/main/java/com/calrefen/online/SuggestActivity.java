/*
 * Lets the user post feedback and read the feedback thread in a pull-to-refresh list. Pages of 10
 * come from the feedback list service through message 554766665. Each page is sorted by creation
 * time, oldest first; page 0 replaces the list, and later pages are put ahead of it, so older
 * entries appear above. Non-empty text is posted through message 554766664, and a good reply
 * clears the input and reloads from page 0.
 */
package com.calrefen.online;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixtelin.client.model.message.FeedBackListResp;
import com.ixtelin.client.model.message.FeedBackListRespBody;
import com.ixtelin.client.model.message.FeedBackResp;
import com.ixtelin.client.model.pojo.Feedback;
import com.ixtelin.client.model.pojo.Page;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.adapter.FeedbackAdapter;
import com.calrefen.online.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 意见反馈界面
 */
public class SuggestActivity extends BaseActivity implements View.OnClickListener {

    private PullToRefreshListView listView;
    private EditText suggestInput;
    private Button commitButton;
    private FeedbackAdapter adapter;

    List<Feedback> feedbacks;

    private Page page;
    private String content;

    /**
     * Page number; the offset sent is pageIndex × 10.
     */
    int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_suggest);

        setTitleWithBack(getString(R.string.settings_feedback), R.drawable.icon_back);
        setActionBarVisibility(0);

        loadFeedbacks(true);

        initViews();
    }

    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_scrollview);

        suggestInput = (EditText) findViewById(R.id.edit_suggest);

        commitButton = (Button) findViewById(R.id.btn_commit);
        commitButton.setOnClickListener(this);
        findViewById(R.id.layout_root).setOnClickListener(this);

        adapter = new FeedbackAdapter(this, feedbacks);
        adapter.setCurrentUserId(userId);

        listView.setAdapter(adapter);

        setupPullRefresh();
    }

    private void setupPullRefresh() {
        listView.setPullLabel("");
        listView.setRefreshingLabel("");
        listView.setReleaseLabel("");

        listView.setOnRefreshListener(new SuggestRefreshListener(this));
    }

    /**
     * The first call creates Page(0, 10). Later calls set the offset from pageIndex, so pageIndex
     * 3 asks from item 30.
     */
    void loadFeedbacks(boolean isLoadingVisible) {
        if (isLoadingVisible) {
            showLoadingMessage(null);
        }

        if (page == null) {
            page = new Page(0, 10);
        } else {
            page.setIndex(pageIndex * 10);
        }

        ServiceFactory.getFeedBackListService().asyncObtainFeedBackList(page, new FeedBackListCallBack(this));
    }

    /**
     * The text is kept in content before the check, and empty input sends nothing and shows no
     * loading message.
     */
    private void submitFeedback() {
        content = suggestInput.getText().toString();
        if (isEmptyString(content)) {
            return;
        }
        showLoadingMessage(null);
        ServiceFactory.getFeedBackService().asyncObtainFeedBack(userId, content, new FeedBackCallBack(this));
    }

    @Override
    public boolean handleUiMessage(Message msg) {
        switch (msg.what) {
            case 554766664:
                onSuggestSubmitted(msg);
                break;
            case 554766665:
                onFeedbackListLoaded(msg);
                break;
        }
        return super.handleUiMessage(msg);
    }

    /**
     * Later pages are inserted whole at the front. With a current list [t5, t6] and a page [t2,
     * t1], sorting gives [t1, t2] and the list becomes [t1, t2, t5, t6]. An empty later page adds
     * nothing and leaves pageIndex as it is.
     */
    private void onFeedbackListLoaded(Message msg) {
        dismissLoading();
        listView.onRefreshComplete();

        FeedBackListResp feedBackListResp = (FeedBackListResp) msg.obj;
        if (feedBackListResp != null) {
            FeedBackListRespBody body = feedBackListResp.getBody();
            if (isStatusOk(body)) {
                List<Feedback> feedbacks2 = body.getFeedbacks();
                if (feedbacks2 != null && feedbacks2.size() > 0) {
                    Collections.sort(feedbacks2, new FeedbackTimeComparator());

                    if (pageIndex == 0) {
                        feedbacks = feedbacks2;
                    } else {
                        if (feedbacks == null) {
                            feedbacks = new ArrayList<Feedback>();
                        }

                        feedbacks.addAll(0, feedbacks2);
                    }
                }
                adapter.setFeedbacks(feedbacks);
            } else if (pageIndex > 0) {
                // A failed later page is asked for again on the next pull.
                pageIndex -= 1;
            }
        } else if (pageIndex > 0) {
            pageIndex -= 1;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                submitFeedback();
                break;
            // A tap on the root layout hides the cursor and closes the soft keyboard of the
            // focused view.
            case R.id.layout_root:
                suggestInput.setCursorVisible(false);
                System.out.println("onclick????????????????");
                InputMethodManager manager = ((InputMethodManager) this.getSystemService(
                        Context.INPUT_METHOD_SERVICE));
                manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);

                break;
        }
    }

    /**
     * Only a good status clears the input and resets to page 0. Otherwise the typed text stays so
     * it can be sent again.
     */
    private void onSuggestSubmitted(Message msg) {
        dismissLoading();
        FeedBackResp feedBackResp = (FeedBackResp) msg.obj;
        if (feedBackResp != null) {
            if (isStatusOk(feedBackResp.getBody())) {
                suggestInput.setText(null);

                pageIndex = 0;
                loadFeedbacks(true);
            }
        }
    }

    /**
     * Raw Comparator that casts both arguments to Feedback and orders them by creation time
     * ascending, using the compareTo of getCreatetime's type.
     */
    public class FeedbackTimeComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            return compareCreateTime((Feedback) o1, (Feedback) o2);
        }

        public int compareCreateTime(Feedback f1, Feedback f2) {
            return f1.getCreatetime().compareTo(f2.getCreatetime());
        }
    }
}
