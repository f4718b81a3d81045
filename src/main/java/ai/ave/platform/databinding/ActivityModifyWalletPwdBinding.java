/*
 * Binds the activity_modify_wallet_pwd layout: a content container and an included toolbar, which
 * is wrapped in its own binding. inflate builds the layout and hands its root to bind, which
 * checks fl_content and then ll_toolbar and throws NullPointerException naming the first one
 * missing. The root must be a LinearLayout.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityModifyWalletPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * Nested binding for the toolbar, not a view; its fields reach the toolbar's children.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  public ActivityModifyWalletPwdBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout content, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyWalletPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyWalletPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent, because attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_modify_wallet_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyWalletPwdBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id left on the missing view.
    missingId: {
      id = R.id.fl_content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      // Found as a plain View and then wrapped, so the null check has to come before
      // LayoutToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new ActivityModifyWalletPwdBinding((LinearLayout) rootView, content, binding_toolbar);
    }
    // The missing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
