/*
 * Binds the layout_wallet_group_manager_head layout, whose ConstraintLayout root holds three
 * FrameLayouts. Both inflate overloads end in bind, which looks up fm_drag, fm_remark and fm_top
 * in that order. It constructs the object only if all three are found, and otherwise throws naming
 * the first missing one.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWalletGroupManagerHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fmDrag;

  @NonNull
  public final FrameLayout fmRemark;

  @NonNull
  public final FrameLayout fmTop;

  /**
   * Stores references without checks; only bind guarantees they are non-null.
   */
  public LayoutWalletGroupManagerHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fmDrag, @NonNull FrameLayout fmRemark, @NonNull FrameLayout fmTop) {
    this.rootView = rootView;
    this.fmDrag = fmDrag;
    this.fmRemark = fmRemark;
    this.fmTop = fmTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletGroupManagerHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletGroupManagerHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wallet_group_manager_head, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If fm_remark is absent, fm_drag resolves, the second lookup breaks out, and the message ends
   * with fm_remark's resource name; fm_top is never looked up.
   */
  @NonNull
  public static LayoutWalletGroupManagerHeadBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.fm_drag;
      FrameLayout fmDrag = ViewBindings.findChildViewById(rootView, id);
      if (fmDrag == null) {
        break missingId;
      }

      id = R.id.fm_remark;
      FrameLayout fmRemark = ViewBindings.findChildViewById(rootView, id);
      if (fmRemark == null) {
        break missingId;
      }

      id = R.id.fm_top;
      FrameLayout fmTop = ViewBindings.findChildViewById(rootView, id);
      if (fmTop == null) {
        break missingId;
      }

      // Unlike the LinearLayout roots, this cast requires a ConstraintLayout root and throws
      // ClassCastException otherwise.
      return new LayoutWalletGroupManagerHeadBinding((ConstraintLayout) rootView, fmDrag, fmRemark,
          fmTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
