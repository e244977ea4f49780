/*
 * Shows a click-style captcha. On view creation it reads a session id and request code from the
 * arguments, asks WXAPI.getAuthCaptcha for a challenge, then displays one or two label texts and
 * loads the challenge image through a BitmapCache. Taps on the image draw a marker onto a copy of
 * the shown bitmap, the change button fetches a new challenge, and cancel reports result 0 to a
 * FragmentListener host before removing the fragment. Any request error replaces the image with a
 * failure drawable and shows a network or generic failure message in checkCode1.
 */
package com.alibaba.mobileim.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.mobileim.WXAPI;
import com.alibaba.mobileim.YWChannel;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.ui.common.AsyncLoadImageViewTask;
import com.alibaba.mobileim.ui.common.BaseFragment;
import com.alibaba.mobileim.ui.common.FragmentListener;
import com.alibaba.mobileim.utility.BitmapCache;
import com.alibaba.mobileim.utility.ResourceLoader;

public class CheckCodeFragment extends BaseFragment{
	
	private static final String CHECK_CODE_IDENTITY = "wangxin_click";
	private static final String CHECK_CODE_STYLE = "wangxin_click";
	public static final String EXTRA_SESSION_ID="sessionId";
	public static final String REQUEST_CODE="requestCode";
	
    Activity mActivity;
    
    
	ImageView failImage;	
	TextView checkCode1;
	TextView checkCode2;
	TextView checkCodeAnd;
	TextView checkCodeClick;
	TextView checkCodeComplete;
	TextView checkCodeFail;
	private Button cancel;
	private Button change;

	ImageView image;
	
	String sessionid;
	String imgid;
	Handler mHandler = new Handler(Looper.getMainLooper());	
	/**
	 * Filled from each successful captcha response; tag2 keeps its previous value when a later
	 * response carries only one label.
	 */
	String tag1 = null;
	String tag2 = null;
	String imgurl = null;
	
	int mRequestCode;
	public static CheckCodeFragment newInstance() {
		return new CheckCodeFragment();
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without a conversation manager the fragment calls finish() after mActivity is assigned.
		mActivity = getActivity();
		if (WXAPI.getInstance().getConversationManager() == null) {
			finish();
			return;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(ResourceLoader.getIdByName(getActivity(),
				"layout", "aliwx_check_code"), container, false);
		
		failImage = (ImageView) view.findViewById(ResourceLoader.getIdByName(
				mActivity, "id", "check_code_tip"));
		checkCode1 = (TextView) view.findViewById(ResourceLoader.getIdByName(
				mActivity, "id", "check_code_tag1"));
		checkCode2 = (TextView) view.findViewById(ResourceLoader.getIdByName(
				mActivity, "id", "check_code_tag2"));
		checkCodeClick = (TextView) view.findViewById(ResourceLoader
				.getIdByName(mActivity, "id", "check_code_click"));
		checkCodeAnd = (TextView) view.findViewById(ResourceLoader
				.getIdByName(mActivity, "id", "check_code_and"));
		checkCodeComplete = (TextView) view.findViewById(ResourceLoader
				.getIdByName(mActivity, "id", "check_code_complete"));
		checkCodeFail = (TextView) view.findViewById(ResourceLoader
				.getIdByName(mActivity, "id", "check_code_fail"));
		cancel = (Button) view.findViewById(ResourceLoader
				.getIdByName(mActivity, "id", "cancel_button"));
		change = (Button) view.findViewById(ResourceLoader
				.getIdByName(mActivity, "id", "change_button"));
		image = (ImageView) view.findViewById(ResourceLoader.getIdByName(
				mActivity, "id", "check_image"));
		
		// Only a host implementing FragmentListener is told and the fragment removed; with any
		// other host a tap does nothing.
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				FragmentActivity activity=getActivity();
				if(activity instanceof FragmentListener){
					FragmentListener listener=(FragmentListener)activity;
					listener.onFragmentResult(mRequestCode, 0, null);
					finish();
				}
			}
		});
		
		// checkCode1 stays visible here because the new response, or the error path, rewrites it
		// when the request returns.
		change.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				changeCheckImage(null);
				checkCodeFail.setVisibility(View.GONE);
				failImage.setVisibility(View.GONE);
				image.setClickable(false);
				checkCode2.setVisibility(View.GONE);
				checkCodeAnd.setVisibility(View.GONE);
				checkCodeClick.setVisibility(View.GONE);
				checkCodeComplete.setVisibility(View.GONE);
			}
		});
		
		image.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Consuming ACTION_DOWN is what lets the view receive the matching ACTION_UP;
				// returning false there would end the gesture.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					return true;
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Converts the tap into whole percentages of the view, dropping fractions: on
					// a 300 px wide view, x = 157 gives w = 52.
					int w = (int) ((event.getX()/ (float)image.getWidth()) * 100);
					int h = (int) ((event.getY()/ (float)image.getHeight()) * 100);
					
					// Maps the percentages back to view pixels, snapping the tap to a 1% grid; w =
					// 52 on 300 px gives newX = 156.
					float newX = ((float)w / 100) * image.getWidth();
					float newY = ((float)h / 100) * image.getHeight();
					
					
					Drawable img = mActivity.getResources().getDrawable(
						ResourceLoader.getIdByName(mActivity, "drawable", "aliwx_add_image"));
					int currentWidth = img.getIntrinsicWidth();
					int currentHeight = img.getIntrinsicHeight();
					// Offsetting by half the marker's intrinsic size on each side centres it on
					// the snapped point: a 40 px wide marker at newX 156 spans 136 to 176.
					int diffxleft = 0 - (int) ((float)currentWidth/(float)2);
					int diffyleft = 0 - (int) ((float)currentHeight/(float)2);
					int diffxright = 0 + (int) ((float)currentWidth/(float)2);
					int diffyright = 0 + (int) ((float)currentHeight/(float)2);
					
					int left = (int) newX + diffxleft;
					int rite = (int) newX + diffxright;
					int top =  (int)  newY + diffyleft;
					int bottom =  (int)  newY + diffyright;
					
					img.setBounds(left, top, rite, bottom);
					// The mark is drawn on a copy of the challenge picture, which stays shown.
					// fitXY stretches the picture over the view, so the canvas maps view points
					// into the picture.
					if (image.getDrawable() instanceof BitmapDrawable) {
						// The copy is taken from whatever bitmap is shown now, so after the first
						// tap it already holds earlier marks, and markers accumulate until a new
						// challenge image replaces it. Nothing is drawn while the view shows a
						// drawable that is not a BitmapDrawable.
						Bitmap marked = ((BitmapDrawable) image.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
						Canvas canvas = new Canvas(marked);
						// Example: a 600 px wide bitmap in a 300 px wide view gives scale 2, so
						// view x 156 lands at bitmap x 312.
						canvas.scale((float) marked.getWidth() / image.getWidth(), (float) marked.getHeight() / image.getHeight());
						img.draw(canvas);
						image.setImageBitmap(marked);
					}
					
					return true;
				}
				return false;
    		}
        });
		
		failImage.setVisibility(View.GONE);
		checkCodeFail.setVisibility(View.GONE);
		checkCodeAnd.setVisibility(View.GONE);
		checkCodeClick.setVisibility(View.VISIBLE);
		checkCodeComplete.setVisibility(View.VISIBLE);
		
		// getArguments must be non-null or reading the session id fails; a missing request code
		// reads as 0.
		Bundle bundle=getArguments();
		sessionid =bundle.getString(EXTRA_SESSION_ID);
		mRequestCode=bundle.getInt(REQUEST_CODE);
		
		// Only one or two labels produce any display; other label counts leave the initial texts
		// and image unchanged, whereas changeCheckImage still loads the image in that case.
		getCheckCode(new IWxCallback(){
			@Override
			public void onSuccess(Object... result) {			
				UICheckCode uiCheckCode = (UICheckCode)result[0];
	
				if(uiCheckCode != null){
					UICheckCodeLabel[] labels =  uiCheckCode.getLabels();
					imgid = uiCheckCode.getImageID();
					String imgurl = uiCheckCode.getImgURL();
					int length = labels.length;					
					if(length == 2){
						tag1 = labels[0].getName();
						tag2 = labels[1].getName();
						displayCheckCode(tag1, tag2, imgurl);
					}
					else if(length == 1){
						tag1 = labels[0].getName();
						displayCheckCode(tag1, null, imgurl);
					}
				}
				else{
					getCheckCodeError();
				}

			}
			
			@Override
			public void onProgress(int progress) {
				
			}
			
			@Override
			public void onError(int code, String info) {
				getCheckCodeError();
			}
		});
		return view;
	}
	
	private void getCheckCode(final IWxCallback requestCallback) {
		
		WXAPI.getInstance().getAuthCaptcha(sessionid, new IWxCallback(){
			@Override
			public void onSuccess(Object... result) {
				// A null result array is dropped, so the caller's callback gets neither success
				// nor error for it.
				if(result != null){
					requestCallback.onSuccess(result);
				}
			}
			@Override
			public void onProgress(int progress) {
			}
			
			@Override
			public void onError(int code, String info) {
				requestCallback.onError(code, info);
			}			
		});
		

	}
		
	/**
	 * When k2 is null, checkCode2 and checkCodeAnd keep their current visibility, which is why the
	 * change button hides them before requesting a new challenge.
	 */
	final void displayCheckCode(String k, String k2, String url){
		checkCode1.setText("\ufffd\ufffd" + k + "\ufffd\ufffd");
		checkCode1.setVisibility(View.VISIBLE);
		if(k2 != null){
			checkCode2.setText("\ufffd\ufffd" + k2 + "\ufffd\ufffd");
			checkCode2.setVisibility(View.VISIBLE);
			checkCodeAnd.setVisibility(View.VISIBLE);
		}		
		setImageView(image, url);
	}
	
	final void getCheckCodeError(){
		Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), ResourceLoader.getIdByName(mActivity, "drawable",
				"aliwx_emptystate_fail_image"));
		image.setImageBitmap(bitmap);
		checkCodeClick.setVisibility(View.GONE);
		checkCodeAnd.setVisibility(View.GONE);
		checkCodeComplete.setVisibility(View.GONE);
		checkCode2.setVisibility(View.GONE);
		checkCodeFail.setVisibility(View.GONE);
		failImage.setVisibility(View.GONE);
		// The message depends on the channel's network state: no network gives aliwx_net_null, and
		// any other failure gives aliwx_checkcode_fail.
		if(YWChannel.getInstance().getNetWorkState().isNetWorkNull()) {
			checkCode1.setText(mActivity.getResources().getString(ResourceLoader.getIdByName(mActivity, "string", "aliwx_net_null")));
		}else{
			checkCode1.setText(mActivity.getResources().getString(ResourceLoader.getIdByName(mActivity, "string", "aliwx_checkcode_fail")));
		}
		checkCode1.setVisibility(View.VISIBLE);
	}
	
	final void changeCheckImage(final String imageId){
		getCheckCode(new IWxCallback(){

			@Override
			public void onSuccess(Object... result) {
				UICheckCode uiCheckCode = (UICheckCode)result[0];
				if(uiCheckCode == null){
					getCheckCodeError();
					return;
				}
				// The labels are stored in tag1 and tag2 and shown together with the new image.
				UICheckCodeLabel[] labels =  uiCheckCode.getLabels();
				imgid = uiCheckCode.getImageID();
				String imgUrl = uiCheckCode.getImgURL();
				int length = labels.length;					
				if(length == 2){
					tag1 = labels[0].getName();
					tag2 = labels[1].getName();
					displayCheckCode(tag1, tag2, imgUrl);
				}
				else if(length == 1){
					tag1 = labels[0].getName();
					displayCheckCode(tag1, null, imgUrl);
				}
				else{
					// With zero or more than two labels, the label texts stay as they were and
					// only the new image is loaded.
					setImageView(image, imgUrl);
				}
			}
			
			
			@Override
			public void onProgress(int progress) {
				
			}
			
			@Override
			public void onError(int code, String info) {
				getCheckCodeError();
			}
			
		});
	}
	
	final void setImageView(ImageView imageView, String url){
		// A cache hit is shown at once; a miss hands the url, the same cache and the target view
		// to an AsyncLoadImageViewTask.
		BitmapCache mBitmapCache = BitmapCache.getInstance(2);		
		Bitmap bitmap = mBitmapCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			new AsyncLoadImageViewTask(mBitmapCache, imageView, null)
					.execute(url);
		}
	}

	/**
	 * onCreateView reads the session id from the arguments and overwrites this value, so a value
	 * set here lasts only if it is set after the view is created.
	 */
	final void setSessionId(String sessionId){
		sessionid = sessionId;
	}
	
	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public void onShow() {
		
	}

	final void finish(){
		// The fragment must be attached, since getActivity supplies the fragment manager; commit
		// schedules the removal rather than performing it immediately.
		FragmentTransaction ft=getActivity().getSupportFragmentManager().beginTransaction();
		ft.remove(this);
		ft.commit();
	}
}
