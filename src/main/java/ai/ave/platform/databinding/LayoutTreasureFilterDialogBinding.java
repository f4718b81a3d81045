/*
 * Binds the larger filter dialog layout, covering min/max text fields, two radio groups with their
 * buttons, two seek bars with value labels, a switch, a grid, several containers and the title and
 * action bars, plus an included section held as its own nested binding. inflate builds the view
 * tree and hands it to bind. bind resolves each required ID in a fixed order and builds the nested
 * binding from the included section's root as it goes. Only when all lookups succeed is the object
 * constructed. A missing ID at either level ends in a NullPointerException naming that resource,
 * so any instance that exists has every field set.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.ui.ScrolledGridView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTreasureFilterDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout only after every lookup has
   * passed, so a root of another class fails late, with ClassCastException rather than the
   * missing-ID error.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etTreasureMax;

  @NonNull
  public final EditText etTreasureMin;

  @NonNull
  public final EditText etTreasureSmartBuyMax;

  @NonNull
  public final EditText etTreasureSmartBuyMin;

  @NonNull
  public final EditText etTreasureSmartSellMax;

  @NonNull
  public final EditText etTreasureSmartSellMin;

  /**
   * Typed as the app's own ScrolledGridView; the lookup in bind must therefore find a view of that
   * class under gv_treasure_filter_items.
   */
  @NonNull
  public final ScrolledGridView gvTreasureFilterItems;

  @NonNull
  public final ImageView ivTreasureFilterClose;

  @NonNull
  public final LinearLayout llInsiderFilter;

  @NonNull
  public final LinearLayout llRiskContainer;

  @NonNull
  public final LinearLayout llRugPullFilter;

  @NonNull
  public final RadioButton rbSmartBuyBiggerThan1;

  @NonNull
  public final RadioButton rbSmartBuyBiggerThan10;

  @NonNull
  public final RadioButton rbSmartBuyBiggerThan100;

  @NonNull
  public final RadioButton rbSmartBuyBiggerThan50;

  @NonNull
  public final RadioButton rbSmartSellBiggerThan1;

  @NonNull
  public final RadioButton rbSmartSellBiggerThan10;

  @NonNull
  public final RadioButton rbSmartSellBiggerThan100;

  @NonNull
  public final RadioButton rbSmartSellBiggerThan50;

  @NonNull
  public final RadioGroup rgSmartBuyCount;

  @NonNull
  public final RadioGroup rgSmartSellCount;

  @NonNull
  public final RelativeLayout rlFilterHighRiskCoins;

  /**
   * Unlike the other fields, this holds a whole binding for the included section rather than a
   * View. Its children are reached through it, for example rlFilterSortTimeGroup.rgSortTime, and
   * its root through rlFilterSortTimeGroup.getRoot().
   */
  @NonNull
  public final LayoutTreasureFilterSortTimeGroupBinding rlFilterSortTimeGroup;

  @NonNull
  public final RelativeLayout rlMinMax;

  @NonNull
  public final RelativeLayout rlRestoreDefaultAndConfirm;

  @NonNull
  public final RelativeLayout rlSmartBuyAndSellMinMax;

  @NonNull
  public final RelativeLayout rlSmartBuyMinMax;

  @NonNull
  public final RelativeLayout rlSmartSellMinMax;

  @NonNull
  public final RelativeLayout rlTreasureFilterTitle;

  @NonNull
  public final SeekBar sbInsiderSeekBar;

  @NonNull
  public final SeekBar sbRugPullSeekBar;

  @NonNull
  public final Switch switchFilerHighRiskCoins;

  @NonNull
  public final TextView tvGridViewTitle;

  @NonNull
  public final TextView tvProgressValue;

  @NonNull
  public final TextView tvProgressValueInsider;

  /**
   * The nested sort-time binding also has a field bound to tv_smart_buy_count, so two fields may
   * refer to views with the same ID; see the lookup in bind for which view this one receives.
   */
  @NonNull
  public final TextView tvSmartBuyCount;

  @NonNull
  public final TextView tvSmartSellCount;

  @NonNull
  public final TextView tvTreasureFilterConfirm;

  @NonNull
  public final TextView tvTreasureFilterRestoreDefault;

  @NonNull
  public final TextView tvTreasureFilterTitle;

  /**
   * Parameters follow the fields' text order rather than grouping by meaning, and many neighbours
   * share a type, such as eight RadioButtons in a row ordered 1, 10, 100, 50. Swapping two of them
   * still compiles, so argument order must match exactly.
   */
  public LayoutTreasureFilterDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etTreasureMax, @NonNull EditText etTreasureMin,
      @NonNull EditText etTreasureSmartBuyMax, @NonNull EditText etTreasureSmartBuyMin,
      @NonNull EditText etTreasureSmartSellMax, @NonNull EditText etTreasureSmartSellMin,
      @NonNull ScrolledGridView gvTreasureFilterItems, @NonNull ImageView ivTreasureFilterClose,
      @NonNull LinearLayout llInsiderFilter, @NonNull LinearLayout llRiskContainer,
      @NonNull LinearLayout llRugPullFilter, @NonNull RadioButton rbSmartBuyBiggerThan1,
      @NonNull RadioButton rbSmartBuyBiggerThan10, @NonNull RadioButton rbSmartBuyBiggerThan100,
      @NonNull RadioButton rbSmartBuyBiggerThan50, @NonNull RadioButton rbSmartSellBiggerThan1,
      @NonNull RadioButton rbSmartSellBiggerThan10, @NonNull RadioButton rbSmartSellBiggerThan100,
      @NonNull RadioButton rbSmartSellBiggerThan50, @NonNull RadioGroup rgSmartBuyCount,
      @NonNull RadioGroup rgSmartSellCount, @NonNull RelativeLayout rlFilterHighRiskCoins,
      @NonNull LayoutTreasureFilterSortTimeGroupBinding rlFilterSortTimeGroup,
      @NonNull RelativeLayout rlMinMax, @NonNull RelativeLayout rlRestoreDefaultAndConfirm,
      @NonNull RelativeLayout rlSmartBuyAndSellMinMax, @NonNull RelativeLayout rlSmartBuyMinMax,
      @NonNull RelativeLayout rlSmartSellMinMax, @NonNull RelativeLayout rlTreasureFilterTitle,
      @NonNull SeekBar sbInsiderSeekBar, @NonNull SeekBar sbRugPullSeekBar,
      @NonNull Switch switchFilerHighRiskCoins, @NonNull TextView tvGridViewTitle,
      @NonNull TextView tvProgressValue, @NonNull TextView tvProgressValueInsider,
      @NonNull TextView tvSmartBuyCount, @NonNull TextView tvSmartSellCount,
      @NonNull TextView tvTreasureFilterConfirm, @NonNull TextView tvTreasureFilterRestoreDefault,
      @NonNull TextView tvTreasureFilterTitle) {
    this.rootView = rootView;
    this.etTreasureMax = etTreasureMax;
    this.etTreasureMin = etTreasureMin;
    this.etTreasureSmartBuyMax = etTreasureSmartBuyMax;
    this.etTreasureSmartBuyMin = etTreasureSmartBuyMin;
    this.etTreasureSmartSellMax = etTreasureSmartSellMax;
    this.etTreasureSmartSellMin = etTreasureSmartSellMin;
    this.gvTreasureFilterItems = gvTreasureFilterItems;
    this.ivTreasureFilterClose = ivTreasureFilterClose;
    this.llInsiderFilter = llInsiderFilter;
    this.llRiskContainer = llRiskContainer;
    this.llRugPullFilter = llRugPullFilter;
    this.rbSmartBuyBiggerThan1 = rbSmartBuyBiggerThan1;
    this.rbSmartBuyBiggerThan10 = rbSmartBuyBiggerThan10;
    this.rbSmartBuyBiggerThan100 = rbSmartBuyBiggerThan100;
    this.rbSmartBuyBiggerThan50 = rbSmartBuyBiggerThan50;
    this.rbSmartSellBiggerThan1 = rbSmartSellBiggerThan1;
    this.rbSmartSellBiggerThan10 = rbSmartSellBiggerThan10;
    this.rbSmartSellBiggerThan100 = rbSmartSellBiggerThan100;
    this.rbSmartSellBiggerThan50 = rbSmartSellBiggerThan50;
    this.rgSmartBuyCount = rgSmartBuyCount;
    this.rgSmartSellCount = rgSmartSellCount;
    this.rlFilterHighRiskCoins = rlFilterHighRiskCoins;
    this.rlFilterSortTimeGroup = rlFilterSortTimeGroup;
    this.rlMinMax = rlMinMax;
    this.rlRestoreDefaultAndConfirm = rlRestoreDefaultAndConfirm;
    this.rlSmartBuyAndSellMinMax = rlSmartBuyAndSellMinMax;
    this.rlSmartBuyMinMax = rlSmartBuyMinMax;
    this.rlSmartSellMinMax = rlSmartSellMinMax;
    this.rlTreasureFilterTitle = rlTreasureFilterTitle;
    this.sbInsiderSeekBar = sbInsiderSeekBar;
    this.sbRugPullSeekBar = sbRugPullSeekBar;
    this.switchFilerHighRiskCoins = switchFilerHighRiskCoins;
    this.tvGridViewTitle = tvGridViewTitle;
    this.tvProgressValue = tvProgressValue;
    this.tvProgressValueInsider = tvProgressValueInsider;
    this.tvSmartBuyCount = tvSmartBuyCount;
    this.tvSmartSellCount = tvSmartSellCount;
    this.tvTreasureFilterConfirm = tvTreasureFilterConfirm;
    this.tvTreasureFilterRestoreDefault = tvTreasureFilterRestoreDefault;
    this.tvTreasureFilterTitle = tvTreasureFilterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTreasureFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTreasureFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here and is never attached by the inflater; the branch
    // below does the attaching. Passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_treasure_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTreasureFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit. Every step writes its ID to id before
    // searching and breaks on null, so after the block id names the first absent view in this
    // order. For example, if et_treasure_min and rl_min_max are both missing, the error names
    // et_treasure_min because it is checked earlier.
    missingId: {
      id = R.id.et_treasure_max;
      // findChildViewById is generic and returns whatever type the assignment asks for. A view of
      // a different class under this ID therefore throws ClassCastException at the assignment, not
      // the missing-ID error below.
      EditText etTreasureMax = ViewBindings.findChildViewById(rootView, id);
      if (etTreasureMax == null) {
        break missingId;
      }

      id = R.id.et_treasure_min;
      EditText etTreasureMin = ViewBindings.findChildViewById(rootView, id);
      if (etTreasureMin == null) {
        break missingId;
      }

      id = R.id.et_treasure_smart_buy_max;
      EditText etTreasureSmartBuyMax = ViewBindings.findChildViewById(rootView, id);
      if (etTreasureSmartBuyMax == null) {
        break missingId;
      }

      id = R.id.et_treasure_smart_buy_min;
      EditText etTreasureSmartBuyMin = ViewBindings.findChildViewById(rootView, id);
      if (etTreasureSmartBuyMin == null) {
        break missingId;
      }

      id = R.id.et_treasure_smart_sell_max;
      EditText etTreasureSmartSellMax = ViewBindings.findChildViewById(rootView, id);
      if (etTreasureSmartSellMax == null) {
        break missingId;
      }

      id = R.id.et_treasure_smart_sell_min;
      EditText etTreasureSmartSellMin = ViewBindings.findChildViewById(rootView, id);
      if (etTreasureSmartSellMin == null) {
        break missingId;
      }

      // This lookup assigns into the app's ScrolledGridView class, so the view under this ID must
      // be that class or a subclass of it.
      id = R.id.gv_treasure_filter_items;
      ScrolledGridView gvTreasureFilterItems = ViewBindings.findChildViewById(rootView, id);
      if (gvTreasureFilterItems == null) {
        break missingId;
      }

      id = R.id.iv_treasure_filter_close;
      ImageView ivTreasureFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasureFilterClose == null) {
        break missingId;
      }

      id = R.id.ll_insider_filter;
      LinearLayout llInsiderFilter = ViewBindings.findChildViewById(rootView, id);
      if (llInsiderFilter == null) {
        break missingId;
      }

      id = R.id.ll_risk_container;
      LinearLayout llRiskContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRiskContainer == null) {
        break missingId;
      }

      id = R.id.ll_rug_pull_filter;
      LinearLayout llRugPullFilter = ViewBindings.findChildViewById(rootView, id);
      if (llRugPullFilter == null) {
        break missingId;
      }

      // The four buy buttons are checked in 1, 10, 100, 50 order, matching the constructor's
      // parameter order; the sell buttons that follow use the same pattern.
      id = R.id.rb_smart_buy_bigger_than_1;
      RadioButton rbSmartBuyBiggerThan1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSmartBuyBiggerThan1 == null) {
        break missingId;
      }

      id = R.id.rb_smart_buy_bigger_than_10;
      RadioButton rbSmartBuyBiggerThan10 = ViewBindings.findChildViewById(rootView, id);
      if (rbSmartBuyBiggerThan10 == null) {
        break missingId;
      }

      id = R.id.rb_smart_buy_bigger_than_100;
      RadioButton rbSmartBuyBiggerThan100 = ViewBindings.findChildViewById(rootView, id);
      if (rbSmartBuyBiggerThan100 == null) {
        break missingId;
      }

      id = R.id.rb_smart_buy_bigger_than_50;
      RadioButton rbSmartBuyBiggerThan50 = ViewBindings.findChildViewById(rootView, id);
      if (rbSmartBuyBiggerThan50 == null) {
        break missingId;
      }

      id = R.id.rb_smart_sell_bigger_than_1;
      RadioButton rbSmartSellBiggerThan1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSmartSellBiggerThan1 == null) {
        break missingId;
      }

      id = R.id.rb_smart_sell_bigger_than_10;
      RadioButton rbSmartSellBiggerThan10 = ViewBindings.findChildViewById(rootView, id);
      if (rbSmartSellBiggerThan10 == null) {
        break missingId;
      }

      id = R.id.rb_smart_sell_bigger_than_100;
      RadioButton rbSmartSellBiggerThan100 = ViewBindings.findChildViewById(rootView, id);
      if (rbSmartSellBiggerThan100 == null) {
        break missingId;
      }

      id = R.id.rb_smart_sell_bigger_than_50;
      RadioButton rbSmartSellBiggerThan50 = ViewBindings.findChildViewById(rootView, id);
      if (rbSmartSellBiggerThan50 == null) {
        break missingId;
      }

      // The groups are looked up after their buttons. When both a group and one of its buttons are
      // absent, the button's ID is the one reported.
      id = R.id.rg_smart_buy_count;
      RadioGroup rgSmartBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (rgSmartBuyCount == null) {
        break missingId;
      }

      id = R.id.rg_smart_sell_count;
      RadioGroup rgSmartSellCount = ViewBindings.findChildViewById(rootView, id);
      if (rgSmartSellCount == null) {
        break missingId;
      }

      id = R.id.rl_filter_high_risk_coins;
      RelativeLayout rlFilterHighRiskCoins = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterHighRiskCoins == null) {
        break missingId;
      }

      id = R.id.rl_filter_sort_time_group;
      // Looked up as a plain View because only the included section's root is needed at this
      // level; its children are resolved by the nested binding.
      View rlFilterSortTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterSortTimeGroup == null) {
        break missingId;
      }
      // The nested bind checks the section's own seven IDs and casts this view to RelativeLayout.
      // A missing inner ID throws from there with that inner ID's name and is not caught here, so
      // the remaining lookups below are never reached.
      LayoutTreasureFilterSortTimeGroupBinding binding_rlFilterSortTimeGroup = LayoutTreasureFilterSortTimeGroupBinding.bind(rlFilterSortTimeGroup);

      // Lookups resume on rootView after the nested binding has been built.
      id = R.id.rl_min_max;
      RelativeLayout rlMinMax = ViewBindings.findChildViewById(rootView, id);
      if (rlMinMax == null) {
        break missingId;
      }

      id = R.id.rl_restore_default_and_confirm;
      RelativeLayout rlRestoreDefaultAndConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rlRestoreDefaultAndConfirm == null) {
        break missingId;
      }

      id = R.id.rl_smart_buy_and_sell_min_max;
      RelativeLayout rlSmartBuyAndSellMinMax = ViewBindings.findChildViewById(rootView, id);
      if (rlSmartBuyAndSellMinMax == null) {
        break missingId;
      }

      id = R.id.rl_smart_buy_min_max;
      RelativeLayout rlSmartBuyMinMax = ViewBindings.findChildViewById(rootView, id);
      if (rlSmartBuyMinMax == null) {
        break missingId;
      }

      id = R.id.rl_smart_sell_min_max;
      RelativeLayout rlSmartSellMinMax = ViewBindings.findChildViewById(rootView, id);
      if (rlSmartSellMinMax == null) {
        break missingId;
      }

      id = R.id.rl_treasure_filter_title;
      RelativeLayout rlTreasureFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTreasureFilterTitle == null) {
        break missingId;
      }

      id = R.id.sb_insider_seek_bar;
      SeekBar sbInsiderSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sbInsiderSeekBar == null) {
        break missingId;
      }

      id = R.id.sb_rug_pull_seek_bar;
      SeekBar sbRugPullSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sbRugPullSeekBar == null) {
        break missingId;
      }

      // Once found, this Switch is stored as-is, like the seek bars above; nothing here reads or
      // sets its state.
      id = R.id.switch_filer_high_risk_coins;
      Switch switchFilerHighRiskCoins = ViewBindings.findChildViewById(rootView, id);
      if (switchFilerHighRiskCoins == null) {
        break missingId;
      }

      id = R.id.tv_grid_view_title;
      TextView tvGridViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGridViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress_value;
      TextView tvProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressValue == null) {
        break missingId;
      }

      id = R.id.tv_progress_value_insider;
      TextView tvProgressValueInsider = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressValueInsider == null) {
        break missingId;
      }

      // tv_smart_buy_count is also bound inside the included section. This search covers the whole
      // tree, including that section, and returns the first match in view order. Which of the two
      // views this field receives therefore depends on where each sits in the layout.
      id = R.id.tv_smart_buy_count;
      TextView tvSmartBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartBuyCount == null) {
        break missingId;
      }

      id = R.id.tv_smart_sell_count;
      TextView tvSmartSellCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartSellCount == null) {
        break missingId;
      }

      id = R.id.tv_treasure_filter_confirm;
      TextView tvTreasureFilterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureFilterConfirm == null) {
        break missingId;
      }

      id = R.id.tv_treasure_filter_restore_default;
      TextView tvTreasureFilterRestoreDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureFilterRestoreDefault == null) {
        break missingId;
      }

      // Last of the 40 lookups; only after this one passes is rootView cast and the object built.
      id = R.id.tv_treasure_filter_title;
      TextView tvTreasureFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureFilterTitle == null) {
        break missingId;
      }

      // The nested binding is passed rather than the raw included view, so the field type matches
      // the parameter.
      return new LayoutTreasureFilterDialogBinding((RelativeLayout) rootView, etTreasureMax,
          etTreasureMin, etTreasureSmartBuyMax, etTreasureSmartBuyMin, etTreasureSmartSellMax,
          etTreasureSmartSellMin, gvTreasureFilterItems, ivTreasureFilterClose, llInsiderFilter,
          llRiskContainer, llRugPullFilter, rbSmartBuyBiggerThan1, rbSmartBuyBiggerThan10,
          rbSmartBuyBiggerThan100, rbSmartBuyBiggerThan50, rbSmartSellBiggerThan1,
          rbSmartSellBiggerThan10, rbSmartSellBiggerThan100, rbSmartSellBiggerThan50,
          rgSmartBuyCount, rgSmartSellCount, rlFilterHighRiskCoins, binding_rlFilterSortTimeGroup,
          rlMinMax, rlRestoreDefaultAndConfirm, rlSmartBuyAndSellMinMax, rlSmartBuyMinMax,
          rlSmartSellMinMax, rlTreasureFilterTitle, sbInsiderSeekBar, sbRugPullSeekBar,
          switchFilerHighRiskCoins, tvGridViewTitle, tvProgressValue, tvProgressValueInsider,
          tvSmartBuyCount, tvSmartSellCount, tvTreasureFilterConfirm, tvTreasureFilterRestoreDefault,
          tvTreasureFilterTitle);
    }
    // getResourceName gives the ID's package:type/name text. Nested failures never reach this
    // line, because they throw from the nested bind with their own message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
