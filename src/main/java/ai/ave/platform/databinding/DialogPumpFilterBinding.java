/*
 * Binds the dialog_pump_filter layout, whose RelativeLayout root holds a title RelativeLayout, a
 * close icon, eleven filter rows, a dev-sale LinearLayout with its own text and a line view, a
 * bottom LinearLayout, and reset and confirm text views. Each filter row is found as a plain View
 * and then passed to LayoutPumpFilterItemBinding.bind, so the row fields hold nested bindings
 * rather than views. bind walks all nineteen ids in a fixed order, wrapping rows as it goes, and
 * throws a NullPointerException naming the first id it cannot find. inflate always ends in bind.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPumpFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * This field and the other row fields are nested bindings built from the found child view, not
   * views themselves. Callers reach a row's widgets through the nested binding.
   */
  @NonNull
  public final LayoutPumpFilterItemBinding ll24hBuyCount;

  @NonNull
  public final LayoutPumpFilterItemBinding ll24hSellCount;

  @NonNull
  public final LayoutPumpFilterItemBinding llAge;

  @NonNull
  public final LayoutPumpFilterItemBinding llBc;

  /**
   * ll_bottom is looked up directly as a LinearLayout; unlike the rows, it is not wrapped in a
   * nested binding.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LayoutPumpFilterItemBinding llDev;

  @NonNull
  public final LinearLayout llDevSale;

  @NonNull
  public final LayoutPumpFilterItemBinding llHolder;

  @NonNull
  public final LayoutPumpFilterItemBinding llLiq;

  @NonNull
  public final LayoutPumpFilterItemBinding llMc;

  @NonNull
  public final LayoutPumpFilterItemBinding llSmarter;

  @NonNull
  public final LayoutPumpFilterItemBinding llTop;

  @NonNull
  public final LayoutPumpFilterItemBinding llVol;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDevSale;

  @NonNull
  public final TextView tvReset;

  /**
   * Typed only as View, so any view class placed under vv_dev_line satisfies the lookup.
   */
  @NonNull
  public final View vvDevLine;

  /**
   * Takes twenty arguments in the same order that bind passes them. Many share the row binding
   * type, so swapping two row arguments would compile and silently mix up the fields.
   */
  public DialogPumpFilterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LayoutPumpFilterItemBinding ll24hBuyCount,
      @NonNull LayoutPumpFilterItemBinding ll24hSellCount, @NonNull LayoutPumpFilterItemBinding llAge,
      @NonNull LayoutPumpFilterItemBinding llBc, @NonNull LinearLayout llBottom,
      @NonNull LayoutPumpFilterItemBinding llDev, @NonNull LinearLayout llDevSale,
      @NonNull LayoutPumpFilterItemBinding llHolder, @NonNull LayoutPumpFilterItemBinding llLiq,
      @NonNull LayoutPumpFilterItemBinding llMc, @NonNull LayoutPumpFilterItemBinding llSmarter,
      @NonNull LayoutPumpFilterItemBinding llTop, @NonNull LayoutPumpFilterItemBinding llVol,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvConfirm, @NonNull TextView tvDevSale,
      @NonNull TextView tvReset, @NonNull View vvDevLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ll24hBuyCount = ll24hBuyCount;
    this.ll24hSellCount = ll24hSellCount;
    this.llAge = llAge;
    this.llBc = llBc;
    this.llBottom = llBottom;
    this.llDev = llDev;
    this.llDevSale = llDevSale;
    this.llHolder = llHolder;
    this.llLiq = llLiq;
    this.llMc = llMc;
    this.llSmarter = llSmarter;
    this.llTop = llTop;
    this.llVol = llVol;
    this.rlTitle = rlTitle;
    this.tvConfirm = tvConfirm;
    this.tvDevSale = tvDevSale;
    this.tvReset = tvReset;
    this.vvDevLine = vvDevLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPumpFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPumpFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the layout params match it. Attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pump_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPumpFilterBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Each row is fetched as a plain View, and the nested binding is made only after the null
      // check, so a missing row never reaches LayoutPumpFilterItemBinding.bind.
      id = R.id.ll_24_h_buy_count;
      View ll24hBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (ll24hBuyCount == null) {
        break missingId;
      }
      // Every row follows this same find, null-check, wrap sequence. A new row needs a field, a
      // constructor parameter and a step here, all in matching order.
      LayoutPumpFilterItemBinding binding_ll24hBuyCount = LayoutPumpFilterItemBinding.bind(ll24hBuyCount);

      id = R.id.ll_24_h_sell_count;
      View ll24hSellCount = ViewBindings.findChildViewById(rootView, id);
      if (ll24hSellCount == null) {
        break missingId;
      }
      LayoutPumpFilterItemBinding binding_ll24hSellCount = LayoutPumpFilterItemBinding.bind(ll24hSellCount);

      id = R.id.ll_age;
      View llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }
      LayoutPumpFilterItemBinding binding_llAge = LayoutPumpFilterItemBinding.bind(llAge);

      id = R.id.ll_bc;
      View llBc = ViewBindings.findChildViewById(rootView, id);
      if (llBc == null) {
        break missingId;
      }
      LayoutPumpFilterItemBinding binding_llBc = LayoutPumpFilterItemBinding.bind(llBc);

      // Lookups go alphabetically by field name, and the first absent id in that order is the one
      // reported. For example, with ll_bottom and tv_reset both missing, the message names
      // ll_bottom.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_dev;
      View llDev = ViewBindings.findChildViewById(rootView, id);
      if (llDev == null) {
        break missingId;
      }
      LayoutPumpFilterItemBinding binding_llDev = LayoutPumpFilterItemBinding.bind(llDev);

      // ll_dev_sale is a LinearLayout kept apart from the ll_dev row, which is a nested binding;
      // the two ids differ only by their suffix.
      id = R.id.ll_dev_sale;
      LinearLayout llDevSale = ViewBindings.findChildViewById(rootView, id);
      if (llDevSale == null) {
        break missingId;
      }

      id = R.id.ll_holder;
      View llHolder = ViewBindings.findChildViewById(rootView, id);
      if (llHolder == null) {
        break missingId;
      }
      LayoutPumpFilterItemBinding binding_llHolder = LayoutPumpFilterItemBinding.bind(llHolder);

      id = R.id.ll_liq;
      View llLiq = ViewBindings.findChildViewById(rootView, id);
      if (llLiq == null) {
        break missingId;
      }
      LayoutPumpFilterItemBinding binding_llLiq = LayoutPumpFilterItemBinding.bind(llLiq);

      id = R.id.ll_mc;
      View llMc = ViewBindings.findChildViewById(rootView, id);
      if (llMc == null) {
        break missingId;
      }
      LayoutPumpFilterItemBinding binding_llMc = LayoutPumpFilterItemBinding.bind(llMc);

      id = R.id.ll_smarter;
      View llSmarter = ViewBindings.findChildViewById(rootView, id);
      if (llSmarter == null) {
        break missingId;
      }
      LayoutPumpFilterItemBinding binding_llSmarter = LayoutPumpFilterItemBinding.bind(llSmarter);

      id = R.id.ll_top;
      View llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }
      LayoutPumpFilterItemBinding binding_llTop = LayoutPumpFilterItemBinding.bind(llTop);

      id = R.id.ll_vol;
      View llVol = ViewBindings.findChildViewById(rootView, id);
      if (llVol == null) {
        break missingId;
      }
      LayoutPumpFilterItemBinding binding_llVol = LayoutPumpFilterItemBinding.bind(llVol);

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dev_sale;
      TextView tvDevSale = ViewBindings.findChildViewById(rootView, id);
      if (tvDevSale == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.vv_dev_line;
      View vvDevLine = ViewBindings.findChildViewById(rootView, id);
      if (vvDevLine == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout whose top element is another type
      // throws ClassCastException before any binding is returned.
      return new DialogPumpFilterBinding((RelativeLayout) rootView, ivClose, binding_ll24hBuyCount,
          binding_ll24hSellCount, binding_llAge, binding_llBc, llBottom, binding_llDev, llDevSale,
          binding_llHolder, binding_llLiq, binding_llMc, binding_llSmarter, binding_llTop,
          binding_llVol, rlTitle, tvConfirm, tvDevSale, tvReset, vvDevLine);
    }
    // Reached only through a break, with id holding the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
