/*
 * Wraps the item_wallet_detail_activity_token layout, whose root is a FrameLayout and which
 * exposes no children, so binding amounts to checking and casting that root.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemWalletDetailActivityTokenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemWalletDetailActivityTokenBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletDetailActivityTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletDetailActivityTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_wallet_detail_activity_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletDetailActivityTokenBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the child lookups that other bindings use to fail
    // early. The cast below throws ClassCastException if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemWalletDetailActivityTokenBinding((FrameLayout) rootView);
  }
}
