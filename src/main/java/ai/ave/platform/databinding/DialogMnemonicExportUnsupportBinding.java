/*
 * Binds the dialog_mnemonic_export_unsupport layout, a LinearLayout root with three required
 * TextViews. Either inflate method builds the view tree and hands it to bind. bind fetches each
 * child by id and throws if one is absent, so a binding it returns has all three in place.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMnemonicExportUnsupportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDlgTitle;

  @NonNull
  public final TextView tvMnemonicExportUnsupportedTip;

  /**
   * Arguments are stored as given with no checks; bind is the path that ensures they are non-null.
   */
  public DialogMnemonicExportUnsupportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirm, @NonNull TextView tvDlgTitle,
      @NonNull TextView tvMnemonicExportUnsupportedTip) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvDlgTitle = tvDlgTitle;
    this.tvMnemonicExportUnsupportedTip = tvMnemonicExportUnsupportedTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMnemonicExportUnsupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMnemonicExportUnsupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root, which bind requires.
    // Attaching, if asked for, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mnemonic_export_unsupport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMnemonicExportUnsupportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the child that was not found.
    // With tv_dlg_title absent, tv_confirm resolves and id ends as R.id.tv_dlg_title.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dlg_title;
      TextView tvDlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgTitle == null) {
        break missingId;
      }

      id = R.id.tv_mnemonic_export_unsupported_tip;
      TextView tvMnemonicExportUnsupportedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMnemonicExportUnsupportedTip == null) {
        break missingId;
      }

      return new DialogMnemonicExportUnsupportBinding((LinearLayout) rootView, tvConfirm,
          tvDlgTitle, tvMnemonicExportUnsupportedTip);
    }
    // Resolves the failed id to its package:id/entry name and throws a NullPointerException
    // carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
