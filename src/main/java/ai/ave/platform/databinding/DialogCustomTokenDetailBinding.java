/*
 * Inflates dialog_custom_token_detail and binds its confirm button and two text views under a
 * LinearLayout root. inflate always finishes through bind. bind checks btn_confirm,
 * tv_contract_name and tv_contract_symbol in that order and throws on the first one that is
 * absent.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCustomTokenDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvContractName;

  @NonNull
  public final TextView tvContractSymbol;

  /**
   * Stores the views exactly as given, with no lookup or null check. bind is the path that ensures
   * non-null values.
   */
  public DialogCustomTokenDetailBinding(@NonNull LinearLayout root, @NonNull Button btnConfirm,
      @NonNull TextView tvContractName, @NonNull TextView tvContractSymbol) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.tvContractName = tvContractName;
    this.tvContractSymbol = tvContractSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCustomTokenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomTokenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView call below throws a
    // NullPointerException, so attaching needs a parent.
    View root = inflater.inflate(R.layout.dialog_custom_token_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomTokenDetailBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_contract_name;
      TextView tvContractName = ViewBindings.findChildViewById(rootView, id);
      if (tvContractName == null) {
        break missingId;
      }

      id = R.id.tv_contract_symbol;
      TextView tvContractSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvContractSymbol == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new DialogCustomTokenDetailBinding((LinearLayout) rootView, btnConfirm, tvContractName,
          tvContractSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
