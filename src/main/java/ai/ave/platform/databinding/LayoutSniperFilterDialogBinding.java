/*
 * Holds the views of layout_sniper_filter_dialog: six EditText inputs in min and max pairs, a
 * ScrolledGridView, a close image, five RelativeLayout sections and three TextView items. inflate
 * creates the layout and passes the root to bind. bind finds the sixteen child IDs in a fixed
 * order, throws on the first missing one, and casts the root to RelativeLayout for the
 * constructor. The binding only locates views; it reads no text and attaches no listener or
 * adapter.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.ui.ScrolledGridView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSniperFilterDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the given view to be a RelativeLayout, or the cast fails
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The min and max inputs are separate fields with no link between them here; this class reads
   * and compares none of their text.
   */
  @NonNull
  public final EditText etSniperFilterDialogMax;

  @NonNull
  public final EditText etSniperFilterDialogMin;

  @NonNull
  public final EditText etSniperSmartBuyMax;

  @NonNull
  public final EditText etSniperSmartBuyMin;

  @NonNull
  public final EditText etSniperSmartSellMax;

  @NonNull
  public final EditText etSniperSmartSellMin;

  /**
   * The only field typed with the app's ScrolledGridView, so the layout element with this ID must
   * be that class or a subclass.
   */
  @NonNull
  public final ScrolledGridView gvSniperFilterItems;

  @NonNull
  public final ImageView ivSniperFilterDialogClose;

  @NonNull
  public final RelativeLayout rlSmartBuyAndSellMinMaxForSniper;

  @NonNull
  public final RelativeLayout rlSmartBuyMinMaxForSniper;

  @NonNull
  public final RelativeLayout rlSmartSellMinMax;

  @NonNull
  public final RelativeLayout rlSniperFilterDialogMinMax;

  @NonNull
  public final RelativeLayout rlSniperFilterDialogTitle;

  @NonNull
  public final TextView tvSniperFilterDialogConfirm;

  @NonNull
  public final TextView tvSniperFilterDialogRestoreDefault;

  @NonNull
  public final TextView tvSniperFilterDialogTitle;

  public LayoutSniperFilterDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSniperFilterDialogMax, @NonNull EditText etSniperFilterDialogMin,
      @NonNull EditText etSniperSmartBuyMax, @NonNull EditText etSniperSmartBuyMin,
      @NonNull EditText etSniperSmartSellMax, @NonNull EditText etSniperSmartSellMin,
      @NonNull ScrolledGridView gvSniperFilterItems, @NonNull ImageView ivSniperFilterDialogClose,
      @NonNull RelativeLayout rlSmartBuyAndSellMinMaxForSniper,
      @NonNull RelativeLayout rlSmartBuyMinMaxForSniper,
      @NonNull RelativeLayout rlSmartSellMinMax,
      @NonNull RelativeLayout rlSniperFilterDialogMinMax,
      @NonNull RelativeLayout rlSniperFilterDialogTitle,
      @NonNull TextView tvSniperFilterDialogConfirm,
      @NonNull TextView tvSniperFilterDialogRestoreDefault,
      @NonNull TextView tvSniperFilterDialogTitle) {
    this.rootView = rootView;
    this.etSniperFilterDialogMax = etSniperFilterDialogMax;
    this.etSniperFilterDialogMin = etSniperFilterDialogMin;
    this.etSniperSmartBuyMax = etSniperSmartBuyMax;
    this.etSniperSmartBuyMin = etSniperSmartBuyMin;
    this.etSniperSmartSellMax = etSniperSmartSellMax;
    this.etSniperSmartSellMin = etSniperSmartSellMin;
    this.gvSniperFilterItems = gvSniperFilterItems;
    this.ivSniperFilterDialogClose = ivSniperFilterDialogClose;
    this.rlSmartBuyAndSellMinMaxForSniper = rlSmartBuyAndSellMinMaxForSniper;
    this.rlSmartBuyMinMaxForSniper = rlSmartBuyMinMaxForSniper;
    this.rlSmartSellMinMax = rlSmartSellMinMax;
    this.rlSniperFilterDialogMinMax = rlSniperFilterDialogMinMax;
    this.rlSniperFilterDialogTitle = rlSniperFilterDialogTitle;
    this.tvSniperFilterDialogConfirm = tvSniperFilterDialogConfirm;
    this.tvSniperFilterDialogRestoreDefault = tvSniperFilterDialogRestoreDefault;
    this.tvSniperFilterDialogTitle = tvSniperFilterDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSniperFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout attributes that need one are dropped and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSniperFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only builds layout params; attaching is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sniper_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSniperFilterDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the failed
    // view. Example: if the six inputs and the grid are found but iv_sniper_filter_dialog_close is
    // absent, the block exits after seven lookups with id holding that ID.
    missingId: {
      id = R.id.et_sniper_filter_dialog_max;
      // findChildViewById searches only below the root and returns null when nothing matches.
      EditText etSniperFilterDialogMax = ViewBindings.findChildViewById(rootView, id);
      if (etSniperFilterDialogMax == null) {
        break missingId;
      }

      id = R.id.et_sniper_filter_dialog_min;
      EditText etSniperFilterDialogMin = ViewBindings.findChildViewById(rootView, id);
      if (etSniperFilterDialogMin == null) {
        break missingId;
      }

      id = R.id.et_sniper_smart_buy_max;
      EditText etSniperSmartBuyMax = ViewBindings.findChildViewById(rootView, id);
      if (etSniperSmartBuyMax == null) {
        break missingId;
      }

      id = R.id.et_sniper_smart_buy_min;
      EditText etSniperSmartBuyMin = ViewBindings.findChildViewById(rootView, id);
      if (etSniperSmartBuyMin == null) {
        break missingId;
      }

      id = R.id.et_sniper_smart_sell_max;
      EditText etSniperSmartSellMax = ViewBindings.findChildViewById(rootView, id);
      if (etSniperSmartSellMax == null) {
        break missingId;
      }

      id = R.id.et_sniper_smart_sell_min;
      EditText etSniperSmartSellMin = ViewBindings.findChildViewById(rootView, id);
      if (etSniperSmartSellMin == null) {
        break missingId;
      }

      id = R.id.gv_sniper_filter_items;
      // The generic lookup returns its match as this type without a check, so an element of
      // another class with this ID fails here with ClassCastException, not through the null
      // branch.
      ScrolledGridView gvSniperFilterItems = ViewBindings.findChildViewById(rootView, id);
      if (gvSniperFilterItems == null) {
        break missingId;
      }

      id = R.id.iv_sniper_filter_dialog_close;
      ImageView ivSniperFilterDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSniperFilterDialogClose == null) {
        break missingId;
      }

      id = R.id.rl_smart_buy_and_sell_min_max_for_sniper;
      RelativeLayout rlSmartBuyAndSellMinMaxForSniper = ViewBindings.findChildViewById(rootView, id);
      if (rlSmartBuyAndSellMinMaxForSniper == null) {
        break missingId;
      }

      id = R.id.rl_smart_buy_min_max_for_sniper;
      RelativeLayout rlSmartBuyMinMaxForSniper = ViewBindings.findChildViewById(rootView, id);
      if (rlSmartBuyMinMaxForSniper == null) {
        break missingId;
      }

      id = R.id.rl_smart_sell_min_max;
      RelativeLayout rlSmartSellMinMax = ViewBindings.findChildViewById(rootView, id);
      if (rlSmartSellMinMax == null) {
        break missingId;
      }

      id = R.id.rl_sniper_filter_dialog_min_max;
      RelativeLayout rlSniperFilterDialogMinMax = ViewBindings.findChildViewById(rootView, id);
      if (rlSniperFilterDialogMinMax == null) {
        break missingId;
      }

      id = R.id.rl_sniper_filter_dialog_title;
      RelativeLayout rlSniperFilterDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSniperFilterDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_sniper_filter_dialog_confirm;
      TextView tvSniperFilterDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvSniperFilterDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_sniper_filter_dialog_restore_default;
      TextView tvSniperFilterDialogRestoreDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvSniperFilterDialogRestoreDefault == null) {
        break missingId;
      }

      id = R.id.tv_sniper_filter_dialog_title;
      TextView tvSniperFilterDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSniperFilterDialogTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded.
      return new LayoutSniperFilterDialogBinding((RelativeLayout) rootView, etSniperFilterDialogMax,
          etSniperFilterDialogMin, etSniperSmartBuyMax, etSniperSmartBuyMin, etSniperSmartSellMax,
          etSniperSmartSellMin, gvSniperFilterItems, ivSniperFilterDialogClose,
          rlSmartBuyAndSellMinMaxForSniper, rlSmartBuyMinMaxForSniper, rlSmartSellMinMax,
          rlSniperFilterDialogMinMax, rlSniperFilterDialogTitle, tvSniperFilterDialogConfirm,
          tvSniperFilterDialogRestoreDefault, tvSniperFilterDialogTitle);
    }
    // getResourceName yields package:type/entry text, so the case above produces Missing required
    // view with ID: <package>:id/iv_sniper_filter_dialog_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
