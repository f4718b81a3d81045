/*
 * Gives typed access to the pop_k_txs_filter layout, whose ShapeLayout root holds a
 * FullDatePickerView, two EditTexts, four ShapeLayout children and seven TextViews. Callers either
 * inflate the layout through one of two overloads or wrap an existing tree with bind. Both paths
 * resolve the fourteen children by id in the same order as the constructor parameters and throw at
 * the first one that is absent. The result is an immutable holder whose fields keep direct
 * references, so later code skips id lookups.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.datepicker.FullDatePickerView;
import ai.ave.platform.view.shape.ShapeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopKTxsFilterBinding implements ViewBinding {
  @NonNull
  public final ShapeLayout rootView;

  /**
   * Typed as the project's FullDatePickerView, so its own methods are reachable without a cast.
   */
  @NonNull
  public final FullDatePickerView datePickerVv;

  @NonNull
  public final EditText etFilterMin;

  @NonNull
  public final EditText etHighlightMax;

  @NonNull
  public final ShapeLayout slConfirm;

  @NonNull
  public final ShapeLayout slEndDate;

  @NonNull
  public final ShapeLayout slReset;

  @NonNull
  public final ShapeLayout slStartDate;

  @NonNull
  public final TextView tvAddPool;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvRemovePool;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Fourteen positional children, many of the same type: four ShapeLayout, seven TextView and two
   * EditText. A misordered argument among same-typed ones compiles but binds a field to the wrong
   * view, so callers should keep this order, which matches the lookups in bind.
   */
  public PopKTxsFilterBinding(@NonNull ShapeLayout rootView,
      @NonNull FullDatePickerView datePickerVv, @NonNull EditText etFilterMin,
      @NonNull EditText etHighlightMax, @NonNull ShapeLayout slConfirm,
      @NonNull ShapeLayout slEndDate, @NonNull ShapeLayout slReset, @NonNull ShapeLayout slStartDate,
      @NonNull TextView tvAddPool, @NonNull TextView tvAll, @NonNull TextView tvBuy,
      @NonNull TextView tvEndDate, @NonNull TextView tvRemovePool, @NonNull TextView tvSell,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.datePickerVv = datePickerVv;
    this.etFilterMin = etFilterMin;
    this.etHighlightMax = etHighlightMax;
    this.slConfirm = slConfirm;
    this.slEndDate = slEndDate;
    this.slReset = slReset;
    this.slStartDate = slStartDate;
    this.tvAddPool = tvAddPool;
    this.tvAll = tvAll;
    this.tvBuy = tvBuy;
    this.tvEndDate = tvEndDate;
    this.tvRemovePool = tvRemovePool;
    this.tvSell = tvSell;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public ShapeLayout getRoot() {
    // The root returned is the object handed to bind, narrowed to ShapeLayout.
    return rootView;
  }

  @NonNull
  public static PopKTxsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and uses default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopKTxsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it can supply layout params. Attaching happens
    // only through the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_k_txs_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopKTxsFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A single labeled block covers all fourteen lookups. Any null result skips straight to the
    // error path, so a partly resolved holder can never be returned.
    missingId: {
      // The date picker is looked up first, so if it is absent the error names it whatever else is
      // also missing.
      id = R.id.date_picker_vv;
      FullDatePickerView datePickerVv = ViewBindings.findChildViewById(rootView, id);
      if (datePickerVv == null) {
        break missingId;
      }

      id = R.id.et_filter_min;
      EditText etFilterMin = ViewBindings.findChildViewById(rootView, id);
      if (etFilterMin == null) {
        break missingId;
      }

      id = R.id.et_highlight_max;
      EditText etHighlightMax = ViewBindings.findChildViewById(rootView, id);
      if (etHighlightMax == null) {
        break missingId;
      }

      id = R.id.sl_confirm;
      ShapeLayout slConfirm = ViewBindings.findChildViewById(rootView, id);
      if (slConfirm == null) {
        break missingId;
      }

      id = R.id.sl_end_date;
      ShapeLayout slEndDate = ViewBindings.findChildViewById(rootView, id);
      if (slEndDate == null) {
        break missingId;
      }

      id = R.id.sl_reset;
      ShapeLayout slReset = ViewBindings.findChildViewById(rootView, id);
      if (slReset == null) {
        break missingId;
      }

      id = R.id.sl_start_date;
      ShapeLayout slStartDate = ViewBindings.findChildViewById(rootView, id);
      if (slStartDate == null) {
        break missingId;
      }

      // The TextView lookups start here and run in the field order: tv_add_pool through
      // tv_start_date.
      id = R.id.tv_add_pool;
      TextView tvAddPool = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPool == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_remove_pool;
      TextView tvRemovePool = ViewBindings.findChildViewById(rootView, id);
      if (tvRemovePool == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Built only after every lookup succeeded. The cast throws ClassCastException if the root is
      // not a ShapeLayout, so bind suits only views of this layout.
      return new PopKTxsFilterBinding((ShapeLayout) rootView, datePickerVv, etFilterMin,
          etHighlightMax, slConfirm, slEndDate, slReset, slStartDate, tvAddPool, tvAll, tvBuy,
          tvEndDate, tvRemovePool, tvSell, tvStartDate);
    }
    // id still holds the failing step's value. For example, if et_highlight_max and tv_sell are
    // both absent, the message names et_highlight_max, since it is checked third and tv_sell
    // thirteenth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
