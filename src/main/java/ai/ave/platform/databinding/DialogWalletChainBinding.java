/*
 * Binds the dialog_wallet_chain layout: a ListView and a TextView under a LinearLayout root. bind
 * is reached from both inflate methods. It looks up the two views and throws a
 * NullPointerException naming the first one it cannot find.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWalletChainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView lvWalletChain;

  @NonNull
  public final TextView tvCancel;

  public DialogWalletChainBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvWalletChain, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.lvWalletChain = lvWalletChain;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wallet_chain, parent, false);
    // Attaching is done here rather than by the inflater, so attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletChainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // lv_wallet_chain is checked before tv_cancel, so a root lacking both reports lv_wallet_chain.
    missingId: {
      id = R.id.lv_wallet_chain;
      ListView lvWalletChain = ViewBindings.findChildViewById(rootView, id);
      if (lvWalletChain == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogWalletChainBinding((LinearLayout) rootView, lvWalletChain, tvCancel);
    }
    // getResourceName turns the remembered id into its full resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
