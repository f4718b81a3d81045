/*
 * Binds the multisig transaction management screen, which holds a RecyclerView, a tip text and an
 * included toolbar. inflate creates the layout and passes its root to bind; bind finds each
 * required child by id and builds the toolbar's sub-binding. If any child is missing, the first
 * absent id is reported through an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMultisigTxManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final LayoutToolbarBinding toolBarVg;

  @NonNull
  public final TextView tvTip;

  public ActivityMultisigTxManageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItem, @NonNull LayoutToolbarBinding toolBarVg,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.toolBarVg = toolBarVg;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultisigTxManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultisigTxManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so its layout params can be used, and attaching is handled
    // separately.
    View root = inflater.inflate(R.layout.activity_multisig_tx_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultisigTxManageBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups, each guarded: a null result jumps to the error path with id still set to that
    // view.
    missingId: {
      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tool_bar_vg;
      View toolBarVg = ViewBindings.findChildViewById(rootView, id);
      if (toolBarVg == null) {
        break missingId;
      }
      // The toolbar sub-binding is created as soon as its root is found, before tv_tip is checked,
      // so a missing tv_tip still discards it.
      LayoutToolbarBinding binding_toolBarVg = LayoutToolbarBinding.bind(toolBarVg);

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only if all three views were found; the root must be a LinearLayout for this cast
      // to pass.
      return new ActivityMultisigTxManageBinding((LinearLayout) rootView, rvItem, binding_toolBarVg,
          tvTip);
    }
    // Example: if rv_item is absent, the first check breaks at once and the message carries
    // rv_item's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
