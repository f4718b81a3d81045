/*
 * Base for fragments: records the host activity in onCreate, inflates the subclass layout into
 * rootView and calls init before returning the view, then provides the onViewReady and
 * onFirstResume hooks. It also manages a loading dialog that is built once and shown through
 * showLoading. The dialog is dismissed after a delay through a main-thread Handler, whose pending
 * tasks are cleared when the view is destroyed.
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment implements View.OnClickListener{

    public Activity activity;
    public View rootView;
    public Dialog loadingDialog;
    /**
     * Starts false, so showLoading builds the dialog but never shows it until a subclass sets this
     * true.
     */
    public boolean loadingAllowed = false;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set on the first onResume so onFirstResume runs once per fragment instance.
     */
    public boolean firstResumeDone = false;
    public Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    };
    public void onViewReady() {
    }

    public void onFirstResume() {
    }

    public void dismissLoadingDialog(){
        // Dismissal waits 500 ms. If onDestroyView comes within that time it removes the queued
        // task and dismisses the dialog itself.
        handler.postDelayed(dismissTask, 500);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // init runs with rootView already inflated, so subclasses can look up views on it;
        // activity is already set by onCreate.
        init(savedInstanceState);
        return rootView;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady();
    }
    public abstract int getLayoutId();

    public Activity getMActivity() {
        return activity;
    }

    public View getMRootView() {
        return rootView;
    }

    public void initData() {
    }

    public abstract void init(Bundle savedInstanceState);

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstResumeDone) {
            firstResumeDone = true;
            onFirstResume();
        }
    }

    /**
     * Builds the dialog once with a transparent, undimmed, centered window that a touch outside or
     * back cancels. It shows the dialog only when it is not already showing and the fragment is
     * added, visible and allowed to load.
     */
    public void showLoading(Context context) {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(context, R.style.loading_dialog);
            ViewGroup parentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_loading_view, null).findViewById(R.id.root_view);
            loadingDialog.setContentView(parentView);
            loadingDialog.setCanceledOnTouchOutside(true);
            loadingDialog.setCancelable(true);
            Window window = loadingDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = 0.0f;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }
        if (!loadingDialog.isShowing() && isAdded() && isVisible() && loadingAllowed) {
            loadingDialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every pending callback, including a queued dismissTask, so nothing runs after
        // the view is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
