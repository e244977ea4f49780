/*
 * Collects dialog settings through its setters, then builds a Dialog from them in createDialog and
 * displays it in show. The constructor's defaults are cancelable, cancelable by touching outside,
 * and the CCPAlertdialog theme. Settings are read only when createDialog runs, so any change made
 * after that affects only dialogs created later. create or createDialog must be called before
 * show, because show throws when no dialog has been built.
 */
package com.calrefen.online.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.calrefen.online.R;

public class CustomDialog {

    private WindowManager windowManager;

    private Dialog dialog;
    private LayoutInflater inflater;
    private int theme;
    private Context context;
    private DialogInterface.OnCancelListener cancelListener;
    private DialogInterface.OnDismissListener dismissListener;
    private boolean cancelable;
    private boolean canceledOnTouchOutside;

    private Object pendingView;

    public DialogInterface.OnCancelListener getCancelListener() {
        return this.cancelListener;
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /**
     * Fixes the defaults before the setters can change them, then keeps the context for building
     * the dialog and for window lookups in show.
     */
    public CustomDialog(Context paramContext) {
        this.cancelable = true;
        this.canceledOnTouchOutside = true;
        this.theme = R.style.CCPAlertdialog;

        reset();

        this.context = paramContext;
        this.inflater = LayoutInflater.from(paramContext);
    }

    public Dialog create(View view) {
        return createDialog(view, this.theme);
    }

    /**
     * Replaces any dialog built earlier, so show and dismiss act only on the newest one. The
     * cancel and dismiss listeners are attached only when they are non-null.
     */
    public Dialog createDialog(View view, int theme) {
        this.dialog = new Dialog(this.context, theme);

        this.dialog.getWindow().setSoftInputMode(18);

        view.setMinimumWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        Window dialogWindow = this.dialog.getWindow();
        // The window attributes are changed in place and then passed back through
        // onWindowAttributesChanged. Gravity BOTTOM anchors the dialog to the lower edge of the
        // screen.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(lp);

        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setCancelable(cancelable);

        if (this.cancelListener != null) {
            this.dialog.setOnCancelListener(this.cancelListener);
        }
        if (this.dismissListener != null) {
            this.dialog.setOnDismissListener(dismissListener);
        }

        this.dialog.setContentView(view);

        return this.dialog;
    }

    /**
     * The width is set after the dialog is shown, by writing the display's full width into the
     * window's attributes. The WindowManager is looked up once and then reused on later calls.
     */
    public void show() {
        if (this.dialog != null) {
            this.dialog.show();

            if (windowManager == null)
                windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            Display display = windowManager.getDefaultDisplay(); // 为获取屏幕宽、高

            android.view.WindowManager.LayoutParams lp = this.dialog.getWindow().getAttributes();

            lp.width = display.getWidth(); // 设置宽度

            this.dialog.getWindow().setAttributes(lp);
            return;
        }

        // Reached only when no dialog has been created; the message then ends in "null".
        throw new NullPointerException("this Dialog show is " + this.dialog);
    }

    public void reset() {
        this.pendingView = null;
    }

    /**
     * Does nothing if no dialog was ever created or the dialog is not showing.
     */
    public void dismiss() {
        if ((this.dialog != null) && (this.dialog.isShowing())) {
            this.dialog.dismiss();
        }
    }

}
