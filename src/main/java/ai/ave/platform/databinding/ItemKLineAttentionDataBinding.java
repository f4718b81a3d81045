/*
 * Binds the item_k_line_attention_data layout, exposing its LinearLayout root, a FrameLayout,
 * three views of the app's TitleTextView type and three TextViews. inflate creates the row, and
 * bind looks up the seven children in field order. It constructs the binding only when every child
 * is found and reports the first missing ID in a NullPointerException. A view found under a
 * matching ID but of a different class fails with ClassCastException at the assignment, not as a
 * missing view.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.TitleTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemKLineAttentionDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flEditRemark;

  /**
   * TitleTextView is imported from ai.ave.platform.view. If that type changes, this field, the
   * constructor and the lookup in bind must change together.
   */
  @NonNull
  public final TitleTextView ttBuySell;

  @NonNull
  public final TitleTextView ttHoldVolume;

  @NonNull
  public final TitleTextView ttProfit;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTxCount;

  @NonNull
  public final TextView tvIndex;

  /**
   * Parameter order must match the argument order in bind. ttBuySell, ttHoldVolume and ttProfit
   * share a type, as do the three TextViews, so swapping two of them still compiles but binds the
   * wrong view.
   */
  public ItemKLineAttentionDataBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flEditRemark, @NonNull TitleTextView ttBuySell,
      @NonNull TitleTextView ttHoldVolume, @NonNull TitleTextView ttProfit,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressTxCount, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.flEditRemark = flEditRemark;
    this.ttBuySell = ttBuySell;
    this.ttHoldVolume = ttHoldVolume;
    this.ttProfit = ttProfit;
    this.tvAddress = tvAddress;
    this.tvAddressTxCount = tvAddressTxCount;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKLineAttentionDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKLineAttentionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root that bind casts. The optional
    // attach below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_k_line_attention_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKLineAttentionDataBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the first missing child. For example, if
    // tt_hold_volume is absent, the block exits at the third lookup and the remaining four IDs are
    // never searched.
    int id;
    missingId: {
      id = R.id.fl_edit_remark;
      FrameLayout flEditRemark = ViewBindings.findChildViewById(rootView, id);
      if (flEditRemark == null) {
        break missingId;
      }

      id = R.id.tt_buy_sell;
      // The generic lookup is cast to the declared TitleTextView type on assignment, so a view of
      // another class under tt_buy_sell throws ClassCastException here.
      TitleTextView ttBuySell = ViewBindings.findChildViewById(rootView, id);
      if (ttBuySell == null) {
        break missingId;
      }

      id = R.id.tt_hold_volume;
      TitleTextView ttHoldVolume = ViewBindings.findChildViewById(rootView, id);
      if (ttHoldVolume == null) {
        break missingId;
      }

      id = R.id.tt_profit;
      TitleTextView ttProfit = ViewBindings.findChildViewById(rootView, id);
      if (ttProfit == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_tx_count;
      TextView tvAddressTxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTxCount == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even after all seven
      // children were found.
      return new ItemKLineAttentionDataBinding((LinearLayout) rootView, flEditRemark, ttBuySell,
          ttHoldVolume, ttProfit, tvAddress, tvAddressTxCount, tvIndex);
    }
    // getResourceName gives the package:type/name form of the failed ID, so the message identifies
    // which of the seven views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
