/*
 * Wraps the view tree of the activity_custom_token layout, exposing a confirm Button, an EditText
 * found under edt_contract_address and a TextView found under tv_chain_name, all under a
 * LinearLayout root. Both inflate methods end in bind, which checks the three ids in that order
 * and throws NullPointerException naming the first one missing.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCustomTokenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtContractAddress;

  @NonNull
  public final TextView tvChainName;

  /**
   * Does no checking of its own; only bind ensures the three views exist before this is called.
   */
  public ActivityCustomTokenBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText edtContractAddress, @NonNull TextView tvChainName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtContractAddress = edtContractAddress;
    this.tvChainName = tvChainName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is this layout's LinearLayout; the attach, when
    // requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomTokenBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id left at that view's id, and the error path
    // after the block reports it.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_contract_address;
      EditText edtContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtContractAddress == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new ActivityCustomTokenBinding((LinearLayout) rootView, btnConfirm, edtContractAddress,
          tvChainName);
    }
    // If, say, tv_chain_name is the only view missing, id equals R.id.tv_chain_name here and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
