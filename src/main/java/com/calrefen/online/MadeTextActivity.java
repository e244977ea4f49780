/*
 * Click handling from four views is routed to onClick, which does nothing here, so any behavior
 * comes from a subclass override. The visibility helpers change a view only when its state
 * differs. The post methods wrap data in Messages and pass them synchronously to the callback
 * MessageDispatcher holds. One what code covers results and another covers plain messages.
 */
package com.calrefen.online;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.client.model.pojo.MadeElementAttribute;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.util.BitmapUtil;
import com.calrefen.online.util.MessageDispatcher;
import com.calrefen.online.widget.SingleTouchImage;
import com.calrefen.online.widget.imageview.PhotoView;

/**
 * Base screen for the text-making flow. It binds the shared views, then calls onViewsReady so
 * subclasses can add their own setup.
 */
public class MadeTextActivity extends BaseActivity implements View.OnClickListener {
	protected PhotoView photoView;
	protected Bitmap blankBitmap;
	protected SingleTouchImage touchImage;
	protected LayoutInflater inflater;
	protected LinearLayout editLayout;
	protected FrameLayout contentLayout;
	
	protected TextView textInputCancel;
	protected EditText editText;
	protected TextView textInputSure;
	
	protected LinearLayout popTopLayout;
	protected LinearLayout popCenterLayout;
	protected TextView textCancel ,textSure;
	protected TextView tvEditBackward ,tvEditForward ;
	protected TextView textTapToAddImage;
	
	
	protected LinearLayout prosAndConsLayout;// 优点缺点
	protected LinearLayout maskLayout;
	protected Button prosConsButton;
	protected Button previewButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come before initViews, since every findViewById there looks up this
		// layout.
		setContentView(R.layout.activity_made_text);
		setActionBarVisibility(View.GONE);
		initViews();
	}

	protected void initViews() {
		inflater = LayoutInflater.from(this);
		
		photoView = (PhotoView) findViewById(R.id.made_model_icon);
		// A blank bitmap is decoded and shown first, so the photo view has an image before any
		// content is chosen.
		blankBitmap = BitmapUtil.decodeResource(this, R.drawable.white_solid_without_frame);
	    photoView.setImageBitmap(blankBitmap);
	    
		touchImage = (SingleTouchImage) findViewById(R.id.browseView1);

		editLayout = (LinearLayout) findViewById(R.id.layout_edit);
		textInputCancel = (TextView) findViewById(R.id.text_input_cancel);
		editText = (EditText) findViewById(R.id.edit);
		textInputSure = (TextView) findViewById(R.id.text_input_sure);
		
		popTopLayout = (LinearLayout) findViewById(R.id.pop_top);
		
		popCenterLayout = (LinearLayout) findViewById(R.id.pop_center);
		textCancel = (TextView) findViewById(R.id.text_cancel);
		textSure = (TextView) findViewById(R.id.text_sure);
		tvEditBackward = (TextView) findViewById(R.id.tv_edit_backward);
		tvEditForward = (TextView) findViewById(R.id.tv_edit_forward);
		textTapToAddImage = (TextView) findViewById(R.id.text_tap_to_add_image);

		prosAndConsLayout = (LinearLayout) findViewById(R.id.pros_and_cons);
		prosConsButton = (Button) findViewById(R.id.btn_model_pros_cons);
		previewButton = (Button) findViewById(R.id.btn_model_preview);

		maskLayout = (LinearLayout) findViewById(R.id.llay_mask_content);
		contentLayout = (FrameLayout) findViewById(R.id.made_content);

		setEditLayoutVisibility(View.GONE);

		// Only these four views are wired to onClick here, and buttons such as prosConsButton get
		// no listener in this class.
		textInputCancel.setOnClickListener(this);
		textInputSure.setOnClickListener(this);

		textSure.setOnClickListener(this);
		textCancel.setOnClickListener(this);
		// onViewsReady runs last, so an override can rely on every bound field and on the click
		// wiring above.
		onViewsReady();
	}

	protected void onViewsReady(){
	}

	/**
	 * Empty here, so the four listeners set in initViews do nothing unless a subclass overrides
	 * this.
	 */
	@Override
	public void onClick(View view) {

	}
	
	/**
	 * Each visibility helper compares first and calls setVisibility only on a change, so repeating
	 * the same value does nothing.
	 */
	protected void setEditLayoutVisibility(int visibility) {
		if(editLayout.getVisibility() != visibility) {
			editLayout.setVisibility(visibility);
		}
	}

	protected void setTouchImageVisibility(int visibility) {
		if(touchImage.getVisibility() != visibility) {
			touchImage.setVisibility(visibility);
		}
	}
	
	protected void setPopTopVisibility(int visibility) {
		if(popTopLayout.getVisibility() != visibility) {
			popTopLayout.setVisibility(visibility);
		}
	}
	
	protected void setProsAndConsVisibility(int visibility) {
		if(prosAndConsLayout.getVisibility() != visibility) {
			prosAndConsLayout.setVisibility(visibility);
		}
	}
	
	protected void setMaskVisibility(int visibility) {
		if(maskLayout.getVisibility() != visibility) {
			maskLayout.setVisibility(visibility);
		}
	}

	/**
	 * Sends a result with the shared result code and the caller's type in arg1. The call is
	 * synchronous, and the result is dropped when no callback is set.
	 */
	public void postResult(int type,Object result){
		Message msg = Message.obtain();
		msg.what = 286331158;
		msg.obj=result;
        msg.arg1 = type;

		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if (callback != null) {
			callback.handleMessage(msg);
		}
	}


	/**
	 * Pairs an element bitmap with its attribute so both travel in one Message. As a non-static
	 * inner class, each instance holds a reference to its activity.
	 */
	public class ElementData {
		MadeElementAttribute attribute;
		Bitmap bitmap;
		public ElementData() {
			
		}

		public ElementData(Bitmap bitmap,MadeElementAttribute attribute) {
			this.bitmap = bitmap;
			this.attribute = attribute;
		}

		public Bitmap getBitmap() {
			return bitmap;
		}

		public void setBitmap(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		public MadeElementAttribute getAttribute() {
			return attribute;
		}

		public void setAttribute(MadeElementAttribute attribute) {
			this.attribute = attribute;
		}
		
	}
	
	/**
	 * Uses the same what code as postResult, so the receiver must tell an ElementData obj apart
	 * from a plain result, for example by arg1.
	 */
	public void postBitmapResult(int type,Bitmap bitmap, MadeElementAttribute attr){
		ElementData elementData = new ElementData(bitmap,attr);
		
		Message msg = Message.obtain();
		msg.what = 286331158;
		msg.obj=elementData;
        msg.arg1 = type;

		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if (callback != null) {
			callback.handleMessage(msg);
		}
	}
	
	/**
	 * Uses a separate what code and leaves arg1 unset, which is 0 on an obtained Message.
	 */
	public void postMessage(Object result){
		Message msg = Message.obtain();
		msg.what = 286331161;
		msg.obj=result;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if (callback != null) {
			callback.handleMessage(msg);
		}
	}
}
