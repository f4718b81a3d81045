/*
 * Holds typed references to the copy icon and the two text views of the layout_ton_nft_info_item
 * layout, whose root is a RelativeLayout. The inflate methods build that tree and call bind, which
 * finds each view by id and throws naming the first one missing.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTonNftInfoItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound as an ImageView; bind fails with ClassCastException if the view under iv_info_value_copy
   * has another type.
   */
  @NonNull
  public final ImageView ivInfoValueCopy;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvInfoValue;

  public LayoutTonNftInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivInfoValueCopy, @NonNull TextView tvInfoTitle,
      @NonNull TextView tvInfoValue) {
    this.rootView = rootView;
    this.ivInfoValueCopy = ivInfoValueCopy;
    this.tvInfoTitle = tvInfoTitle;
    this.tvInfoValue = tvInfoValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTonNftInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTonNftInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching happens separately, so bind gets the
    // item root and not the parent.
    View root = inflater.inflate(R.layout.layout_ton_nft_info_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTonNftInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // The copy icon is checked first, then the title, then the value. id keeps the one being
    // searched, so the first absent view is the one reported.
    missingId: {
      id = R.id.iv_info_value_copy;
      ImageView ivInfoValueCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoValueCopy == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_info_value;
      TextView tvInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoValue == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, unlike the LinearLayout roots of the sibling item
      // bindings, or this cast throws ClassCastException.
      return new LayoutTonNftInfoItemBinding((RelativeLayout) rootView, ivInfoValueCopy,
          tvInfoTitle, tvInfoValue);
    }
    // Example: if tv_info_value is absent, id equals R.id.tv_info_value, and the message carries
    // its package:id/tv_info_value name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
