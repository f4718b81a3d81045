/*
 * Binds the dialog_wallet_group_selection layout's four children, a confirm Button, a close
 * ImageView, a group list and a new-group TextView, under its LinearLayout root. inflate creates
 * the tree and passes it to bind. bind checks the IDs one by one and returns the binding only when
 * every lookup finds a view; at the first absent one, it throws with that ID's resource name.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.ui.ScrolledListView;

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

public final class DialogWalletGroupSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView closeIcon;

  /**
   * This field uses the app's own ScrolledListView type, so the view under lv_wallet_group must be
   * of that type for the assignment in bind to succeed.
   */
  @NonNull
  public final ScrolledListView groupList;

  @NonNull
  public final TextView newGroupText;

  /**
   * No checks run in the constructor; bind is what guarantees that every argument was actually
   * found in the root's tree.
   */
  public DialogWalletGroupSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull ImageView closeIcon,
      @NonNull ScrolledListView groupList, @NonNull TextView newGroupText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.closeIcon = closeIcon;
    this.groupList = groupList;
    this.newGroupText = newGroupText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletGroupSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletGroupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is built without attaching, so the returned view is its own root; when
    // attachToParent is true, that root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_wallet_group_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletGroupSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: btn_confirm, then iv_close, then lv_wallet_group, then
    // tv_new_group. If iv_close and tv_new_group are both absent, only iv_close is reported.
    missingId: {
      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.lv_wallet_group;
      // A view of the wrong class under this ID would fail here with ClassCastException, before
      // any null check.
      ScrolledListView groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.tv_new_group;
      TextView newGroupText = ViewBindings.findChildViewById(rootView, id);
      if (newGroupText == null) {
        break missingId;
      }

      // The given root must be a LinearLayout for this cast to succeed.
      return new DialogWalletGroupSelectionBinding((LinearLayout) rootView, confirmButton,
          closeIcon, groupList, newGroupText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws rather than returns, a binding is never handed out with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
