/*
 * Lets the signed-in user edit nickname, email, birthday, sex and head icon, and offers an
 * account-exit confirmation. initData copies the user's current values into the original* fields.
 * Edits collect in the new* fields, and the icon arrives as bytes after the chain of pick or
 * capture, then crop, then onActivityResult. The title bar's save action runs hasChanges, then
 * posts event 4102, which dispatchEvent sends through the user modify service. On success,
 * onUserModifyResult stores the returned user and makes the new values the originals. The dialog
 * and date listeners are separate classes that are handed this activity.
 */
package com.calrefen.online;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.message.UserModifyResp;
import com.ixtelin.client.model.message.UserModifyRespBody;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.event.ServiceRequest;
import com.calrefen.online.util.AssetReader;
import com.calrefen.online.util.BitmapUtil;
import com.calrefen.online.util.DateUtil;
import com.calrefen.online.util.DialogUtils;
import com.calrefen.online.util.FileUtil;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.PhoneFormatter;
import com.calrefen.online.util.ToastUtil;
import com.calrefen.online.widget.CustomDialog;
import com.calrefen.online.widget.NoStopDatePickerDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class PersonalInfoActivity extends BaseActivity implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Package-visible, unlike the other request codes; onActivityResult sends the picked image's
     * URI on to cropImage.
     */
    static final int REQUEST_PICK_IMAGE = 789;
    private static final int REQUEST_CAPTURE_IMAGE = 790;
    private static final int REQUEST_CROP_IMAGE = 71;
    private DisplayImageOptions iconOptions;
    private LayoutInflater inflater;
    private DatePickerDialog.OnDateSetListener dateSetListener = new PersonalInfoDateListener(
            PersonalInfoActivity.this);
    private ImageView iconView;
    private EditText nicknameEdit;
    /**
     * Set only after a successful crop. Any non-empty value counts as a change, and it is cleared
     * after a successful save.
     */
    private byte[] newIconBytes;

    private String newNickname;
    private String newEmail;
    /**
     * Compared with originalBirthday as a string; a null value counts as no birthday change.
     */
    String newBirthday;
    /**
     * Starts at 0. The radio button that initViews checks fires onCheckedChanged, so this matches
     * originalSex before the user edits anything.
     */
    private int newSex;

    private RadioGroup sexGroup;
    private RadioButton boyRadio;
    private RadioButton girlRadio;

    TextView birthdayText;
    private EditText emailEdit;
    private Button exitButton;
    private DisplayImageOptions defaultIconOptions;
    private String headShowUrl;
    /**
     * Created once in initData. It is the crop target, is rewritten with the cropped JPEG, and is
     * deleted in onDestroy.
     */
    private File tempFile;
    Uri cropOutputUri;
    private Uri captureUri;
    /**
     * Where the camera writes its photo; captureUri is later handed to cropImage.
     */
    private File captureFile;
    private String originalNickname;
    private String originalEmail;
    private String originalBirthday;
    private int originalSex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        setTitleWithBackAndAction(getString(R.string.personal_info),
                R.drawable.icon_back, R.drawable.icon_save);
        // initData must run first, because initViews reads the original* fields, headShowUrl
        // and defaultIconOptions that it sets.
        initData();
        initViews();
    }
    
    private void initViews() {
        iconView = (ImageView) findViewById(R.id.user_icon);
        nicknameEdit = (EditText) findViewById(R.id.text_user_nickname);
        // Selecting all the text on focus lets a new value replace the old one in one go.
        nicknameEdit.setSelectAllOnFocus(true);
        birthdayText = (TextView) findViewById(R.id.text_user_birthday);
        emailEdit = (EditText) findViewById(R.id.text_user_email);
        emailEdit.setSelectAllOnFocus(true);
        iconView.setOnClickListener(this);
        birthdayText.setOnClickListener(this);
        sexGroup = (RadioGroup) findViewById(R.id.sex_RadioGroup);
        boyRadio = (RadioButton) findViewById(R.id.radio_boy);
        girlRadio = (RadioButton) findViewById(R.id.radio_girl);
        // Registered before the radio buttons are checked below, so that first check already sets
        // newSex.
        sexGroup.setOnCheckedChangeListener(this);
        findViewById(R.id.btn_exit).setOnClickListener(this);
        nicknameEdit.setText(originalNickname);
        birthdayText.setText(originalBirthday);
        emailEdit.setText(originalEmail);
        // 0 checks the boy button and any other value checks the girl button, matching the 0/1
        // mapping in onCheckedChanged.
        if (originalSex == 0) {
            boyRadio.setChecked(true);
        } else {
            girlRadio.setChecked(true);
        }
        Logger2.debug("initView headShow = " + headShowUrl);
        // Shows the server head image through buildImageUrl, with the default head drawable as the
        // placeholder.
        ImageLoader.getInstance().displayImage(buildImageUrl(headShowUrl), iconView, defaultIconOptions);
    }
    
    private void initData() {
        originalNickname = user.getNickname();
        originalBirthday = DateUtil.formatDate(user.getBirthday());
        headShowUrl = user.getHeadshow();
        originalEmail = user.getEmail();
        originalSex = user.getSex();
        inflater = LayoutInflater.from(this);
        // Two option sets: defaultIconOptions for the server image in initViews, and iconOptions
        // for the local crop preview in onActivityResult.
        defaultIconOptions = ImageOptionsFactory.createOptions(R.drawable.ic_headshow_default);
        iconOptions = ImageOptionsFactory.createOptions(
                R.drawable.ic_headshow_default, false);
        tempFile = FileUtil.createImageFile();
        cropOutputUri = Uri.fromFile(tempFile);
    }

    @Override
    public void handleActionClick(int actionId) {
        // 2 is the right-hand (save) action of the title bar
        if (actionId == 2) {
            saveChanges();
        } else {
            super.handleActionClick(actionId);
        }
    }
    
    private void requestUserModify() {
        postEvent(new ServiceRequest(4102));
    }

    /**
     * The loading message appears only when hasChanges finds something to send; onUserModifyResult
     * dismisses it.
     */
    private void saveChanges() {
        if (hasChanges()) {
            showLoadingMessage(null);
            requestUserModify();
        }
    }
    
    /**
     * The birthday string is parsed back into a date. newIconBytes is null when the icon was not
     * changed.
     */
    private void sendUserModify() {
        ServiceFactory.getUserModifyService().asyncObtainUserModify(userId, newIconBytes, newSex, newNickname, 
                DateUtil.parseDate(newBirthday), newEmail, new UserModifyCallback(this));
    }

    /**
     * Also stores the nickname and email that sendUserModify sends. An empty nickname, or a
     * non-empty email that fails PhoneFormatter.isEmail, shows a toast and returns false. After
     * that, the first difference found returns true, checked in order: icon bytes, nickname, sex,
     * email, birthday. For example, the same nickname with sex changed from 0 to 1 returns true.
     * With no difference at all, a toast is shown.
     */
    private boolean hasChanges() {
        boolean hasChanges = false;
        newNickname = nicknameEdit.getText().toString();
        if (isEmptyString(newNickname)) {
            ToastUtil.show(this, "昵称不能为空");
            return hasChanges;
        }
        newEmail = emailEdit.getText().toString();
        if (!isEmptyString(newEmail) && !PhoneFormatter.isEmail(newEmail)) {
            ToastUtil.show(this, getString(R.string.toast_email_is_illegal));
            return hasChanges;
        }
        if (newIconBytes != null && newIconBytes.length > 0) {
            hasChanges = true;
        } else if (!newNickname.equals(originalNickname)) {
            hasChanges = true;
        } else if (newSex != originalSex) {
            hasChanges = true;
        } else if (newEmail != null && !newEmail.equals(originalEmail)) {
            hasChanges = true;
        } else if (newBirthday != null && !newBirthday.equals(originalBirthday)) {
            hasChanges = true;
        } else {
            ToastUtil.show(this, "您当前还没有做任何修改~~");
        }
        return hasChanges;
    }
    
    @Override
    protected void dispatchEvent(ServiceRequest request) {
        super.dispatchEvent(request);
        switch (request.getType()) {
        case 4102:
            sendUserModify();
            break;
        default:
            break;
        }
    }
    
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 554766658:
            onUserModifyResult(msg);
            break;
        default:
            break;
        }
        return super.handleMessage(msg);
    }
    
    /**
     * On an OK body, the returned user is saved and the pending values become the originals. A
     * null response or a bad status shows a failure toast and keeps the pending values, so saving
     * can be tried again.
     */
    private void onUserModifyResult(Message msg) {
        dismissLoading();
        UserModifyResp resp = (UserModifyResp)msg.obj;
        if (resp != null) {
            UserModifyRespBody body = resp.getBody();
            if (isStatusOk(body)) {
                ToastUtil.show(this, "修改成功~~");
                saveUser(body.getUser());
                resetPendingChanges();
                return;
            }
        }
        ToastUtil.show(this, "提交服务器失败，请稍后再试~~");
    }

    /**
     * After this, pressing save again without new edits reports that nothing has changed.
     */
    private void resetPendingChanges() {
        newIconBytes = null;
        originalNickname = newNickname;
        originalEmail = newEmail;
        originalSex = newSex;
        originalBirthday = newBirthday;
    }

    /**
     * Inflates the icon choice popup; its cancel, camera and photo buttons each get a listener
     * that is given this activity and the dialog.
     */
    private void showIconPicker() {
        final CustomDialog dialog = new CustomDialog(this);
        View root = inflater.inflate(R.layout.pop_change_icon, null);
        dialog.createDialog(root, R.style.bg_transparent_dialog);
        dialog.show();
        root.findViewById(R.id.tv_cancel).setOnClickListener(
                new DismissClickListener(this, dialog));
        root.findViewById(R.id.tv_camare).setOnClickListener(
                new CameraClickListener(this, dialog));
        root.findViewById(R.id.tv_take_photo).setOnClickListener(
                new SdCardClickListener(this, dialog));
    }

    /**
     * If the capture file can be created, the camera writes into it through EXTRA_OUTPUT.
     * Otherwise the intent is sent without an output location. Any exception while starting it is
     * caught here.
     */
    final void openCamera() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            captureFile = FileUtil.createImageFile();
            if (captureFile != null) {
                captureUri = Uri.fromFile(captureFile);
                if (captureUri != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
                }
            }
            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
        } catch (Exception e) {}
    }

    private void showBirthdayPicker() {
        // The picker always opens on the current date, not on the stored birthday.
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        new NoStopDatePickerDialog(this, R.style.datepick_style, dateSetListener, year, month, day).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.user_icon:
            showIconPicker();
            break;
        case R.id.text_user_birthday:
            showBirthdayPicker();
            break;
        case R.id.btn_exit:
            // Only asks for confirmation here; PersonalInfoExitListener handles what happens on
            // confirm.
            DialogUtils.showConfirmDialog(this,
                    getString(R.string.dialog_title),
                    getString(R.string.dialog_msg_exit_account),
                    getString(R.string.sure), getString(R.string.cancel),
                    new PersonalInfoExitListener(this));
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.debugWithTag("AbstractFragmentActivity", "jdoe onActivityResult requestCode = " + requestCode + " resultCode = " + resultCode);
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
        case REQUEST_PICK_IMAGE:
            if (data != null) {
                Uri pickedurl = data.getData();
                if (pickedurl != null) {
                    cropImage(pickedurl);
                }
            }

            break;
        case REQUEST_CAPTURE_IMAGE:
            cropImage(captureUri);
            break;
        case REQUEST_CROP_IMAGE:
            if (cropOutputUri == null) {
                break;
            }
            try {
                System.out.println("tempFile = " + tempFile);
                Bitmap photo = FileUtil.decodeBitmap(this,
                        cropOutputUri);
                if (photo != null) {
                    // The stream is closed in finally even if compress throws. An IOException from
                    // opening or closing it skips the preview and the bytes.
                    FileOutputStream stream = new FileOutputStream(tempFile);
                    try {
                        photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    } finally {
                        stream.close();
                    }
                    ImageLoader.getInstance().displayImage("file://" + tempFile,
                            iconView, iconOptions);
                    newIconBytes = BitmapUtil.toBytes(photo);
                }

            } catch (IOException e) {
            }
            break;
        }
    }

    /**
     * Asks the system crop activity for a 4:4 (square) region scaled to 400×400. The crop is
     * written as a JPEG to cropOutputUri instead of being returned in the intent. If no crop
     * activity exists, only the stack trace is printed.
     */
    private void cropImage(Uri selectedImgUri) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(selectedImgUri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 4);
            intent.putExtra("aspectY", 4);
            intent.putExtra("outputX", 400);
            intent.putExtra("outputY", 400);
            intent.putExtra("return-data", false);

            if (cropOutputUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
                intent.putExtra("outputFormat",
                        Bitmap.CompressFormat.JPEG.toString());
            }
            intent.putExtra("noFaceDetection", false);
            startActivityForResult(intent, REQUEST_CROP_IMAGE);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Deletes the crop temp file once the screen is gone.
        super.onDestroy();
        if (tempFile != null) {
            AssetReader.deleteFile(tempFile);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
        case R.id.radio_boy:
            newSex = 0;
            break;
        case R.id.radio_girl:
            newSex = 1;
            break;
        }
    }
}
