/*
 * Base for fragments that keep a working copy of their arguments across recreation and log each
 * lifecycle step. onAttach stores the host as a BaseActivity together with its application
 * context; onCreate builds the arguments bundle from the saved state or from a copy of
 * getArguments, then hands it to the subclass's initData. onCreateView builds the root view once
 * through createView and returns the same tree on later calls. Messages sent to the shared handler
 * are routed to handleMessage, which subclasses override, so service callbacks can deliver results
 * on the handler's looper thread.
 */
package com.calrefen.online.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrefen.online.base.BaseActivity;

public abstract class BaseFragment2 extends
        Fragment {

    /**
     * Fallback tag used by resolveLogTag when a subclass returns null or an empty string from
     * getLogTag.
     */
    private static final String TAG = "BaseFragment";

    /**
     * Kept after onDestroyView, so a later onCreateView reuses this view tree instead of building
     * it again.
     */
    private View rootView;

    /**
     * Working copy of the fragment's arguments, filled in onCreate and written back in
     * onSaveInstanceState.
     */
    protected Bundle arguments;

    /**
     * The host is cast to BaseActivity in onAttach, so a host of any other type fails there with
     * ClassCastException.
     */
    protected BaseActivity activity;

    protected Context context;

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that constructs the
     * fragment.
     */
    protected Handler handler = new BaseFragmentHandler(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseActivity) activity;
        this.context = activity.getApplicationContext();
        Log.d(resolveLogTag(), "onAttach");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(resolveLogTag(), "onActivityCreated");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(resolveLogTag(), "onCreate");
        // On first creation the arguments are copied, so later puts into this bundle leave the one
        // given to setArguments unchanged; null arguments become an empty bundle.
        if (savedInstanceState == null) {
            arguments = getArguments() == null ? new Bundle()
                    : new Bundle(getArguments());
        } else {
            // After recreation, the saved state carries the keys that onSaveInstanceState merged
            // into it.
            arguments = savedInstanceState;
        }
        // initData receives the same bundle and runs before createView is first called.
        initData(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Log.d(resolveLogTag(), "onCreateView");
        // The view is created only once per instance; later calls return the cached tree.
        if(rootView == null) {
            rootView = createView(inflater, container, arguments);
        }
        if(rootView != null) {
            // A reused view may still sit in the container of its previous showing, and a view can
            // have only one parent, so it is detached before being returned.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(resolveLogTag(), "setUserVisibleHint " + isVisibleToUser);
    }

    /**
     * Called to ask the fragment to save its current dynamic state, so it can
     * later be reconstructed in a new instance of its process is restarted.
     *
     * @param outState Bundle in which to place your saved state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Merging every argument key into the outgoing state is what lets onCreate rebuild the
        // arguments from savedInstanceState.
        if (arguments != null) {
            outState.putAll(arguments);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(resolveLogTag(), "onResume");
    }
    private String resolveLogTag() {
        // FeedbackFragment and SimilarGoodsFragment return null here, so their logs use TAG.
        return TextUtils.isEmpty(getLogTag()) ? TAG : getLogTag();
    }

    /**
     * 获得Log输出的Tag
     */
    protected abstract String getLogTag();

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(resolveLogTag(), "onDestroy");
    }

    @Override
    public void onDestroyView() {
        Log.d(resolveLogTag(), "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        Log.d(resolveLogTag(), "onDetach");
        super.onDetach();
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract View createView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState);

    /**
     * Dismisses only when the dialog is showing and the context is an Activity that is not
     * finishing; a null or non-Activity context leaves the dialog as it is.
     */
    public void dismissDialog(Context context, Dialog dialog) {
        if (context != null) {
            if (dialog != null && dialog.isShowing()) {
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        }
    }

    /**
     * Does nothing by default; subclasses override it to receive the messages sent to handler.
     */
    protected void handleMessage(Message msg) {

    }



    /**
     * A null listener or array skips the whole call, and null entries in the array are skipped one
     * by one.
     */
    protected void setClickListeners(View.OnClickListener clickListener, View... views) {
        if(clickListener != null && views != null) {
            for (View view : views) {
                if(view != null) {
                    view.setOnClickListener(clickListener);
                }
            }
        }
    }
}
