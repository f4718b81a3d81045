/*
 * Binds the dialog_wallet_recent_filter layout to typed fields: the root LinearLayout, two
 * buttons, a search EditText, a close ImageView and two TextViews. Inflation and binding are split
 * so that an already inflated root can be passed straight to bind. Both paths end in the same six
 * id lookups, and construction happens only when every lookup returns a view.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the following layout:
 * @see R.layout#dialog_wallet_recent_filter
 */
public final class DialogWalletRecentFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView icDialogClose;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Resolved from the tv_start_end id, the last one bind checks.
   */
  @NonNull
  public final TextView tvStartEnd;

  /**
   * Assigns the seven references unchanged; a caller using the constructor directly must supply
   * views from the same tree.
   */
  public DialogWalletRecentFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText etSearch, @NonNull ImageView icDialogClose,
      @NonNull TextView tvStartDate, @NonNull TextView tvStartEnd) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etSearch = etSearch;
    this.icDialogClose = icDialogClose;
    this.tvStartDate = tvStartDate;
    this.tvStartEnd = tvStartEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletRecentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletRecentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false as the last argument, the inflater returns the layout root itself rather than the
    // parent, and bind needs that root.
    View root = inflater.inflate(R.layout.dialog_wallet_recent_filter, parent, false);
    if (attachToParent) {
      // Because attaching happens after inflation, a null parent together with a true flag throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletRecentFilterBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Each lookup sets id first, so after a break it still holds the id that failed; with
      // et_search missing, the message names et_search even if later views are also absent.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ic_dialog_close;
      ImageView icDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (icDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_end;
      TextView tvStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEnd == null) {
        break missingId;
      }

      return new DialogWalletRecentFilterBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          etSearch, icDialogClose, tvStartDate, tvStartEnd);
    }
    // getResourceName yields the name in package:type/entry form, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
