/*
 * Binds the fragment_wallet_connect_online layout: one disconnect button plus the same chain, dapp
 * and wallet icon and text views that the approve layout carries. Either inflate overload inflates
 * the layout and passes its root to bind. bind resolves eight children by id, stopping at the
 * first one absent, and builds an instance whose final fields hold them. The instance keeps these
 * references for its lifetime, and getRoot exposes the LinearLayout they sit under.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWalletConnectOnlineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button disconnectButton;

  @NonNull
  public final ImageView chainIcon;

  @NonNull
  public final ImageView dappIcon;

  @NonNull
  public final TextView chainName;

  @NonNull
  public final TextView dappName;

  @NonNull
  public final TextView dappUrl;

  @NonNull
  public final TextView walletAddress;

  @NonNull
  public final TextView walletName;

  /**
   * Stores each view as given without checks; bind is the only path shown that guarantees every
   * argument was actually found under the root.
   */
  public FragmentWalletConnectOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull Button disconnectButton, @NonNull ImageView chainIcon, @NonNull ImageView dappIcon,
      @NonNull TextView chainName, @NonNull TextView dappName, @NonNull TextView dappUrl,
      @NonNull TextView walletAddress, @NonNull TextView walletName) {
    this.rootView = rootView;
    this.disconnectButton = disconnectButton;
    this.chainIcon = chainIcon;
    this.dappIcon = dappIcon;
    this.chainName = chainName;
    this.dappName = dappName;
    this.dappUrl = dappUrl;
    this.walletAddress = walletAddress;
    this.walletName = walletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attach, so the returned root is detached and
   * its XML layout params have no container to resolve against.
   */
  @NonNull
  public static FragmentWalletConnectOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletConnectOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root even when a parent is
    // given; addView then attaches it explicitly, which throws if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wallet_connect_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletConnectOnlineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The disconnect button is checked first, so a layout lacking both it and iv_chain_icon
    // reports btn_disconnect.
    missingId: {
      id = R.id.btn_disconnect;
      Button disconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (disconnectButton == null) {
        break missingId;
      }

      id = R.id.iv_chain_icon;
      ImageView chainIcon = ViewBindings.findChildViewById(rootView, id);
      if (chainIcon == null) {
        break missingId;
      }

      id = R.id.iv_dapp_icon;
      ImageView dappIcon = ViewBindings.findChildViewById(rootView, id);
      if (dappIcon == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      TextView chainName = ViewBindings.findChildViewById(rootView, id);
      if (chainName == null) {
        break missingId;
      }

      id = R.id.tv_dapp_name;
      TextView dappName = ViewBindings.findChildViewById(rootView, id);
      if (dappName == null) {
        break missingId;
      }

      id = R.id.tv_dapp_url;
      TextView dappUrl = ViewBindings.findChildViewById(rootView, id);
      if (dappUrl == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView walletAddress = ViewBindings.findChildViewById(rootView, id);
      if (walletAddress == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView walletName = ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      // Every local here is non-null by this point, since each failed lookup leaves the block
      // before construction; a root that is not a LinearLayout fails the cast instead.
      return new FragmentWalletConnectOnlineBinding((LinearLayout) rootView, disconnectButton,
          chainIcon, dappIcon, chainName, dappName, dappUrl, walletAddress, walletName);
    }
    // id still holds the last id tried, which is the missing one, and is converted to its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
