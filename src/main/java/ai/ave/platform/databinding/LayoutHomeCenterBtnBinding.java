/*
 * Wraps layout_home_center_btn: a LinearLayout root holding an ImageView, a ShapeLayout and two
 * TextViews, each exposed as a final field. The inflate overloads produce the tree and pass it to
 * bind. bind looks up iv, sl_red, tv and tv_desc in that order and throws, naming the first one it
 * cannot find. The slRed field has the app's own ShapeLayout type, so the view with that ID in the
 * layout must be of that class.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.shape.ShapeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHomeCenterBtnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ShapeLayout slRed;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDesc;

  public LayoutHomeCenterBtnBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ShapeLayout slRed, @NonNull TextView tv, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.iv = iv;
    this.slRed = slRed;
    this.tv = tv;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCenterBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCenterBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps root as the inflated layout
    // itself, which bind needs; passing parent still lets matching layout params be created.
    View root = inflater.inflate(R.layout.layout_home_center_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCenterBtnBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup returns null, the break skips the return and lands on the error path with id set
    // to that lookup's ID.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.sl_red;
      // A view with sl_red that is not a ShapeLayout fails with a ClassCastException here, not
      // with the missing-ID exception.
      ShapeLayout slRed = ViewBindings.findChildViewById(rootView, id);
      if (slRed == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // This is only reached after all four lookups succeed; the cast then requires the root to be
      // a LinearLayout.
      return new LayoutHomeCenterBtnBinding((LinearLayout) rootView, iv, slRed, tv, tvDesc);
    }
    // The integer ID is resolved to its full resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
