/*
 * Binds the layout_user_token_info layout, a LinearLayout root holding a nested LinearLayout and
 * three text views, to typed public fields. Inflation and direct binding both go through bind.
 * bind resolves the four child ids in order and throws a NullPointerException naming the first one
 * that is missing, so a returned binding never has a null field.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutUserTokenInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A LinearLayout container, not a text view, so callers reach its contents through the layout
   * itself.
   */
  @NonNull
  public final LinearLayout lockInfo;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView status;

  public LayoutUserTokenInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lockInfo, @NonNull TextView address, @NonNull TextView remark,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.lockInfo = lockInfo;
    this.address = address;
    this.remark = remark;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserTokenInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a root that has no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserTokenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false so that it returns the inflated root, which bind
    // needs; the parent is used only for layout params. When attaching is requested, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.layout_user_token_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserTokenInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in the order ll_lock_info, tv_address, tv_remark, tv_status. The id variable is
    // updated before each one, so a break reports exactly the first absent view.
    missingId: {
      id = R.id.ll_lock_info;
      LinearLayout lockInfo = ViewBindings.findChildViewById(rootView, id);
      if (lockInfo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root of another class throws
      // ClassCastException, not the missing-view error.
      return new LayoutUserTokenInfoBinding((LinearLayout) rootView, lockInfo, address, remark,
          status);
    }
    // Converts the failing numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
