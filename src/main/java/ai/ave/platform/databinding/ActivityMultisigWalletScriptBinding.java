/*
 * Binds the multisig wallet script screen: a copy button, a name text, a code image, a toolbar and
 * three further texts. inflate loads the layout and passes its root to bind; bind resolves each
 * child by id in a fixed order and builds the toolbar sub-binding. If a view is absent, bind stops
 * and throws with its resource name, and otherwise it returns an instance whose final fields hold
 * the found views.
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

public final class ActivityMultisigWalletScriptBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCopy;

  /**
   * Declared as TextView, so any TextView subclass placed under et_name in the layout still
   * matches.
   */
  @NonNull
  public final TextView etName;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LayoutToolbarBinding toolBarVg;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchAddress;

  /**
   * Only assigns fields; it is bind that checks each argument is present.
   */
  public ActivityMultisigWalletScriptBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCopy, @NonNull TextView etName, @NonNull ImageView ivCode,
      @NonNull LayoutToolbarBinding toolBarVg, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvWatchAddress) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.etName = etName;
    this.ivCode = ivCode;
    this.toolBarVg = toolBarVg;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvWatchAddress = tvWatchAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultisigWalletScriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultisigWalletScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so layout params can be generated, and attaching is done explicitly
    // afterwards.
    View root = inflater.inflate(R.layout.activity_multisig_wallet_script, parent, false);
    // The caller must pass a non-null parent when asking to attach, because addView is invoked on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultisigWalletScriptBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets each of the seven null checks jump straight to the shared error path.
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
      // The toolbar sub-binding is made only after tool_bar_vg has been found, so bind here always
      // receives a real view.
      LayoutToolbarBinding binding_toolBarVg = LayoutToolbarBinding.bind(toolBarVg);

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_address;
      TextView tvWatchAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAddress == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root must be a LinearLayout for
      // the cast to succeed.
      return new ActivityMultisigWalletScriptBinding((LinearLayout) rootView, btnCopy, etName,
          ivCode, binding_toolBarVg, tvTip, tvTitle, tvWatchAddress);
    }
    // Example: if tv_title is the first view missing, id holds R.id.tv_title and the exception
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
