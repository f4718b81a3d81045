/*
 * Binds the dialog_txs_filter layout. It has a LinearLayout root with a confirm button, a
 * DatePickerView, two EditTexts, a close ImageView, two SwitchCompat toggles and two date
 * TextViews. The inflate overloads create the tree and call bind, which resolves the nine children
 * in field order. bind returns a binding only when every child is found, and otherwise throws
 * naming the first missing id. The fields are public and final, so callers read the views straight
 * from the binding once it is built.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.datepicker.DatePickerView;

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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTxsFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * A view class from ai.ave.platform.view.datepicker; the layout element with id date_picker_vv
   * must be that class for the lookup to succeed.
   */
  @NonNull
  public final DatePickerView datePickerVv;

  @NonNull
  public final EditText edtHighlightTransaction;

  @NonNull
  public final EditText edtSmallTransaction;

  @NonNull
  public final ImageView icDialogClose;

  /**
   * Typed SwitchCompat although the ids begin with rb; the declared type, not the name, must match
   * the layout element.
   */
  @NonNull
  public final SwitchCompat rbHighlightTransaction;

  @NonNull
  public final SwitchCompat rbSmallTransaction;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Assigns the ten views as passed; bind is the path that checks each one exists first.
   */
  public DialogTxsFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull DatePickerView datePickerVv, @NonNull EditText edtHighlightTransaction,
      @NonNull EditText edtSmallTransaction, @NonNull ImageView icDialogClose,
      @NonNull SwitchCompat rbHighlightTransaction, @NonNull SwitchCompat rbSmallTransaction,
      @NonNull TextView tvEndDate, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.datePickerVv = datePickerVv;
    this.edtHighlightTransaction = edtHighlightTransaction;
    this.edtSmallTransaction = edtSmallTransaction;
    this.icDialogClose = icDialogClose;
    this.rbHighlightTransaction = rbHighlightTransaction;
    this.rbSmallTransaction = rbSmallTransaction;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTxsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTxsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; addView below attaches the root only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_txs_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTxsFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if btn_confirm and date_picker_vv are found but
    // edt_highlight_transaction is missing, the break leaves id at R.id.edt_highlight_transaction
    // and the remaining six lookups never run.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.date_picker_vv;
      DatePickerView datePickerVv = ViewBindings.findChildViewById(rootView, id);
      if (datePickerVv == null) {
        break missingId;
      }

      id = R.id.edt_highlight_transaction;
      EditText edtHighlightTransaction = ViewBindings.findChildViewById(rootView, id);
      if (edtHighlightTransaction == null) {
        break missingId;
      }

      id = R.id.edt_small_transaction;
      EditText edtSmallTransaction = ViewBindings.findChildViewById(rootView, id);
      if (edtSmallTransaction == null) {
        break missingId;
      }

      id = R.id.ic_dialog_close;
      ImageView icDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (icDialogClose == null) {
        break missingId;
      }

      id = R.id.rb_highlight_transaction;
      SwitchCompat rbHighlightTransaction = ViewBindings.findChildViewById(rootView, id);
      if (rbHighlightTransaction == null) {
        break missingId;
      }

      id = R.id.rb_small_transaction;
      SwitchCompat rbSmallTransaction = ViewBindings.findChildViewById(rootView, id);
      if (rbSmallTransaction == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which fails with ClassCastException for any other root
      // type.
      return new DialogTxsFilterBinding((LinearLayout) rootView, btnConfirm, datePickerVv,
          edtHighlightTransaction, edtSmallTransaction, icDialogClose, rbHighlightTransaction,
          rbSmallTransaction, tvEndDate, tvStartDate);
    }
    // Runs only after a break; the resource name of the stored id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
