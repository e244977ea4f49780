/*
 * A progress dialog with an optional message. The static show helpers build, configure and display
 * it in one call. Its content views exist only after onCreate, so message setters called earlier
 * just store the text in pendingMessage. onCreate then applies that text through setMessage.
 */
package com.calrefen.online.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calrefen.online.R;

public class LoadingDialog extends Dialog {
	
	private ProgressBar progressBar;
	private TextView messageView;
	private CharSequence pendingMessage;

	public LoadingDialog(Context context) {
		this(context, R.style.Theme_Dialog_Progress);
	}


	/**
	 * Always uses the progress dialog theme, whatever theme is passed in.
	 */
	private LoadingDialog(Context context, int theme) {
		super(context, R.style.Theme_Dialog_Progress);
	}

	public static LoadingDialog show(Context context, boolean cancelable) {
		return show(context, cancelable, null, null);
	}

	public static LoadingDialog show(Context context, boolean cancelable, CharSequence message,
			DialogInterface.OnCancelListener cancelListener) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setMessage(message);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		dialog.show();

		return dialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// The no-title feature must be requested before the content view is set, so this comes
		// first.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(R.drawable.none);
		
		View view = inflater.inflate(R.layout.my_progress_dialog, null, false);
		progressBar=(ProgressBar)view.findViewById(R.id.progress);
		messageView=(TextView)view.findViewById(R.id.p_message);
		getWindow().setContentView(view);
		
		// Applies text that was set before the dialog was created.
		if (pendingMessage != null) {
			setMessage(pendingMessage);
		}
		super.onCreate(savedInstanceState);
	}
	


	/**
	 * A non-null progressBar marks that onCreate has run; before that the text is only stored. The
	 * message view is made visible if the layout had it hidden.
	 */
	public void setMessage(CharSequence message) {
		if (progressBar != null) {
			if (messageView.getVisibility() == View.GONE){
				messageView.setVisibility(View.VISIBLE);
			}
			messageView.setText(message);
		} else {
			pendingMessage = message;
		}
	}
	/**
	 * Like setMessage, but also hides the spinner. Before creation only the text is stored, so the
	 * spinner then stays visible.
	 */
	public void setMessageOnly(CharSequence message) {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
			if (messageView.getVisibility() == View.GONE){
				messageView.setVisibility(View.VISIBLE);
			}
			messageView.setText(message);
		} else {
			pendingMessage = message;
		}
	}

		
	/**
	 * Replaces the spinner with the icon, drawn above the message text with 12 px of padding. Has
	 * no effect if called before onCreate.
	 */
	public void setIcon(Drawable icon) {
		if(progressBar != null) {
			progressBar.setVisibility(View.GONE);
			 messageView.setCompoundDrawablePadding(12);
			 messageView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
		}
		
	}

}
