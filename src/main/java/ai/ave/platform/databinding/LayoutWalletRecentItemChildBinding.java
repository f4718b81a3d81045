/*
 * Binds the wallet recent item child layout, a LinearLayout with a coin ImageView and a change
 * TextView, to a holder. The inflate overloads inflate R.layout.layout_wallet_recent_item_child
 * without attaching it, optionally add it to parent, and call bind. bind requires both children
 * and otherwise throws, naming the first missing id.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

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

public final class LayoutWalletRecentItemChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoinImg;

  @NonNull
  public final TextView tvChange;

  public LayoutWalletRecentItemChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCoinImg, @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.ivCoinImg = ivCoinImg;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletRecentItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller gets a detached root to add wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletRecentItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wallet_recent_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletRecentItemChildBinding bind(@NonNull View rootView) {
    int id;
    // iv_coin_img is checked before tv_change, so when both are missing the message names
    // iv_coin_img.
    missingId: {
      id = R.id.iv_coin_img;
      ImageView ivCoinImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinImg == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      // Returned only when both lookups succeed; rootView must be a LinearLayout for the cast.
      return new LayoutWalletRecentItemChildBinding((LinearLayout) rootView, ivCoinImg, tvChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
