/*
 * Binds the layout_wallet_detail_activity_header layout, whose root is a LinearLayout with no
 * child views bound. bind checks nothing but the root, so it can fail only on a null root or on a
 * root of another class. The header field and getRoot() return the same view.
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

public final class LayoutWalletDetailActivityHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * header holds the same object as rootView; bind passes the root view cast to LinearLayout for
   * both fields.
   */
  @NonNull
  public final LinearLayout header;

  public LayoutWalletDetailActivityHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletDetailActivityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletDetailActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wallet_detail_activity_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletDetailActivityHeaderBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with the message "rootView" instead of a bare
    // NullPointerException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made, so a root that is not a LinearLayout is the only other failure,
    // which throws ClassCastException.
    LinearLayout header = (LinearLayout) rootView;

    return new LayoutWalletDetailActivityHeaderBinding((LinearLayout) rootView, header);
  }
}
