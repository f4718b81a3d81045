/*
 * Binds the multisig wallet keys screen: a user icon, a key list, a toolbar and five text views.
 * inflate turns the layout resource into views and delegates to bind, which resolves each child by
 * id and wraps the toolbar include in its own binding. The constructor keeps the results in final
 * public fields, and getRoot returns the outer LinearLayout. Lookup stops at the first missing
 * view and throws with that view's resource name.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMultisigWalletKeysBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivUsers;

  @NonNull
  public final RecyclerView rvKeys;

  @NonNull
  public final LayoutToolbarBinding toolBarVg;

  @NonNull
  public final TextView tvUsersDivider;

  @NonNull
  public final TextView tvUsersMin;

  @NonNull
  public final TextView tvUsersSum;

  @NonNull
  public final TextView tvWalletKeysTitle;

  @NonNull
  public final TextView tvWalletSignTitle;

  /**
   * All nine arguments are required, and the fields are final, so views cannot be swapped out
   * after construction.
   */
  public ActivityMultisigWalletKeysBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUsers, @NonNull RecyclerView rvKeys,
      @NonNull LayoutToolbarBinding toolBarVg, @NonNull TextView tvUsersDivider,
      @NonNull TextView tvUsersMin, @NonNull TextView tvUsersSum, @NonNull TextView tvWalletKeysTitle,
      @NonNull TextView tvWalletSignTitle) {
    this.rootView = rootView;
    this.ivUsers = ivUsers;
    this.rvKeys = rvKeys;
    this.toolBarVg = toolBarVg;
    this.tvUsersDivider = tvUsersDivider;
    this.tvUsersMin = tvUsersMin;
    this.tvUsersSum = tvUsersSum;
    this.tvWalletKeysTitle = tvWalletKeysTitle;
    this.tvWalletSignTitle = tvWalletSignTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultisigWalletKeysBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which suits a root that is given to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultisigWalletKeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params only; the addView call below decides
    // whether the view is actually attached.
    View root = inflater.inflate(R.layout.activity_multisig_wallet_keys, parent, false);
    // attachToParent being true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultisigWalletKeysBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks here sets which id is reported when more than one view is missing.
    missingId: {
      id = R.id.iv_users;
      ImageView ivUsers = ViewBindings.findChildViewById(rootView, id);
      if (ivUsers == null) {
        break missingId;
      }

      id = R.id.rv_keys;
      RecyclerView rvKeys = ViewBindings.findChildViewById(rootView, id);
      if (rvKeys == null) {
        break missingId;
      }

      id = R.id.tool_bar_vg;
      View toolBarVg = ViewBindings.findChildViewById(rootView, id);
      if (toolBarVg == null) {
        break missingId;
      }
      // The toolbar's inner views are resolved by LayoutToolbarBinding.bind, not by this method.
      LayoutToolbarBinding binding_toolBarVg = LayoutToolbarBinding.bind(toolBarVg);

      id = R.id.tv_users_divider;
      TextView tvUsersDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvUsersDivider == null) {
        break missingId;
      }

      id = R.id.tv_users_min;
      TextView tvUsersMin = ViewBindings.findChildViewById(rootView, id);
      if (tvUsersMin == null) {
        break missingId;
      }

      id = R.id.tv_users_sum;
      TextView tvUsersSum = ViewBindings.findChildViewById(rootView, id);
      if (tvUsersSum == null) {
        break missingId;
      }

      id = R.id.tv_wallet_keys_title;
      TextView tvWalletKeysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletKeysTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_sign_title;
      TextView tvWalletSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletSignTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, and the root is cast to LinearLayout to match
      // the rootView field.
      return new ActivityMultisigWalletKeysBinding((LinearLayout) rootView, ivUsers, rvKeys,
          binding_toolBarVg, tvUsersDivider, tvUsersMin, tvUsersSum, tvWalletKeysTitle,
          tvWalletSignTitle);
    }
    // id holds the last value assigned before the break. For example, a missing tv_users_sum
    // leaves id as R.id.tv_users_sum, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
