/*
 * Binds the activity_wallet_reconnect_bridge layout, which exposes only its root LinearLayout and
 * no child views. inflate inflates the layout and passes the root to bind, which wraps it after a
 * null check.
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

public final class ActivityWalletReconnectBridgeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityWalletReconnectBridgeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletReconnectBridgeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletReconnectBridgeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallet_reconnect_bridge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletReconnectBridgeBinding bind(@NonNull View rootView) {
    // With no child lookups there is nothing else here to fail on, so this explicit check reports
    // a null root by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException.
    return new ActivityWalletReconnectBridgeBinding((LinearLayout) rootView);
  }
}
