// Stand-in for XPopup (com.lxj.xpopup), not served here: the popup base. show() inflates getImplLayoutId() into the
// subclass's container over a shade, in a dialog window (or, in view mode, over the activity's decor view), runs
// initPopupContent() once and onShow() each time; dismiss() takes it away and runs onDismiss().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
  public PopupInfo popupInfo = new PopupInfo();
  /** The window the popup is shown in; null in view mode. */
  protected Dialog dialog;

  private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
  private FrameLayout container;
  private View popupImplView;
  private boolean created;
  private boolean showing;
  private boolean destroyed;

  public BasePopupView(@NonNull Context context) {
    super(context);
    setOnKeyListener((v, keyCode, event) -> {
      if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && showing) {
        dismiss();
        return true;
      }
      return false;
    });
  }

  /** Adds the frame that holds the impl layout, placed by {@code gravity} over the shade. */
  FrameLayout addContainer(int gravity, int width) {
    container = new FrameLayout(getContext()) {
      @Override
      protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getMaxHeight();
        if (max > 0) {
          int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
              ? max : Math.min(max, MeasureSpec.getSize(heightMeasureSpec));
          heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }
    };
    // Touches inside the popup are consumed here, so only touches on the shade close it.
    container.setClickable(true);
    addView(container, new LayoutParams(width, LayoutParams.WRAP_CONTENT, gravity));
    return container;
  }

  /** The layout shown in the popup. */
  protected int getImplLayoutId() {
    return 0;
  }

  /** Largest height of the popup's container in pixels; 0 for no limit. */
  public int getMaxHeight() {
    return 0;
  }

  /** The view inflated from getImplLayoutId(). */
  public View getPopupImplView() {
    return popupImplView;
  }

  /** Runs once, on the first show, after the impl layout is inflated. */
  protected void initPopupContent() {}

  /** Runs after each show, once the popup is laid out. */
  protected void onShow() {}

  /** Runs after each dismiss. */
  protected void onDismiss() {}

  public Activity getActivity() {
    Context context = getContext();
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }

  @NonNull
  @Override
  public Lifecycle getLifecycle() {
    return lifecycle;
  }

  public BasePopupView show() {
    if (destroyed || showing) {
      return this;
    }
    showing = true;
    if (!created && getImplLayoutId() != 0) {
      popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
      container.addView(popupImplView);
    }
    setBackgroundColor(popupInfo.shadowBgColor);
    Activity activity = getActivity();
    if (popupInfo.isViewMode && activity != null) {
      ((ViewGroup) activity.getWindow().getDecorView())
          .addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      setFocusableInTouchMode(true);
      requestFocus();
    } else {
      if (dialog == null) {
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
          @Override
          public void onBackPressed() {
            BasePopupView.this.dismiss();
          }
        };
        dialog.setContentView(this);
        Window window = dialog.getWindow();
        if (window != null) {
          window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
          window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
      }
      dialog.show();
    }
    if (!created) {
      created = true;
      lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
      initPopupContent();
    }
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    post(() -> {
      if (!showing) {
        return;
      }
      focusFirstEditText();
      onShow();
    });
    return this;
  }

  public void dismiss() {
    if (!showing) {
      return;
    }
    showing = false;
    if (dialog != null) {
      dialog.dismiss();
    } else if (getParent() instanceof ViewGroup) {
      ((ViewGroup) getParent()).removeView(this);
    }
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    onDismiss();
    if (popupInfo.isDestroyOnDismiss) {
      destroy();
    }
  }

  /** Closes the popup if open and ends its lifecycle; it cannot be shown again. */
  public void destroy() {
    if (destroyed) {
      return;
    }
    destroyed = true;
    dismiss();
    dialog = null;
    if (created) {
      lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }
  }

  /** A touch that reaches the popup itself fell on the shade outside the container: it closes the popup. */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP) {
      dismiss();
    }
    return true;
  }

  private void focusFirstEditText() {
    if (!popupInfo.autoFocusEditText && !popupInfo.autoOpenSoftInput) {
      return;
    }
    EditText edit = findEditText(popupImplView);
    if (edit == null) {
      return;
    }
    edit.requestFocus();
    if (popupInfo.autoOpenSoftInput) {
      InputMethodManager imm =
          (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
      }
    }
  }

  private static EditText findEditText(View view) {
    if (view instanceof EditText) {
      return (EditText) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        EditText found = findEditText(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
