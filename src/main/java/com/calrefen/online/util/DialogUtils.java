/*
 * Builds and shows the app's custom Android dialogs. Each show method creates a fresh Dialog with
 * no title bar and a transparent window background, inflates a layout, fills in its texts, and
 * attaches small package-private click-listener classes that hold the dialog and the caller's
 * callback. Results reach the caller only through the two callback interfaces declared at the
 * bottom. There is no shared state: every method is static and builds its own dialog, so calls are
 * independent and may be repeated.
 */
package com.calrefen.online.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.calrefen.online.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DialogUtils {

	/**
	 * Exit prompt that fills the generic confirm dialog with the exit title, message and button
	 * labels from string resources.
	 */
	public static void showExitDialog(Context context, OnConfirmListener listener) {
		showConfirmDialog(context, context.getString(R.string.dialog_title), context.getString(R.string.dialog_msg_exit), context.getString(R.string.dialog_exit_confirm), context.getString(R.string.dialog_exit_cancle), listener);
	}

	/**
	 * The same generic dialog with the delete-order message and the R.string.sure and
	 * R.string.cancel labels.
	 */
	public static void showDeleteOrderDialog(Context context, OnConfirmListener listener) {
		showConfirmDialog(context, context.getString(R.string.dialog_title), context.getString(R.string.dialog_msg_del_order), context.getString(R.string.sure), context.getString(R.string.cancel), listener);
	}

	/**
	 * Generic two-button prompt. Cancel and the tv_dismiss_dialog view only close it, while
	 * confirm closes it and then calls listener.onConfirm. The layout must contain all five ids
	 * looked up below, or findViewById returns null and the following call throws.
	 */
	public static void showConfirmDialog(Context context, String title, String msg, String confirm, String cancle, OnConfirmListener listener) {
		final Dialog dialog = new Dialog(context);
		// Android requires window features to be requested before setContentView, and throws if
		// they come later.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Colour 0 is fully transparent ARGB, so only the layout's own drawn background is
		// visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(R.layout.view_exit_dialog);

		TextView titleTv = (TextView) dialog.findViewById(R.id.tv_exit_dialog_title);
		TextView msgTv = (TextView) dialog.findViewById(R.id.tv_dialog_msg_content);
		TextView cancelTv = (TextView) dialog.findViewById(R.id.tv_cancel);
		TextView confirmTv = (TextView) dialog.findViewById(R.id.tv_confirm);
		titleTv.setText(title);
		msgTv.setText(msg);
		cancelTv.setText(cancle);
		confirmTv.setText(confirm);

		dialog.findViewById(R.id.tv_dismiss_dialog).setOnClickListener(new DismissDialogListener(dialog));

		cancelTv.setOnClickListener(new ExitCancelListener(dialog));
		confirmTv.setOnClickListener(new ExitConfirmListener(dialog, listener));
		dialog.show();
	}

	/**
	 * Contact dialog with fixed phone and QQ texts. Tapping either text passes the context to its
	 * own listener class, and the top view dismisses the dialog.
	 */
	public static void showContactDialog(Context context, View.OnClickListener phoneClickListener) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(R.layout.view_contact_us_dialog);
		dialog.show();
		dialog.findViewById(R.id.tv_dismiss_dialog).setOnClickListener(new ContactDismissListener(dialog));
		TextView telNumber = (TextView) dialog.findViewById(R.id.tv_contact_phone);
		telNumber.setText("客服热线：010-12345678");
		TextView qqNumber = (TextView) dialog.findViewById(R.id.tv_contact_qq);
		qqNumber.setText("客服QQ：123456789");
		telNumber.setOnClickListener(new ContactPhoneListener(context));
		qqNumber.setOnClickListener(new ContactQqListener(context));
	}

	// Starts the launcher activity of the given installed package
	static void launchApp(Context context, String packageNameForFind ) {
		// getPackageInfo throws NameNotFoundException when the package is not installed, which
		// skips the launch and goes to the catch below.
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(packageNameForFind, 0);

			Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
			resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			resolveIntent.setPackage(pi.packageName);

			List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(resolveIntent, 0);

			// Only the first launcher activity found is started. A package with no launcher
			// activity makes the method return without doing anything.
			ResolveInfo ri = apps.isEmpty() ? null : apps.iterator().next();
			if (ri != null) {
				String packageName = ri.activityInfo.packageName;
				String className = ri.activityInfo.name;

				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				// Starting an activity from a non-Activity context requires NEW_TASK, so the flag
				// lets any Context be passed.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				ComponentName cn = new ComponentName(packageName, className);

				intent.setComponent(cn);
				context.startActivity(intent);
			}
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
			// The failure is reported to the user through ToastUtil with a string resource.
			ToastUtil.show(context, context.getString(R.string.toast_unstall_QQ));
		}
	}

	/**
	 * Two-choice source picker. The handlers are SelectPhotoListener, SelectFromSourceListener and
	 * SelectSourceDismissListener, each built from this dialog and the caller's callback.
	 */
	public static void showSelectSourceDialog(Context context, OnSourceSelectListener listener) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(R.layout.view_select_src_dialog);
		dialog.show();
		dialog.findViewById(R.id.tv_dismiss_dialog).setOnClickListener(new SelectSourceDismissListener(dialog));
		dialog.findViewById(R.id.tv_select_from_photo).setOnClickListener(new SelectPhotoListener(dialog, listener));
		dialog.findViewById(R.id.tv_select_from_source).setOnClickListener(new SelectFromSourceListener(dialog, listener));
	}

	/**
	 * Reuses the source-picker layout, changing its title and button labels. The first button then
	 * reports PAY_WAY_FROM_WX and the second reports PAY_WAY_FROM_ALIPAY, both with success true.
	 */
	public static void showPayWayDialog(Context context, OnSourceSelectListener listener) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(R.layout.view_select_src_dialog);
		dialog.show();
		((TextView)dialog.findViewById(R.id.tv_select_dialog_title)).setText(R.string.dialog_pay_way_title);
		TextView v = (TextView) dialog.findViewById(R.id.tv_select_from_photo);
		v.setText(R.string.pay_way_wx);
		v = (TextView) dialog.findViewById(R.id.tv_select_from_source);
		v.setText(R.string.pay_way_alipay);
		dialog.findViewById(R.id.tv_dismiss_dialog).setOnClickListener(new DismissPayWayListener(dialog));
		dialog.findViewById(R.id.tv_select_from_photo).setOnClickListener(new WxPayClickListener(dialog, listener));
		dialog.findViewById(R.id.tv_select_from_source).setOnClickListener(new AlipayClickListener(dialog, listener));
	}

	/**
	 * Shows num as the message. Cancel only dismisses, while confirm calls listener.onConfirm
	 * before dismissing.
	 */
	public static void showSendCodeDialog(Context context, OnConfirmListener listener, String num) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(R.layout.view_register_send_code_dialog);
		dialog.show();
		((TextView) dialog.findViewById(R.id.tv_dialog_msg_content)).setText(num);
		dialog.findViewById(R.id.tv_cancel).setOnClickListener(new CancelSendCodeListener(dialog));
		dialog.findViewById(R.id.tv_confirm).setOnClickListener(new ConfirmSendCodeListener(listener, dialog));
	}

	/**
	 * Cart quantity editor that starts with num in the field. The two side buttons step the value,
	 * and confirm passes the field's raw text to listener.onSourceSelected.
	 */
	public static void showCartCountDialog(Context context, String num, OnSourceSelectListener listener) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(R.layout.view_shopping_cart_count_modify_dialog);
		dialog.show();

		TextView addCount = (TextView) dialog.findViewById(R.id.number_add);
		EditText number = (EditText) dialog.findViewById(R.id.number);
		TextView plusCount = (TextView) dialog.findViewById(R.id.number_plus);

		number.setText(num);
		// Selecting all on focus lets a typed number replace the old one instead of being appended
		// to it.
		number.setSelectAllOnFocus(true);

		addCount.setOnClickListener(new NumberIncrementListener(number));
		// The number_plus view gets the decrement handler, which needs the context for its
		// minimum-count message.
		plusCount.setOnClickListener(new NumberDecrementListener(number, context));
		dialog.findViewById(R.id.tv_dismiss_dialog).setOnClickListener(new CartDismissListener(dialog));
		dialog.findViewById(R.id.tv_cancel).setOnClickListener(new CartCancelListener(dialog));
		dialog.findViewById(R.id.tv_confirm).setOnClickListener(new CartConfirmListener(listener, number, dialog));
	}

	public static void showDatePicker(Activity context, View view) {
		// The picker opens on today's date. Calendar.MONTH is zero-based, which matches what
		// DatePickerDialog expects. The chosen date is handled by DatePickedListener with the
		// target view.
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		DatePickerDialog dialog = new DatePickerDialog(context, new DatePickedListener(view),
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		dialog.show();
	}

	/**
	 * Result callback for the choice dialogs. The pay dialog sends fixed pay-way strings and the
	 * cart dialog sends the typed count text, both with succes true.
	 */
	public interface OnSourceSelectListener {

		void onSourceSelected(boolean succes, String src);
	}

	/**
	 * No-argument callback that runs when the user confirms a prompt.
	 */
	public interface OnConfirmListener {

		void onConfirm();
	}
}
