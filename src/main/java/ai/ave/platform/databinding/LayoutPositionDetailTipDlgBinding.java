/*
 * Binds the position detail tip dialog layout, whose only required child is the got-it row;
 * inflate builds the layout and hands its root to bind, which throws if that row is missing and
 * otherwise wraps both views.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPositionDetailTipDlgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout gotItLayout;

  public LayoutPositionDetailTipDlgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gotItLayout) {
    this.rootView = rootView;
    this.gotItLayout = gotItLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPositionDetailTipDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPositionDetailTipDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters; attaching happens afterwards by hand
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_position_detail_tip_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPositionDetailTipDlgBinding bind(@NonNull View rootView) {
    int id;
    // The ID is stored before the lookup so the failure path after the block can name it; the root
    // is cast to LinearLayout and throws ClassCastException if it is another type.
    missingId: {
      id = R.id.ll_i_got_it;
      LinearLayout gotItLayout = ViewBindings.findChildViewById(rootView, id);
      if (gotItLayout == null) {
        break missingId;
      }

      return new LayoutPositionDetailTipDlgBinding((LinearLayout) rootView, gotItLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
