/*
 * Binds a layout whose LinearLayout root exposes no child views by ID: inflate builds the tree and
 * bind only wraps the root, so no lookup can fail on a missing ID.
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

public final class LayoutWalletDetailInfoV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutWalletDetailInfoV2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletDetailInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletDetailInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wallet_detail_info_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletDetailInfoV2Binding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView when a caller ignores the
    // @NonNull hint; the cast below then requires the root to be a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutWalletDetailInfoV2Binding((LinearLayout) rootView);
  }
}
