/*
 * Binds the activity_dapp_provider layout, exposing a LinearLayout root, a content FrameLayout and
 * the included toolbar's binding. Both inflate overloads end in bind, which looks up fl_content,
 * then view_toolbar, and stops at the first one absent. The toolbar view is handed to
 * LayoutToolbarBinding.bind before the instance is built.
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

public final class ActivityDappProviderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Found under fl_content and typed FrameLayout, so the layout must use that class there or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  public ActivityDappProviderBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout contentFrame, @NonNull LayoutToolbarBinding toolbar) {
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityDappProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout params are not resolved against any
    // container and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDappProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dapp_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDappProviderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new ActivityDappProviderBinding((LinearLayout) rootView, contentFrame, binding_toolbar
          );
    }
    // getResourceName turns the numeric id into its resource name for the message, so a missing
    // view_toolbar is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
