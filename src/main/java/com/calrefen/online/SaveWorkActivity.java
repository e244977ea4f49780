/*
 * Saves a made work passed in the intent, together with its style, after asking the user for a
 * name and a description. Creating the screen starts loading tags, and the first tag returned
 * becomes the work's tag. The title action with id 2, the share button and the shopping button
 * each check the input, need a logged-in user, store the follow-up step in nextAction, and then
 * call navigateAfterSave if goodsId is already set or otherwise upload the pictures. Service
 * responses arrive as messages in handleMessage. Code 554766721 leads to submitWork, and a good
 * save response sets goodsId and then runs navigateAfterSave.
 */
package com.calrefen.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.client.model.message.MadeWorkResp;
import com.ixtelin.client.model.message.MadeWorkRespBody;
import com.ixtelin.client.model.message.TagResp;
import com.ixtelin.client.model.message.TagRespBody;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.MadeElementAttribute;
import com.ixtelin.client.model.pojo.MadeWork;
import com.ixtelin.client.model.pojo.StyleSecond;
import com.ixtelin.client.model.pojo.Tag;
import com.ixtelin.service.impl.ServiceFactory;
import com.ixtelin.service.util.SystemInfo;
import com.calrefen.online.event.ServiceRequest;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.util.ImageUploadTask;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;
import com.calrefen.online.util.ToastUtil;
import com.calrefen.online.util.UploadFileItem;
import com.calrefen.online.widget.AddContactsViewGroup;
import com.calrefen.online.widget.imageview.PhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 保存作品界面
 *
 */
public class SaveWorkActivity extends BaseInteractActivity implements View.OnClickListener {

    public static final int MAX_WORK_TAGS = 8;
    public static final int MAX_DESC_LENGTH = 140;
    /**
     * These are the values nextAction can hold; navigateAfterSave switches on them to pick what
     * happens once the work has a goodsId.
     */
    public static final int ACTION_MY_WORKS = 0;
    public static final int ACTION_UPLOAD = 1;
    public static final int ACTION_GOODS_DETAIL = 2;
    EditText workNameInput;
    private EditText workDesInput;
    private TextView shareButton;
    private TextView shoppingButton;
    private TextView selectTagLabel;
    LinearLayout workDesPanel;
    private LinearLayout flowTagsLayout;
    com.nostra13.universalimageloader.core.DisplayImageOptions loadingOptions;
    private StyleSecond styleSecond;
    private List<Tag> tagList;
    private com.lidroid.xutils.HttpUtils uploadClient;
    private ImageUploadTask uploadTask;
    /**
     * Child indices in tagGroup that highlightTag paints as selected (current) and unselected
     * (last); buildTagViews resets both to 0 to match its first highlighted tag.
     */
    int lastTagIndex;
    int currentTagIndex;
    AddContactsViewGroup tagGroup;
    MadeWork madeWork;
    private CheckBox posNegCheckBox;
    PhotoView photoView;
	/**
	 * Stays -1 until onSaveWorkResult stores the id from a good response; any value above 0 makes
	 * every later save action skip the upload and go straight to navigateAfterSave.
	 */
	private int goodsId = -1;
	/**
	 * Set to the id of the first loaded tag in onTagsLoaded.
	 */
	int tagId = -1;
	private int nextAction = ACTION_MY_WORKS;
	/**
	 * Both are filled by preparePicEntries; picEntries is the list that startUploadTask and
	 * uploadToServer actually send.
	 */
	private List<PicEntry> picEntries;
	UploadFileItem[] fileItems;
	/**
	 * Not read or written by any method in this class.
	 */
	boolean saveRequested = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_save_work);
		setTitleWithBackAndAction(getString(R.string.main_custom_made), R.drawable.icon_back, R.drawable.icon_made_save_works);
		initViews();
	}

	private void initViews() {
	    uploadClient = new com.lidroid.xutils.HttpUtils();
		// Both extras must be present: styleSecond and madeWork are dereferenced right away, so a
		// missing one throws NullPointerException.
		styleSecond = (StyleSecond) getIntent().getSerializableExtra("EXTRA_STYLE_SECOND");
        loadingOptions = ImageOptionsFactory.createOptions(R.drawable.icon_loading_default);
		madeWork = (MadeWork) getIntent().getSerializableExtra("EXTRA_MADE_WORK");
		madeWork.setStyleSecondId(styleSecond.getId());
        posNegCheckBox = (CheckBox) findViewById(R.id.cb_model_por_or_neg);
        // Only a style with a back side gets the switch listener; otherwise the box is pre-checked
        // and has no listener, so toggling it changes nothing.
        if(styleSecond.isHasback()){
            posNegCheckBox.setOnCheckedChangeListener(new SaveWorkImageSwitchListener(this));
        }else{
            posNegCheckBox.setChecked(true);
            ToastUtil.show(this, "没有背面哦！");
        }
        photoView = (PhotoView) findViewById(R.id.pb_work_img);
        workNameInput = (EditText) findViewById(R.id.et_work_name);
        workNameInput.setOnFocusChangeListener(new SaveWorkFirstFocusListener(this));
        workDesInput = (EditText) findViewById(R.id.et_work_des);
        workDesInput.setOnFocusChangeListener(new SaveWorkSecondFocusListener(this));
        shareButton = (TextView) findViewById(R.id.tv_share_work);
        shareButton.setOnClickListener(this);
        selectTagLabel = (TextView) findViewById(R.id.user_flow_works);
        selectTagLabel.setText(getResources().getText(R.string.made_select_tag));
        shoppingButton = (TextView) findViewById(R.id.tv_go_shopping);
        shoppingButton.setOnClickListener(this);
        workDesPanel = (LinearLayout) findViewById(R.id.llay_work_des_panel);
        flowTagsLayout = (LinearLayout) findViewById(R.id.layout_flow_tags);
        if (madeWork.getPosPicPath() != null) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage ("file://" + madeWork.getPosPicPath (), photoView,
                    loadingOptions);
        }
        // loadTags only starts an asynchronous request, so preparePicEntries runs before any tag
        // response is handled.
        loadTags();
        preparePicEntries();
	}
    private void loadTags() {
        // This loading message is dismissed in onTagsLoaded when the tag response arrives.
        showLoadingMessage(null);
        ServiceFactory.getTagService().asyncObtainTag(new TagCallBack(this));
    }
    /**
     *创建一个图片实体, 内部类
     */
    public class PicEntry {
		private String name;
		private String path;

		public PicEntry() {}

		public PicEntry(String name, String path) {
			this.name = name;
			this.path = path;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getPath() {
			return path;
		}

		public void setPath(String path) {
			this.path = path;
		}

	}

    /**
     * Builds upload entries in a fixed order: the front picture first (fileItems[0]), the back
     * picture if present (fileItems[1]), then each local image element at fileItems[i + 2], where
     * i is the element's own position. For example, a matching element at position 3 lands in slot
     * 5. Slots for elements that do not match stay null.
     */
    private void preparePicEntries() {
		picEntries = new ArrayList<PicEntry>();
		fileItems = new UploadFileItem[20];
		// The front picture path must be non-null here, because new File(null) throws
		// NullPointerException.
		File file = new File(madeWork.getPosPicPath());
		PicEntry picEntry = new PicEntry(file.getName(), file.getAbsolutePath());
		picEntries.add(picEntry);
		UploadFileItem fileItem = new UploadFileItem(file.getName(),  file, file.getName(), null);
		fileItems[0] = fileItem;
		if(madeWork.getNegPicPath() != null) {
		    file = new File(madeWork.getNegPicPath());
    		picEntry = new PicEntry(file.getName(), file.getAbsolutePath());
    		picEntries.add(picEntry);
    		fileItem = new UploadFileItem(file.getName(),  file, file.getName(), null);
    		fileItems[1] = fileItem;
		}
		List<MadeElementAttribute> elements = madeWork.getElements();
		String name;
		if (elements != null && elements.size() > 0) {
            for (int i = 0; i < elements.size(); i++) {
                MadeElementAttribute elementAttribute = elements.get(i);
                // Only local elements of type 0 are uploaded; other elements keep their puzzle
                // path unchanged.
                if (elementAttribute.getElementType() == 0
                        && elementAttribute.isLocal()) {
                    // The element's puzzle path is swapped for a generated "<millis>.png" name, so
                    // madeWork now refers to the name sent to the server. The PicEntry keeps the
                    // original local path, which is the file read for upload.
                    name = System.currentTimeMillis() + ".png";
                    picEntry = new PicEntry(name, elementAttribute.getPuzzlePath());
                    elementAttribute.setPuzzlePath(name);
                    picEntries.add(picEntry);
                    fileItem = new UploadFileItem(name, new File(picEntry.getPath()),
                            name, null);
                    fileItems[i + 2] = fileItem;
                }
            }
        }

	}

	@Override
	protected void onResume() {
		super.onResume();
		// hasUserId reads userId, and loadUser runs on every resume, including the return from the
		// LoginActivity opened by goToLogin.
		loadUser();
		Logger2.debug("==========onResume===Goods ID : " + goodsId);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Both buttons follow the same steps as handleActionClick with id 2 and differ only in the
		// nextAction they store.
		switch (v.getId()) {
		case R.id.tv_share_work:
		    if(validateInput()){
    		    if(hasUserId()){
    		        //如果没有goodsId，说明还没添加至Goods表，那么久去存。
    		        nextAction = ACTION_UPLOAD;
    		        // A positive goodsId means the work was already saved, so a repeat click
    		        // reuses it instead of uploading again.
    		        if(goodsId > 0){
    		            navigateAfterSave();
    		        }else{
    		            startUploadTask();
    		        }
    		    }else{
    		        goToLogin();
    		    }
		    }
			break;
		case R.id.tv_go_shopping:
		    if(validateInput()){
		        if(hasUserId()){
                    //如果没有goodsId，说明还没添加至Goods表，那么久去存。
                    nextAction = ACTION_GOODS_DETAIL;
                    if(goodsId > 0){
                        navigateAfterSave();
                    }else{
                        startUploadTask();
                    }
                }else{
                    goToLogin();
                }
		    }
			break;
		default:
			break;
		}
	}

	/**
	 * Posts event 4152, which dispatchEvent routes to uploadToServer.
	 */
	private void requestUpload() {
	    showLoadingMessage(null);
	    postEvent(new ServiceRequest(4152));
    }

	@Override
	protected void dispatchEvent(ServiceRequest request) {
	    super.dispatchEvent(request);
	    switch (request.getType()) {
        case 4152:
            uploadToServer();
            break;

        default:
            break;
        }
	}

	/**
	 * Expects goodsId to be set. ACTION_MY_WORKS and ACTION_GOODS_DETAIL notify the dispatcher
	 * callback, open the next screen and finish this one. ACTION_UPLOAD keeps this screen open and
	 * shows the share popup for goodsId.
	 */
	private void navigateAfterSave() {
	    switch (nextAction) {
        case ACTION_MY_WORKS:
            notifyMessageCallback();
            startActivity(new Intent(this, MyWorks.class));
            finish();
            break;
        case ACTION_UPLOAD:
            showSharePopup(1, -1, goodsId);
            break;
        case ACTION_GOODS_DETAIL:
            notifyMessageCallback();
            Intent intent = new Intent(this, GoodsDetail.class);
            intent.putExtra("goods_id", goodsId);
            startActivity(intent);
            finish();
            break;

        default:
            break;
        }
	}

	/**
	 * Delivers message code 554766724 synchronously to the callback held by MessageDispatcher, if
	 * any; without one it does nothing.
	 */
	private void notifyMessageCallback() {
	    Message message = Message.obtain();
        message.what = 554766724;
        Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
        if(callback != null){
            callback.handleMessage(message);
        }
    }


    /**
     * Collects paths in picEntries order and a comma-joined name string with a trailing comma,
     * such as "a.png,b.png," for two entries.
     */
    public void startUploadTask() {
        List<String> imgPaths = new ArrayList<String>();
        String names = "";
        for (PicEntry entry : picEntries) {
            imgPaths.add(entry.getPath());
            names += entry.getName() + ",";
        }
        uploadTask = new ImageUploadTask(this, imgPaths, names);
        uploadTask.execute();
		
    }
	public void startUploadThread() {
        new ImageUploadThread(this).start();
	}
    /**
     * Sends the same picture entries as startUploadTask. The result arrives through
     * ImageUploadCallBack.
     */
    public void uploadToServer() {
        // Each picture becomes a multipart body part keyed by its entry name, which is the same
        // name madeWork refers to.
        com.lidroid.xutils.http.RequestParams form = new com.lidroid.xutils.http.RequestParams();
        String names = "";
        for(PicEntry entry : picEntries) {
            form.addBodyParameter(entry.getName(),new File(entry.getPath()));
            names += entry.getName() +",";
        }
        // The response is handled by ImageUploadCallBack, which is given this activity.
        uploadClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, SystemInfo.IMAGE_UPLOAD_URL, form, new ImageUploadCallBack(this));
    }

    /**
     * userId must be above 0 to count as logged in. As a side effect it copies userId into
     * madeWork before any upload or save.
     */
    private boolean hasUserId() {
        if (userId > 0) {
            madeWork.setUserId(userId);
            return true;
        }
        return false;
    }

    /**
     * Runs after a successful upload. It swaps the local picture paths for bare file names that
     * match the uploaded part names, then sends madeWork. A bare name passed through File.getName
     * stays the same.
     */
    private void submitWork() {
        File file = new File(madeWork.getPosPicPath());
        madeWork.setPosPicPath(file.getName());
        if(madeWork.getNegPicPath() != null) {
            file = new File(madeWork.getNegPicPath());
            madeWork.setNegPicPath(file.getName());
        }
        ServiceFactory.getMadeWorkService().asyncObtainMadeWork(madeWork,
                new MadeWorkCallBack(this));
    }

    @Override
    public void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // The extra tells LoginActivity that it was opened from this screen.
        intent.putExtra("EXTRA_SAVE_WORK_ACTIVITY", "EXTRA_SAVE_WORK_ACTIVITY");
        startActivity(intent);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 554766721:
            com.lidroid.xutils.util.LogUtils.i("=========Upload Succeed============");
            // Only after this code does the work record itself get saved.
            submitWork();
            break;
        case 554766722:
            com.lidroid.xutils.util.LogUtils.i("=========Upload Faild============");
            break;
        case 554766710:
            onTagsLoaded(msg);
            break;
        case 554766709:
            onSaveWorkResult(msg);
            break;

        default:
            break;
        }
        return super.handleMessage(msg);
    }
    /**
     * Dismisses the loading shown by loadTags. With a good response it replaces tagList's
     * contents, makes the first tag the work's tag (matching the first tag highlighted in
     * buildTagViews), and rebuilds the tag views. A null or failing response leaves the tag area
     * as it was.
     */
    private void onTagsLoaded(Message msg) {
        dismissLoading();
        TagResp resp = (TagResp) msg.obj;
        if (resp != null) {
            TagRespBody body = resp.getBody();
            if (isStatusOk(body)) {
                if (tagList == null) {
                    tagList = new ArrayList<Tag>();
                } else {
                    tagList.clear();
                }
                tagList.addAll(body.getCommunityTagList());
                if (tagList != null && tagList.size() > 0) {
                    tagId = tagList.get(0).getId();
                    madeWork.setWorkTag(tagList.get(0));
                }
                refreshTagView();
            }
        }
    }

    /**
     * 刷新标签
     */
    private void refreshTagView() {
        buildTagViews();
    }

    /**
     * Paints currentTagIndex as selected and lastTagIndex as unselected. Both must be valid child
     * indices. When they are equal, the grey paint applied second is what remains.
     */
    void highlightTag(AddContactsViewGroup mAddContactsViewGroup) {
        if (mAddContactsViewGroup != null) {
            mAddContactsViewGroup.getChildAt(currentTagIndex).setBackgroundResource(
                    R.drawable.main_color_round_corner);
            ((TextView) mAddContactsViewGroup.getChildAt(currentTagIndex)).setTextColor(getResources()
                    .getColor(R.color.white));
            mAddContactsViewGroup.getChildAt(lastTagIndex).setBackgroundResource(R.drawable.bg_grey);
            ((TextView) mAddContactsViewGroup.getChildAt(lastTagIndex)).setTextColor(getResources()
                    .getColor(R.color.light_gray2));
        }

    }

    /**
     * Builds a fresh tag group on every call, highlights index 0 to match the reset indices,
     * stores each tag's position with setTag, and replaces whatever flowTagsLayout held before.
     */
    private void buildTagViews() {
        lastTagIndex = 0;
        currentTagIndex = 0;
        View inflateView = View.inflate(this, R.layout.community_tag_item, null);
        AddContactsViewGroup mAddContactsViewGroup = (AddContactsViewGroup) inflateView
                .findViewById(R.id.view_group);
        tagGroup = mAddContactsViewGroup;
        // The same LayoutParams object is reapplied here and also handed to
        // TagExpandClickListener.
        ViewGroup.LayoutParams lp = mAddContactsViewGroup.getLayoutParams();
        mAddContactsViewGroup.setLayoutParams(lp);

        TextView expandView = (TextView) inflateView.findViewById(R.id.text_zk);
        expandView.setOnClickListener(new TagExpandClickListener(this, expandView,
                lp, mAddContactsViewGroup));
        for (int index = 0; index < tagList.size(); index++) {
            final Tag tag = tagList.get(index);
            TextView tagView = (TextView) View.inflate(this, R.layout.community_tag_text, null);
            if (index == 0) {
                tagView.setBackgroundResource(R.drawable.main_color_round_corner);
                tagView.setTextColor(getResources().getColor(R.color.white));
            } else {
                tagView.setBackgroundResource(R.drawable.bg_grey);
                tagView.setTextColor(getResources().getColor(R.color.light_gray2));
            }
            tagView.setText(tag.getName());
            tagView.setTag(index);
            tagView.setOnClickListener(new TagSelectClickListener(this, tagView,
                    tag));
            mAddContactsViewGroup.addView(tagView);
        }
        if (flowTagsLayout.getChildCount() > 0) {
            flowTagsLayout.removeAllViews();
        }
        flowTagsLayout.addView(inflateView);

    }
    /**
     * 作品上传结果
     */
    private void onSaveWorkResult(Message msg) {
        dismissLoading();
        MadeWorkResp resp = (MadeWorkResp) msg.obj;
        if (resp != null) {
            MadeWorkRespBody body = resp.getBody();
            if (isStatusOk(body)) {
                ToastUtil.show(this, "作品上传成功！");
                goodsId = body.getGoodsId();
                madeWork.setId(goodsId);
                navigateAfterSave();
                return;
            }
        }
        ToastUtil.show(this, "作品上传失败，请稍后再试！");
    }

    @Override
    public void handleActionClick(int id) {
        if(id == 0){
            finish();
        }
        if(id == 2){
            if(validateInput()){
                if(hasUserId()){
                    //如果没有goodsId，说明还没添加至Goods表，那么久去存。
                    nextAction = ACTION_MY_WORKS;
                    if(goodsId > 0){
                        navigateAfterSave();
                    }else{
                        startUploadTask();
                    }
                }else{
                    goToLogin();
                }
            }
        }
    }
    /**
     * Checks the name before the description and shows a toast only for the first one missing. It
     * writes each value into madeWork as it passes, so the name is already stored even when the
     * description check fails.
     */
    private boolean validateInput() {
        if(TextUtils.isEmpty(workNameInput.getText())){
            ToastUtil.show(this, "主人，请填写作品名称哦");
        }else{
            madeWork.setWorkName(workNameInput.getText().toString());
            if(TextUtils.isEmpty(workDesInput.getText())){
                ToastUtil.show(this, "主人，请填写作品介绍哦");
            }else{
                madeWork.setWorkDes(workDesInput.getText().toString());
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCommentListLoaded(int position, Goods goods) {

    }
}
