/*
 * Inflates dialog_dapp_authorize, whose root is a ScrollView, and binds its confirm button and
 * agreement check box. inflate delegates to bind. bind fails with a NullPointerException naming
 * whichever of btn_confirm or cb_agreement it cannot find first.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDappAuthorizeBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbAgreement;

  public DialogDappAuthorizeBinding(@NonNull ScrollView root, @NonNull Button btnConfirm,
      @NonNull CheckBox cbAgreement) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.cbAgreement = cbAgreement;
  }

  /**
   * Returns the ScrollView type rather than plain View, so callers get scroll methods without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static DialogDappAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDappAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams. The view is added to it separately so that bind runs
    // on the inflated root itself and not on the parent.
    View root = inflater.inflate(R.layout.dialog_dapp_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDappAuthorizeBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      // The cast to ScrollView matches getRoot's type. A layout whose root is another class fails
      // here with ClassCastException.
      return new DialogDappAuthorizeBinding((ScrollView) rootView, btnConfirm, cbAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
