/*
 * Holds direct references to the views of the fragment_wallet_connect_approve layout, so callers
 * read fields instead of repeating id lookups. Both inflate overloads end in bind. bind finds ten
 * children under a LinearLayout root by id and hands them to the constructor. The constructor only
 * stores them in final fields, so a bound instance never changes which views it points at. getRoot
 * returns the same root that bind received.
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

public final class FragmentWalletConnectApproveBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the bound view to that type; getRoot returns exactly
   * this reference.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button approveButton;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final Button switchButton;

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
   * Only assigns references and checks nothing, so code that builds an instance directly must pass
   * the real views itself instead of relying on bind's lookups.
   */
  public FragmentWalletConnectApproveBinding(@NonNull LinearLayout rootView,
      @NonNull Button approveButton, @NonNull Button rejectButton, @NonNull Button switchButton,
      @NonNull ImageView chainIcon, @NonNull ImageView dappIcon, @NonNull TextView chainName,
      @NonNull TextView dappName, @NonNull TextView dappUrl, @NonNull TextView walletAddress,
      @NonNull TextView walletName) {
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.rejectButton = rejectButton;
    this.switchButton = switchButton;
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
   * Passes no parent and no attaching, so layout params declared on the XML root are not resolved
   * against any container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentWalletConnectApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletConnectApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root rather than the
    // parent, which is what bind needs; the parent still supplies layout params, and attaching is
    // done by hand below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_wallet_connect_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletConnectApproveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so when several views are absent the error names the first one
    // checked: if btn_approve is found but btn_reject is not, id still holds R.id.btn_reject when
    // the block exits.
    missingId: {
      id = R.id.btn_approve;
      Button approveButton = ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      Button switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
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

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new FragmentWalletConnectApproveBinding((LinearLayout) rootView, approveButton,
          rejectButton, switchButton, chainIcon, dappIcon, chainName, dappName, dappUrl,
          walletAddress, walletName);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so the
    // message shows a readable identifier rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
