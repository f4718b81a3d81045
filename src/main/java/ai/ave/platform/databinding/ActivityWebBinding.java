/*
 * Binds the activity_web layout: a LinearLayout root, an error container, an included toolbar
 * exposed as its own binding, and a WebView. bind looks up ll_error, view_toolbar and wv_content
 * in that order and throws naming the first one that is absent.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llError;

  /**
   * Built from the view under view_toolbar by LayoutToolbarBinding.bind, so the toolbar's own
   * child views are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding viewToolbar;

  @NonNull
  public final WebView wvContent;

  public ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llError,
      @NonNull LayoutToolbarBinding viewToolbar, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.llError = llError;
    this.viewToolbar = viewToolbar;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its id can be reported below.
    int id;
    missingId: {
      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      // The included toolbar is bound before wv_content is searched. A failure inside
      // LayoutToolbarBinding.bind therefore surfaces first, even when wv_content is also absent.
      LayoutToolbarBinding binding_viewToolbar = LayoutToolbarBinding.bind(viewToolbar);

      id = R.id.wv_content;
      // This lookup is typed: a view under wv_content that is not a WebView raises
      // ClassCastException at this assignment, not the missing-view exception.
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      return new ActivityWebBinding((LinearLayout) rootView, llError, binding_viewToolbar,
          wvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
