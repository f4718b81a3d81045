/*
 * Wraps a layout that has no views with ids, so the binding holds only its LinearLayout root and
 * bind performs no child lookups.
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

public final class LayoutWalletDetailEventDetailLeftTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutWalletDetailEventDetailLeftTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletDetailEventDetailLeftTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletDetailEventDetailLeftTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wallet_detail_event_detail_left_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletDetailEventDetailLeftTitleBinding bind(@NonNull View rootView) {
    // Explicit null check, because with no child lookups nothing else would dereference rootView
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The inflated root must be a LinearLayout; otherwise this cast throws ClassCastException.
    return new LayoutWalletDetailEventDetailLeftTitleBinding((LinearLayout) rootView);
  }
}
