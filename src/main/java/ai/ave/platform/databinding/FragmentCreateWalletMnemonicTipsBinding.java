/*
 * Binds the fragment_create_wallet_mnemonic_tips layout, a scroll view root holding a confirm
 * button, three check boxes and a text view. inflate produces the tree and forwards it to bind.
 * bind looks up the five ids in field order and either builds the binding or throws
 * NullPointerException with the resource name of the first id it could not find.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCreateWalletMnemonicTipsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * The three check boxes are separate fields backed by ids cb_state_1 to cb_state_3, and bind
   * resolves them in that numeric order.
   */
  @NonNull
  public final CheckBox cbState1;

  @NonNull
  public final CheckBox cbState2;

  @NonNull
  public final CheckBox cbState3;

  @NonNull
  public final TextView tvBackupLater;

  public FragmentCreateWalletMnemonicTipsBinding(@NonNull ScrollView rootView,
      @NonNull Button btnConfirm, @NonNull CheckBox cbState1, @NonNull CheckBox cbState2,
      @NonNull CheckBox cbState3, @NonNull TextView tvBackupLater) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbState1 = cbState1;
    this.cbState2 = cbState2;
    this.cbState3 = cbState3;
    this.tvBackupLater = tvBackupLater;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateWalletMnemonicTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateWalletMnemonicTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_wallet_mnemonic_tips, parent, false);
    // Reached only when attachToParent is true; parent must then be non-null for addView to work.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateWalletMnemonicTipsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_state_1;
      CheckBox cbState1 = ViewBindings.findChildViewById(rootView, id);
      if (cbState1 == null) {
        break missingId;
      }

      id = R.id.cb_state_2;
      CheckBox cbState2 = ViewBindings.findChildViewById(rootView, id);
      if (cbState2 == null) {
        break missingId;
      }

      // If only cb_state_3 is absent, the button and the first two boxes are found, this lookup
      // returns null, and the message names cb_state_3.
      id = R.id.cb_state_3;
      CheckBox cbState3 = ViewBindings.findChildViewById(rootView, id);
      if (cbState3 == null) {
        break missingId;
      }

      id = R.id.tv_backup_later;
      TextView tvBackupLater = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupLater == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the cast requires the layout root to be a
      // ScrollView.
      return new FragmentCreateWalletMnemonicTipsBinding((ScrollView) rootView, btnConfirm, cbState1,
          cbState2, cbState3, tvBackupLater);
    }
    // Converts the failing numeric id into its resource name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
