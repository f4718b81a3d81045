/*
 * Binds the dialog_import_wallet_chain_type layout, whose LinearLayout root holds a single
 * ListView. Both inflate overloads lead into bind, which resolves that one child and either builds
 * the binding or throws naming its ID.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogImportWalletChainTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView lvChatGroupList;

  public DialogImportWalletChainTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvChatGroupList) {
    this.rootView = rootView;
    this.lvChatGroupList = lvChatGroupList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportWalletChainTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportWalletChainTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so a null parent is
    // accepted only when the flag is false.
    View root = inflater.inflate(R.layout.dialog_import_wallet_chain_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportWalletChainTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_chat_group_list;
      ListView lvChatGroupList = ViewBindings.findChildViewById(rootView, id);
      if (lvChatGroupList == null) {
        break missingId;
      }

      // The root itself is not looked up. This cast throws ClassCastException if the view handed
      // to bind is not a LinearLayout.
      return new DialogImportWalletChainTypeBinding((LinearLayout) rootView, lvChatGroupList);
    }
    // Reached only when the list view lookup returned null, so id still holds lv_chat_group_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
