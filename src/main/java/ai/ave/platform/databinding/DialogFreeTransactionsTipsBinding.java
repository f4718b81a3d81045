/*
 * Binds the dialog_free_transactions_tips layout, a LinearLayout root with two TextView children.
 * inflate creates the tree and calls bind, which finds both children by id or throws naming the
 * missing one. The result exposes the views as final fields.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFreeTransactionsTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFreeTxsDesc;

  public DialogFreeTransactionsTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirm, @NonNull TextView tvFreeTxsDesc) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvFreeTxsDesc = tvFreeTxsDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeTransactionsTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeTransactionsTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does so only when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_free_transactions_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeTransactionsTipsBinding bind(@NonNull View rootView) {
    int id;
    // If tv_confirm is missing, the block breaks at once and tv_free_txs_desc is never looked up;
    // id then names tv_confirm in the exception.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_free_txs_desc;
      TextView tvFreeTxsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTxsDesc == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new DialogFreeTransactionsTipsBinding((LinearLayout) rootView, tvConfirm,
          tvFreeTxsDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
