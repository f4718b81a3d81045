/*
 * Binds the activity_add_custom_chain layout's button, five text inputs and one text view to typed
 * fields. inflate creates the layout and passes its root to bind, and bind can also be called on a
 * root inflated elsewhere. Lookups run in a fixed order and stop at the first absent view, which
 * is reported by its resource name in a NullPointerException. Because of this, a partly filled
 * binding is never built.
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

public final class ActivityAddCustomChainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText edtBlockExplorer;

  @NonNull
  public final EditText edtChainId;

  @NonNull
  public final EditText edtNetworkName;

  @NonNull
  public final EditText edtRpcAddress;

  @NonNull
  public final EditText edtTokenSymbol;

  @NonNull
  public final TextView tvCheckUsability;

  /**
   * Takes the views as bind found them and does no null checks of its own.
   */
  public ActivityAddCustomChainBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull EditText edtBlockExplorer, @NonNull EditText edtChainId,
      @NonNull EditText edtNetworkName, @NonNull EditText edtRpcAddress,
      @NonNull EditText edtTokenSymbol, @NonNull TextView tvCheckUsability) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.edtBlockExplorer = edtBlockExplorer;
    this.edtChainId = edtChainId;
    this.edtNetworkName = edtNetworkName;
    this.edtRpcAddress = edtRpcAddress;
    this.edtTokenSymbol = edtTokenSymbol;
    this.tvCheckUsability = tvCheckUsability;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCustomChainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the overload below, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCustomChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root, not the parent, which bind needs. A non-null parent
    // still shapes the root's layout params, and attaching happens afterwards only when requested.
    View root = inflater.inflate(R.layout.activity_add_custom_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCustomChainBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so breaking out leaves it at the first ID that was not
    // found, and the remaining lookups never run.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.edt_block_explorer;
      EditText edtBlockExplorer = ViewBindings.findChildViewById(rootView, id);
      if (edtBlockExplorer == null) {
        break missingId;
      }

      id = R.id.edt_chain_id;
      EditText edtChainId = ViewBindings.findChildViewById(rootView, id);
      if (edtChainId == null) {
        break missingId;
      }

      id = R.id.edt_network_name;
      EditText edtNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (edtNetworkName == null) {
        break missingId;
      }

      id = R.id.edt_rpc_address;
      EditText edtRpcAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtRpcAddress == null) {
        break missingId;
      }

      id = R.id.edt_token_symbol;
      EditText edtTokenSymbol = ViewBindings.findChildViewById(rootView, id);
      if (edtTokenSymbol == null) {
        break missingId;
      }

      id = R.id.tv_check_usability;
      TextView tvCheckUsability = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUsability == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityAddCustomChainBinding((LinearLayout) rootView, btnAdd, edtBlockExplorer,
          edtChainId, edtNetworkName, edtRpcAddress, edtTokenSymbol, tvCheckUsability);
    }
    // getResourceName turns the numeric ID into a readable name such as
    // package:id/edt_rpc_address, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
