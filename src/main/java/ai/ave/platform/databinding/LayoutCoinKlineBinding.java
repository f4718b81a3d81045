/*
 * Holds typed references to the views of the coin kline layout, so callers reach each chart, tab,
 * switch and indicator control without looking up ids themselves. An instance comes from inflate,
 * which builds the view tree from R.layout.layout_coin_kline and passes its root to bind, or from
 * bind called on a root the caller already has. bind searches for each required child by id in a
 * fixed order. It either returns an instance with every field set or throws an exception naming
 * the first id it could not find. Once built, the instance only stores references and keeps no
 * other state.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.wangyiqian.stockchart.StockChart;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;

public final class LayoutCoinKlineBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so a layout whose top
   * element is another type fails with ClassCastException after all the lookups have succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout deputyLayout;

  @NonNull
  public final RadioGroup mainRadioGroup;

  @NonNull
  public final LinearLayout klineIndexLayout;

  @NonNull
  public final LinearLayout klineTxsLayout;

  @NonNull
  public final StockChart stockChart;

  @NonNull
  public final Switch showTxsSwitch;

  @NonNull
  public final TabLayout timeTabLayout;

  @NonNull
  public final RadioButton bollRadio;

  @NonNull
  public final RadioButton emaRadio;

  @NonNull
  public final CheckBox kdjCheckBox;

  @NonNull
  public final RadioButton maRadio;

  @NonNull
  public final CheckBox macdCheckBox;

  @NonNull
  public final CheckBox rsiCheckBox;

  @NonNull
  public final TextView showTxsText;

  @NonNull
  public final CheckBox volCheckBox;

  /**
   * Nested binding for the included count-down layout, built by passing the include's root view to
   * IncludeKTimeCountDownBinding.bind, so its children are reached through this object and not as
   * fields of this class.
   */
  @NonNull
  public final IncludeKTimeCountDownBinding klineCountDown;

  @NonNull
  public final SpinKitView klineLoading;

  /**
   * Only stores the given references and checks none of them, so an instance built outside bind is
   * only as complete as its caller makes it.
   */
  public LayoutCoinKlineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deputyLayout, @NonNull RadioGroup mainRadioGroup,
      @NonNull LinearLayout klineIndexLayout, @NonNull LinearLayout klineTxsLayout,
      @NonNull StockChart stockChart, @NonNull Switch showTxsSwitch,
      @NonNull TabLayout timeTabLayout, @NonNull RadioButton bollRadio,
      @NonNull RadioButton emaRadio, @NonNull CheckBox kdjCheckBox, @NonNull RadioButton maRadio,
      @NonNull CheckBox macdCheckBox, @NonNull CheckBox rsiCheckBox, @NonNull TextView showTxsText,
      @NonNull CheckBox volCheckBox, @NonNull IncludeKTimeCountDownBinding klineCountDown,
      @NonNull SpinKitView klineLoading) {
    this.rootView = rootView;
    this.deputyLayout = deputyLayout;
    this.mainRadioGroup = mainRadioGroup;
    this.klineIndexLayout = klineIndexLayout;
    this.klineTxsLayout = klineTxsLayout;
    this.stockChart = stockChart;
    this.showTxsSwitch = showTxsSwitch;
    this.timeTabLayout = timeTabLayout;
    this.bollRadio = bollRadio;
    this.emaRadio = emaRadio;
    this.kdjCheckBox = kdjCheckBox;
    this.maRadio = maRadio;
    this.macdCheckBox = macdCheckBox;
    this.rsiCheckBox = rsiCheckBox;
    this.showTxsText = showTxsText;
    this.volCheckBox = volCheckBox;
    this.klineCountDown = klineCountDown;
    this.klineLoading = klineLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoinKlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoinKlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the returned view is the layout's own root rather than the parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.layout_coin_kline, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoinKlineBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below; reaching the return at
    // its end means every lookup succeeded.
    missingId: {
      // Lookups stop at the first failure; for example, if ll_kline_txs were absent, the first
      // three lookups would succeed, id would be left as R.id.ll_kline_txs, and the later views
      // would not be searched.
      id = R.id.k_deputy_rg;
      LinearLayout deputyLayout = ViewBindings.findChildViewById(rootView, id);
      if (deputyLayout == null) {
        break missingId;
      }

      id = R.id.k_main_rg;
      RadioGroup mainRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainRadioGroup == null) {
        break missingId;
      }

      id = R.id.ll_k_index;
      LinearLayout klineIndexLayout = ViewBindings.findChildViewById(rootView, id);
      if (klineIndexLayout == null) {
        break missingId;
      }

      id = R.id.ll_kline_txs;
      LinearLayout klineTxsLayout = ViewBindings.findChildViewById(rootView, id);
      if (klineTxsLayout == null) {
        break missingId;
      }

      id = R.id.stock_chart;
      StockChart stockChart = ViewBindings.findChildViewById(rootView, id);
      if (stockChart == null) {
        break missingId;
      }

      id = R.id.sw_show_txs;
      Switch showTxsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showTxsSwitch == null) {
        break missingId;
      }

      id = R.id.tl_time;
      TabLayout timeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_boll;
      RadioButton bollRadio = ViewBindings.findChildViewById(rootView, id);
      if (bollRadio == null) {
        break missingId;
      }

      id = R.id.tv_ema;
      RadioButton emaRadio = ViewBindings.findChildViewById(rootView, id);
      if (emaRadio == null) {
        break missingId;
      }

      id = R.id.tv_kdj;
      CheckBox kdjCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (kdjCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_ma;
      RadioButton maRadio = ViewBindings.findChildViewById(rootView, id);
      if (maRadio == null) {
        break missingId;
      }

      id = R.id.tv_macd;
      CheckBox macdCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (macdCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_rsi;
      CheckBox rsiCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rsiCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_show_txs;
      TextView showTxsText = ViewBindings.findChildViewById(rootView, id);
      if (showTxsText == null) {
        break missingId;
      }

      id = R.id.tv_vol;
      CheckBox volCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (volCheckBox == null) {
        break missingId;
      }

      // Found as a plain View because it is the root of an included layout; it is wrapped in its
      // own binding right after the null check and before the loading view is searched.
      id = R.id.view_kline_count_down;
      View klineCountDown = ViewBindings.findChildViewById(rootView, id);
      if (klineCountDown == null) {
        break missingId;
      }
      IncludeKTimeCountDownBinding binding_klineCountDown = IncludeKTimeCountDownBinding.bind(klineCountDown);

      id = R.id.view_kline_loading;
      SpinKitView klineLoading = ViewBindings.findChildViewById(rootView, id);
      if (klineLoading == null) {
        break missingId;
      }

      return new LayoutCoinKlineBinding((LinearLayout) rootView, deputyLayout, mainRadioGroup,
          klineIndexLayout, klineTxsLayout, stockChart, showTxsSwitch, timeTabLayout, bollRadio,
          emaRadio, kdjCheckBox, maRadio, macdCheckBox, rsiCheckBox, showTxsText, volCheckBox,
          binding_klineCountDown, klineLoading);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing layout entry (for example stock_chart) rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a missing view when bind is called rather than later, when a field
    // would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
