/*
 * Shows search suggestions in sections, with hot keywords from the server and the local search
 * history, and opens SearchDetails for a chosen keyword. Creating the screen requests the hot
 * list. Its handler fills sections, adds the history and renders everything. A search posts event
 * 4098, which stores the keyword in DatabaseHelper and reloads the history into sections. The
 * screen is redrawn only on the next onResume, because onPause sets needRefresh.
 */
package com.calrefen.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.client.model.message.HotSearchResp;
import com.ixtelin.client.model.message.HotSearchRespBody;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.data.local.DatabaseHelper;
import com.calrefen.online.event.ServiceRequest;
import com.calrefen.online.util.ToastUtil;
import com.calrefen.online.widget.AddContactsViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout resultContainer;
    private EditText keywordInput;
    /**
     * Maps a section title to its keywords. Because it is a HashMap, renderSections shows the
     * sections in key-set order, not insertion order.
     */
    HashMap<String, List<String>> sections;
    /**
     * Set by onPause and consumed by onResume, so sections changed while this screen is hidden are
     * redrawn on return.
     */
    private boolean needRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search);
        showLoadingMessage(null);
        initViews();
        requestHotSearch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(needRefresh){
            renderSections();
            needRefresh = false;
        }
    }

    private void initViews() {
        resultContainer = (LinearLayout) findViewById(R.id.list_contains_view);
        keywordInput = (EditText) findViewById(R.id.tv_title);
        findViewById(R.id.bt_back).setOnClickListener(this);
        findViewById(R.id.bt_search).setOnClickListener(this);
    }

    /**
     * 请求热词列表接口
     */
    private void requestHotSearch() {
        showLoadingMessage(null);
        ServiceFactory.getHotSearchService().asyncObtainHotSearch(new HotSearchCallBack(this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 554766617:
            onHotSearchLoaded(msg);
            break;

        default:
            break;
        }
        return super.handleMessage(msg);
    }

    /**
     * History is loaded and rendered even when the response is null or failing, so local history
     * still shows. When the hot list is empty, the earlier sections are kept rather than cleared.
     */
    private void onHotSearchLoaded(Message msg) {
        dismissLoading();
        HotSearchResp resp = (HotSearchResp) msg.obj;
        if(resp != null){
            HotSearchRespBody body = resp.getBody();
            if(isStatusOk(body)){
                List<String> tags = body.getHotTagList();
                if(tags != null && tags.size() > 0){
                    if(sections == null){
                        sections = new HashMap<String, List<String>>();
                    }else{
                        // Clearing also drops the history section, which loadSearchHistory adds
                        // back right after.
                        sections.clear();
                    }
                    sections.put(getString(R.string.hot_search), tags);
                }
            }
        }
        loadSearchHistory();
        renderSections();
    }
    
    /**
     * Reads the searchHistory list of the DatabaseHelper singleton. When that list is null or
     * empty, no section is put, so an existing history section keeps its old list.
     */
    private void loadSearchHistory() {
        List<String> local = DatabaseHelper.getInstance(this).searchHistory;
        if(local != null && local.size() > 0){
            if(sections == null){
                sections = new HashMap<String, List<String>>();
            }
            sections.put(getString(R.string.history_search), local);
        }
    }

    /**
     * 使用后台请求数据，创建需要展示的tagView
     */
    final void renderSections() {
        if(resultContainer.getChildCount() > 0){
            resultContainer.removeAllViews();
        }
        if(sections != null && sections.size() > 0){
            List<String> keys = new ArrayList<String>(sections.keySet());
            for(int i = 0; i < keys.size(); i++){
                String key = keys.get(i);
                List<String> datas = sections.get(key);
                View convertView = LayoutInflater.from(this).inflate(R.layout.search_list_item, null);
                TextView typeName = (TextView) convertView.findViewById(R.id.search_type);
                LinearLayout clearLayout = (LinearLayout) convertView.findViewById(R.id.clear_his_search_layout);
                TextView clearButton = (TextView) convertView.findViewById(R.id.clear_his_search);
                View divide = convertView.findViewById(R.id.divide);
                AddContactsViewGroup tagGroup = (AddContactsViewGroup) convertView.findViewById(R.id.view_group);
                typeName.setText(key);
                if(key.equals(getString(R.string.history_search))){
                    clearLayout.setVisibility(View.VISIBLE);
                    typeName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_his_search, 0, 0, 0);
                }else{
                    clearLayout.setVisibility(View.GONE);
                    typeName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_hot_search, 0, 0, 0);
                }
                if(i > 0){
                    divide.setVisibility(View.VISIBLE);
                }else{
                    divide.setVisibility(View.GONE);
                }
                //创建每一个分区内的数据
                if(datas != null && datas.size() > 0){
                    for(int j = 0; j < datas.size(); j++){
                        TextView tagView = (TextView) LayoutInflater.from(this).inflate(R.layout.community_tag_text, null);
                        tagView.setBackgroundResource(R.drawable.bg_grey);
                        tagView.setTextColor(getResources().getColor(R.color.light_gray2));
                        tagView.setOnClickListener(null);
                        tagView.setText(datas.get(j));
                        tagView.setOnClickListener(new SearchHistoryClickListener(this, tagView));
                        tagGroup.addView(tagView);
                    }
                }
                clearButton.setOnClickListener(new ClearSearchHistoryListener(this));
                resultContainer.addView(convertView);
            }
        }
        
    }

    /**
     * Shows a toast for empty text; otherwise it records the keyword and opens SearchDetails with
     * it under "keywords".
     */
    void search(String text) {
        if(isEmptyString(text)){
            ToastUtil.show(this, getString(R.string.toast_input_search_keys));
        }else{
            saveKeyword(text);
            Intent intent = new Intent(this, SearchDetails.class);
            intent.putExtra("keywords", text);
            startActivity(intent);
        }
    }
    
    /**
     * 记录关键字，发送保存关键字的事件
     */
    private void saveKeyword(String keyword) {
        // Posts event 4098 carrying the keyword; dispatchEvent then stores it and reloads the
        // history.
        ServiceRequest event = new ServiceRequest(4098);
        event.put("keywords", keyword);
        postEvent(event);
    }
    @Override
    protected void dispatchEvent(ServiceRequest request) {
        switch (request.getType()) {
        case 4098:
            String keyword = (String) request.get("keywords");
            // This only updates sections and does not render them; the new entry appears at the
            // next onResume.
            DatabaseHelper.getInstance(this).addKeyword(keyword);
            loadSearchHistory();
            break;

        default:
            break;
        }
        super.dispatchEvent(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.bt_back:
            finish();
            break;
        case R.id.bt_search:
            search(keywordInput.getText().toString());
            break;
        default:
            break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        needRefresh = true;
    }
}
