/*
 * Wraps the empty-data placeholder layout, which exposes no child views, so its binding holds only
 * the root LinearLayout. inflate builds R.layout.layout_wallet_detail_best_token_empty_data and
 * hands the root to bind, which checks for null and casts.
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

public final class LayoutWalletDetailBestTokenEmptyDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutWalletDetailBestTokenEmptyDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletDetailBestTokenEmptyDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletDetailBestTokenEmptyDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true the parent must be non-null, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.layout_wallet_detail_best_token_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletDetailBestTokenEmptyDataBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; a root that is not a
    // LinearLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutWalletDetailBestTokenEmptyDataBinding((LinearLayout) rootView);
  }
}
