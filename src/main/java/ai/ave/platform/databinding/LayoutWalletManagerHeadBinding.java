/*
 * Holds typed references to the four FrameLayout children of the wallet manager head layout, under
 * a ConstraintLayout root. Both inflate overloads end in bind, and a caller can also call bind
 * directly on a view it already has. bind looks up each child by id and builds the holder only
 * when all four are present; otherwise it throws, naming the first id it could not find.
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

public final class LayoutWalletManagerHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fmDrag;

  @NonNull
  public final FrameLayout fmRemark;

  @NonNull
  public final FrameLayout fmSeparate;

  @NonNull
  public final FrameLayout fmTop;

  public LayoutWalletManagerHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fmDrag, @NonNull FrameLayout fmRemark, @NonNull FrameLayout fmSeparate,
      @NonNull FrameLayout fmTop) {
    this.rootView = rootView;
    this.fmDrag = fmDrag;
    this.fmRemark = fmRemark;
    this.fmSeparate = fmSeparate;
    this.fmTop = fmTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletManagerHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletManagerHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root with the parent's
    // layout params without adding it; when attachToParent is true, parent must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.layout_wallet_manager_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletManagerHeadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id at
    // the first missing view, in the order drag, remark, separate, top.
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

      id = R.id.fm_separate;
      FrameLayout fmSeparate = ViewBindings.findChildViewById(rootView, id);
      if (fmSeparate == null) {
        break missingId;
      }

      id = R.id.fm_top;
      FrameLayout fmTop = ViewBindings.findChildViewById(rootView, id);
      if (fmTop == null) {
        break missingId;
      }

      // Reached only after all four checks pass; the cast requires the bound view to be a
      // ConstraintLayout, and any other type throws ClassCastException.
      return new LayoutWalletManagerHeadBinding((ConstraintLayout) rootView, fmDrag, fmRemark,
          fmSeparate, fmTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
