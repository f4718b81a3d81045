/*
 * Binds the dialog_transfer_tip layout: a LinearLayout root with a confirm button, a checkbox, an
 * ImageView and a TextView. The inflate overloads build the tree and pass it to bind. bind finds
 * the four children in field order and throws naming the first one absent, so a returned binding
 * has no null field.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTransferTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbNoRemindAgain;

  @NonNull
  public final ImageView ivChain;

  @NonNull
  public final TextView tvChainName;

  /**
   * Stores the given views; the guarantee that none is null comes from bind, not from checks here.
   */
  public DialogTransferTipBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull CheckBox cbNoRemindAgain, @NonNull ImageView ivChain, @NonNull TextView tvChainName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbNoRemindAgain = cbNoRemindAgain;
    this.ivChain = ivChain;
    this.tvChainName = tvChainName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the root is added to parent below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_transfer_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferTipBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor. For example, if iv_chain is missing,
    // tv_chain_name is never looked up and id keeps R.id.iv_chain for the message.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_no_remind_again;
      CheckBox cbNoRemindAgain = ViewBindings.findChildViewById(rootView, id);
      if (cbNoRemindAgain == null) {
        break missingId;
      }

      id = R.id.iv_chain;
      ImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new DialogTransferTipBinding((LinearLayout) rootView, btnConfirm, cbNoRemindAgain,
          ivChain, tvChainName);
    }
    // Resolves the stored id to its resource name so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
