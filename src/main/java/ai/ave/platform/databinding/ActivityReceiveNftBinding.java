/*
 * Binds the activity_receive_nft layout. inflate builds the view tree, and bind finds the copy
 * button, two ImageViews and three TextViews by id, failing on the first that is missing. The
 * constructor only stores the references, and getRoot hands back the LinearLayout at the top of
 * the tree.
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

public final class ActivityReceiveNftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button copyButton;

  @NonNull
  public final ImageView nftCollectionLogo;

  @NonNull
  public final TextView nftCollectionName;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView chainTipsText;

  @NonNull
  public final TextView walletAddressText;

  /**
   * Performs no checks; only bind guarantees the references are non-null.
   */
  public ActivityReceiveNftBinding(@NonNull LinearLayout rootView, @NonNull Button copyButton,
      @NonNull ImageView nftCollectionLogo, @NonNull TextView nftCollectionName,
      @NonNull ImageView qrCode, @NonNull TextView chainTipsText,
      @NonNull TextView walletAddressText) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.nftCollectionLogo = nftCollectionLogo;
    this.nftCollectionName = nftCollectionName;
    this.qrCode = qrCode;
    this.chainTipsText = chainTipsText;
    this.walletAddressText = walletAddressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveNftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done separately, so the binding always
    // wraps the inflated root. A true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_receive_nft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveNftBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the failure path below can name the exact view that was
    // absent.
    int id;
    missingId: {
      id = R.id.btn_copy;
      Button copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.iv_nft_collection_logo;
      ImageView nftCollectionLogo = ViewBindings.findChildViewById(rootView, id);
      if (nftCollectionLogo == null) {
        break missingId;
      }

      // The view with id iv_nft_collection_name must be a TextView in the layout; the generic
      // lookup casts on assignment, so another type fails with ClassCastException.
      id = R.id.iv_nft_collection_name;
      TextView nftCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (nftCollectionName == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.tv_chain_tips;
      TextView chainTipsText = ViewBindings.findChildViewById(rootView, id);
      if (chainTipsText == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView walletAddressText = ViewBindings.findChildViewById(rootView, id);
      if (walletAddressText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ActivityReceiveNftBinding((LinearLayout) rootView, copyButton, nftCollectionLogo,
          nftCollectionName, qrCode, chainTipsText, walletAddressText);
    }
    // Reached only through a break, with id holding the first missing view, whose resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
