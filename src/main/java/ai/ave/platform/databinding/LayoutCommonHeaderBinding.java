/*
 * Holds typed references to the views of the common header: chain, coin and NFT icons, the frame
 * around the coin icon, and address and name texts. inflate builds the header from
 * R.layout.layout_common_header and passes its root to bind. bind finds each child by id and
 * returns an instance only when all six are present; otherwise it throws, naming the first missing
 * id.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommonHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView chainIcon;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final ImageView nftIcon;

  /**
   * Frame that contains the icon views, bound on its own so callers can act on the icon area as a
   * whole.
   */
  @NonNull
  public final FrameLayout coinIconLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView nameText;

  public LayoutCommonHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView chainIcon,
      @NonNull ImageView coinIcon, @NonNull ImageView nftIcon,
      @NonNull FrameLayout coinIconLayout, @NonNull TextView addressText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.chainIcon = chainIcon;
    this.coinIcon = coinIcon;
    this.nftIcon = nftIcon;
    this.coinIconLayout = coinIconLayout;
    this.addressText = addressText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned root is the header itself; when
    // attachToParent is true, the non-null parent gets it through addView below.
    View root = inflater.inflate(R.layout.layout_common_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so a header lacking both
      // iv_hot_nft_icon and tv_name reports only iv_hot_nft_icon.
      id = R.id.iv_hot_coin_chain;
      ImageView chainIcon = ViewBindings.findChildViewById(rootView, id);
      if (chainIcon == null) {
        break missingId;
      }

      id = R.id.iv_hot_coin_icon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.iv_hot_nft_icon;
      ImageView nftIcon = ViewBindings.findChildViewById(rootView, id);
      if (nftIcon == null) {
        break missingId;
      }

      id = R.id.rl_hot_coin_icon;
      FrameLayout coinIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinIconLayout == null) {
        break missingId;
      }

      // R.id.tv_address is also looked up by other bindings, but the search stays inside this
      // header's root, so it finds this layout's text.
      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast requires the header's top element to be a LinearLayout, matching getRoot.
      return new LayoutCommonHeaderBinding((LinearLayout) rootView, chainIcon, coinIcon, nftIcon,
          coinIconLayout, addressText, nameText);
    }
    // id still holds the lookup that failed, and its resource name gives the message a readable
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
