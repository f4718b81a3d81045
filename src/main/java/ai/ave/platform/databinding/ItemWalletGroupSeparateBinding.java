/*
 * Inflates the item_wallet_group_separate row and exposes a check image, a name label and the
 * content layout. inflate produces the root and bind checks the children in order, check first and
 * then name. bind stops with a NullPointerException at the first child that is missing. The
 * content layout is not a separate child: it is the root itself.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWalletGroupSeparateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView name;

  public ItemWalletGroupSeparateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView check, @NonNull ConstraintLayout contentLayout, @NonNull TextView name) {
    this.rootView = rootView;
    this.check = check;
    this.contentLayout = contentLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletGroupSeparateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletGroupSeparateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet_group_separate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletGroupSeparateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // contentLayout is the root view, so it needs no lookup and no null check, and id is not
      // updated for it. Afterwards rootView and contentLayout point to the same object.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast twice, here and above, so a root that is not a ConstraintLayout fails
      // with ClassCastException.
      return new ItemWalletGroupSeparateBinding((ConstraintLayout) rootView, check, contentLayout,
          name);
    }
    // If iv_check or tv_name is missing, id holds that view's id, and its resource name is put
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
