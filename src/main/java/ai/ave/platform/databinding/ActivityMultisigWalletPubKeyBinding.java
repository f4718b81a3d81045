/*
 * Binds the multisig wallet public key screen: a copy button, a name text, a code image, a toolbar
 * and an address text. inflate creates the view tree and calls bind, which looks up each child by
 * id and wraps the toolbar include in its own binding. A missing child ends the lookup with an
 * exception, and otherwise the constructor keeps every view in a final field.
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

public final class ActivityMultisigWalletPubKeyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCopy;

  /**
   * Typed as TextView, so the view found under et_name may be a TextView or any subclass such as
   * EditText.
   */
  @NonNull
  public final TextView etName;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LayoutToolbarBinding toolBarVg;

  @NonNull
  public final TextView tvWatchAddress;

  public ActivityMultisigWalletPubKeyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCopy, @NonNull TextView etName, @NonNull ImageView ivCode,
      @NonNull LayoutToolbarBinding toolBarVg, @NonNull TextView tvWatchAddress) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.etName = etName;
    this.ivCode = ivCode;
    this.toolBarVg = toolBarVg;
    this.tvWatchAddress = tvWatchAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultisigWalletPubKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultisigWalletPubKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root proper layout params without
    // attaching it yet.
    View root = inflater.inflate(R.layout.activity_multisig_wallet_pub_key, parent, false);
    // Attaching is explicit, and a null parent with attachToParent true throws when addView is
    // called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultisigWalletPubKeyBinding bind(@NonNull View rootView) {
    int id;
    // Each view is checked right after its lookup, so the error path always knows which id failed.
    missingId: {
      id = R.id.btn_copy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.tool_bar_vg;
      View toolBarVg = ViewBindings.findChildViewById(rootView, id);
      if (toolBarVg == null) {
        break missingId;
      }
      // The sub-binding is created from the toolbar root that was just found to be non-null.
      LayoutToolbarBinding binding_toolBarVg = LayoutToolbarBinding.bind(toolBarVg);

      id = R.id.tv_watch_address;
      TextView tvWatchAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAddress == null) {
        break missingId;
      }

      // The five child lookups have all passed; a root that is not a LinearLayout fails this cast.
      return new ActivityMultisigWalletPubKeyBinding((LinearLayout) rootView, btnCopy, etName,
          ivCode, binding_toolBarVg, tvWatchAddress);
    }
    // Example: if iv_code is missing, btn_copy and et_name have already passed, and the message
    // names iv_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
