/*
 * Lets the user rename a work and edit its summary. The Goods comes from the intent's goods extra.
 * Saving validates both fields, writes them into that same Goods object and posts request code
 * 4105, whose dispatch starts the asynchronous modify call. The response message then either keeps
 * the new values or restores the old ones.
 */
package com.calrefen.online;

import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixtelin.client.model.message.GoodsModifyResp;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.event.ServiceRequest;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.util.ToastUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class WorksEdit extends BaseActivity {

	private EditText nameEdit;
	private EditText desEdit;

	private ImageView picView;

	private DisplayImageOptions displayOptions;
	private Goods goods;
    /**
     * Refers to the same object as goods, not a copy, so edits made through it change goods at
     * once.
     */
    private Goods editedGoods;
    /**
     * Previous name and summary, kept so a failed save can put them back.
     */
    private String savedName;
    private String savedSummary;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_works_edit);
		setTitleWithBackAndAction(getString(R.string.work_edit), R.drawable.icon_back, R.drawable.icon_save);
		initData();
		// initData may already have called finish, but finish does not stop onCreate, so this
		// check keeps initViews from reading a missing Goods.
		if (goods != null) {
			initViews();
		}
	}

	private void initData() {
		goods = (Goods) getIntent().getSerializableExtra("goods");
		if (goods == null) {
			finish();
		}
		displayOptions = ImageOptionsFactory.createOptions(R.drawable.bg_blank);
	}

	private void initViews() {
		picView = (ImageView) findViewById(R.id.image);
		nameEdit = (EditText) findViewById(R.id.edit_name);
		desEdit = (EditText) findViewById(R.id.edit_des);
		List<String> picPath = goods.getPicPath();
		// Only the first picture path is displayed. With no path list, a default loading picture
		// is shown instead.
		if (picPath != null) {
			ImageLoader.getInstance().displayImage(buildImageUrl(picPath.get(0)), picView, displayOptions);
		} else {
			picView.setImageResource(R.drawable.icon_loading_default);
		}
		nameEdit.setText(goods.getName());
		desEdit.setText(goods.getSummary());
	}

	@Override
	public void handleActionClick(int id) {
		// super.handleActionClick runs first for every id; only id 2 goes on to saveEdit.
		super.handleActionClick(id);
		if (id == 2) {
			// save goods info
			saveEdit();
		}
	}

	private void saveEdit() {
		String name = nameEdit.getText().toString();
		if (isEmptyString(name)) {
			ToastUtil.show(this, getString(R.string.toast_name_is_empty));
			return;
		}
		String description = desEdit.getText().toString();
		if (isEmptyString(description)) {
			ToastUtil.show(this, getString(R.string.toast_des_is_empty));
			return;

		}
		// Saving unchanged values is refused. For example, a name and summary equal to the loaded
		// ones show a not-edited toast and send nothing.
		if (name.equals(goods.getName()) && description.equals(goods.getSummary())) {
			ToastUtil.show(this, getString(R.string.toast_works_is_not_edit));
			return;
		}
        // The old values are stored before the setters run, because editedGoods and goods are the
        // same object.
        savedName = goods.getName();
        savedSummary = goods.getSummary();
        editedGoods = goods;
        editedGoods.setName(name);
        editedGoods.setSummary(description);
		showLoadingMessage(null);
		// The request is posted as an event rather than called directly; dispatchEvent later turns
		// code 4105 into requestModify.
		postEvent(new ServiceRequest(4105));

	}
    private void requestModify(){
        ServiceFactory.getGoodsModifyService().asyncObtainGoodsModify(editedGoods,new GoodsModifyCallBack(this));
    }

    @Override
    protected void dispatchEvent(ServiceRequest request) {
        super.dispatchEvent(request);
        int code = request.getType();
        switch (code) {
            // Must match the code posted in saveEdit.
            case 4105:
                requestModify();
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        switch (what){
            // Set by the modify callback; super.handleMessage still runs for every message.
            case 554766693:
                handleModifyResult(msg);

                break;
        }
        return super.handleMessage(msg);
    }

    private void handleModifyResult(Message msg){
        // Ends the loading state begun in saveEdit, whatever the result.
        dismissLoading();
        GoodsModifyResp resp = (GoodsModifyResp) msg.obj;
        if (resp != null && isStatusOk(resp.getBody())) {
            // goods already holds the new values, and this assignment keeps the two references
            // together.
            goods = editedGoods;
            ToastUtil.show(this, getString(R.string.toast_goods_edit_success));
        } else {
            goods.setName(savedName);
            goods.setSummary(savedSummary);
            ToastUtil.show(this, getString(R.string.toast_goods_edit_fail));
        }
    }
}
