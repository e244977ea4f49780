package com.calrefen.online.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: a row of actions on the left, one on the right and the title in the middle. Its
 * children are built here, so a layout only needs
 * {@code <com.calrefen.online.widget.CustomActionBar android:id="@id/action_bar" .../>}.
 * Every action is a Button whose background is the action's drawable.
 */
public class CustomActionBar extends RelativeLayout {

	private LinearLayout leftView;

	private LinearLayout rightView;

	private TextView titleView;

	public CustomActionBar(Context context) {
		super(context);
		initViews(context);
	}

	public CustomActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public CustomActionBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	private void initViews(Context context) {
		leftView = new LinearLayout(context);
		leftView.setOrientation(LinearLayout.HORIZONTAL);
		leftView.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		leftParams.addRule(RelativeLayout.CENTER_VERTICAL);
		addView(leftView, leftParams);

		rightView = new LinearLayout(context);
		rightView.setOrientation(LinearLayout.HORIZONTAL);
		rightView.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
		addView(rightView, rightParams);

		titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER);
		titleView.setSingleLine(true);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(titleView, titleParams);
	}

	public ViewGroup getLeftView() {
		return leftView;
	}

	public ViewGroup getRightView() {
		return rightView;
	}

	public TextView getTitle() {
		return titleView;
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	/**
	 * Adds a button showing the action's drawable to the given side. textRes is a string
	 * resource shown on the button; -1 (or any value of 0 or less) shows no text.
	 */
	public void addAction(ViewGroup group, ActionBarAction action, int textRes) {
		Button button = createButton(action);
		if (textRes > 0) {
			button.setText(textRes);
		}
		group.addView(button);
	}

	/**
	 * Adds a button with the given text on the action's drawable to the given side.
	 */
	public void addTextAction(ViewGroup group, ActionBarAction action, String text) {
		Button button = createButton(action);
		button.setText(text);
		group.addView(button);
	}

	private Button createButton(ActionBarAction action) {
		Button button = new Button(getContext());
		button.setBackgroundResource(action.getDrawable());
		// The theme's minimum button size would stretch the drawable.
		button.setMinWidth(0);
		button.setMinHeight(0);
		button.setOnClickListener(action);
		return button;
	}

	/**
	 * One button of the bar: its drawable and what a click does.
	 */
	public static abstract class ActionBarAction implements View.OnClickListener {

		private final int drawable;

		public ActionBarAction(int drawable) {
			this.drawable = drawable;
		}

		public int getDrawable() {
			return drawable;
		}

		public abstract void performAction(View view);

		@Override
		public void onClick(View view) {
			performAction(view);
		}
	}
}
