/*
 * Inflates dialog_hide_small_assets_tips, or wraps a view tree that is already inflated, and
 * exposes its LinearLayout root and one TextView, tvConfirm. Each inflate call ends in bind, which
 * throws NullPointerException with the resource name of tv_confirm when that child is absent, so
 * every binding it returns has both fields non-null.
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

public final class DialogHideSmallAssetsTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Copies references unchecked; only bind verifies that tvConfirm exists.
   */
  public DialogHideSmallAssetsTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHideSmallAssetsTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHideSmallAssetsTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the root's layout params here.
    View root = inflater.inflate(R.layout.dialog_hide_small_assets_tips, parent, false);
    // attachToParent true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHideSmallAssetsTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // A tree without tv_confirm leaves the block here, and that ID is named in the error.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root to be of that type.
      return new DialogHideSmallAssetsTipsBinding((LinearLayout) rootView, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
