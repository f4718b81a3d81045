/*
 * Binds the dialog_wallet_follow_group layout's two required children, a group ListView and a
 * cancel TextView, under a LinearLayout root. inflate creates the view tree and forwards it to
 * bind. bind returns a binding only after both lookups succeed; otherwise it throws, naming the
 * absent ID.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWalletFollowGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView groupList;

  @NonNull
  public final TextView cancelText;

  public DialogWalletFollowGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ListView groupList, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.groupList = groupList;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletFollowGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload fixes parent to null and attachToParent to false, so the returned root belongs
    // to no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletFollowGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; the real attachment is the addView below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_wallet_follow_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletFollowGroupBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked before the cancel text; if both are missing, the message names
    // lv_wallet_follow_group.
    missingId: {
      id = R.id.lv_wallet_follow_group;
      ListView groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout, or it throws ClassCastException.
      return new DialogWalletFollowGroupBinding((LinearLayout) rootView, groupList, cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is raised instead of returning, so a binding with a null field is never
    // produced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
