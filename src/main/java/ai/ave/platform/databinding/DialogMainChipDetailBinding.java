/*
 * Exposes every referenced child of the dialog_main_chip_detail layout as a typed field: two
 * RelativeLayout buttons, a close icon, a copy-address container, a ListView of transactions and
 * thirteen text views, all beneath a LinearLayout root. inflate builds the tree, and bind resolves
 * the eighteen ids in a fixed sequence. It returns a holder only when all are found; otherwise it
 * throws naming the first id that was missing. Fields are final and set once in the constructor,
 * so the holder keeps the views found at bind time.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMainChipDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * monitorButton and trackButton are bound from btn_monitor and btn_track, and are separate from
   * the monitorView and trackView text views bound later in bind.
   */
  @NonNull
  public final RelativeLayout monitorButton;

  @NonNull
  public final RelativeLayout trackButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout copyAddressLayout;

  @NonNull
  public final ListView transactionDetailList;

  @NonNull
  public final TextView headAmountView;

  @NonNull
  public final TextView headPriceView;

  @NonNull
  public final TextView limitedFreeView;

  @NonNull
  public final TextView limitedFreeMonitorView;

  @NonNull
  public final TextView mainChipAddressView;

  @NonNull
  public final TextView mainChipAverageView;

  @NonNull
  public final TextView mainChipPositionView;

  @NonNull
  public final TextView mainChipProfitView;

  @NonNull
  public final TextView monitorView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView titleIndexView;

  @NonNull
  public final TextView trackView;

  @NonNull
  public final TextView trackDetailView;

  /**
   * Argument order here must match the order in the return statement of bind. Most parameters
   * share the TextView type, so swapping two of them would still compile and silently mislabel
   * fields.
   */
  public DialogMainChipDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout monitorButton, @NonNull RelativeLayout trackButton,
      @NonNull ImageView closeIcon, @NonNull LinearLayout copyAddressLayout,
      @NonNull ListView transactionDetailList, @NonNull TextView headAmountView,
      @NonNull TextView headPriceView, @NonNull TextView limitedFreeView,
      @NonNull TextView limitedFreeMonitorView, @NonNull TextView mainChipAddressView,
      @NonNull TextView mainChipAverageView, @NonNull TextView mainChipPositionView,
      @NonNull TextView mainChipProfitView, @NonNull TextView monitorView,
      @NonNull TextView titleView, @NonNull TextView titleIndexView, @NonNull TextView trackView,
      @NonNull TextView trackDetailView) {
    this.rootView = rootView;
    this.monitorButton = monitorButton;
    this.trackButton = trackButton;
    this.closeIcon = closeIcon;
    this.copyAddressLayout = copyAddressLayout;
    this.transactionDetailList = transactionDetailList;
    this.headAmountView = headAmountView;
    this.headPriceView = headPriceView;
    this.limitedFreeView = limitedFreeView;
    this.limitedFreeMonitorView = limitedFreeMonitorView;
    this.mainChipAddressView = mainChipAddressView;
    this.mainChipAverageView = mainChipAverageView;
    this.mainChipPositionView = mainChipPositionView;
    this.mainChipProfitView = mainChipProfitView;
    this.monitorView = monitorView;
    this.titleView = titleView;
    this.titleIndexView = titleIndexView;
    this.trackView = trackView;
    this.trackDetailView = trackDetailView;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored; its type is narrower than View, so
   * callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainChipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root gets no container layout params and
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainChipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to the addView below, which throws a
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_main_chip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainChipDetailBinding bind(@NonNull View rootView) {
    int id;
    // The eighteen lookups below run in alphabetical order of id, from btn_monitor to
    // tv_track_detail. If both tv_head_price and tv_track are absent, the error names
    // tv_head_price, because the break at the first null stops the search.
    missingId: {
      id = R.id.btn_monitor;
      RelativeLayout monitorButton = ViewBindings.findChildViewById(rootView, id);
      if (monitorButton == null) {
        break missingId;
      }

      id = R.id.btn_track;
      RelativeLayout trackButton = ViewBindings.findChildViewById(rootView, id);
      if (trackButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_copy_address;
      LinearLayout copyAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyAddressLayout == null) {
        break missingId;
      }

      id = R.id.lv_transaction_detail;
      ListView transactionDetailList = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailList == null) {
        break missingId;
      }

      id = R.id.tv_head_amount;
      TextView headAmountView = ViewBindings.findChildViewById(rootView, id);
      if (headAmountView == null) {
        break missingId;
      }

      id = R.id.tv_head_price;
      TextView headPriceView = ViewBindings.findChildViewById(rootView, id);
      if (headPriceView == null) {
        break missingId;
      }

      // tv_limited_free and tv_limited_free_monitor are separate ids, each needing its own view in
      // the layout. One present without the other still triggers the missing-id error.
      id = R.id.tv_limited_free;
      TextView limitedFreeView = ViewBindings.findChildViewById(rootView, id);
      if (limitedFreeView == null) {
        break missingId;
      }

      id = R.id.tv_limited_free_monitor;
      TextView limitedFreeMonitorView = ViewBindings.findChildViewById(rootView, id);
      if (limitedFreeMonitorView == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_address;
      TextView mainChipAddressView = ViewBindings.findChildViewById(rootView, id);
      if (mainChipAddressView == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_average;
      TextView mainChipAverageView = ViewBindings.findChildViewById(rootView, id);
      if (mainChipAverageView == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_position;
      TextView mainChipPositionView = ViewBindings.findChildViewById(rootView, id);
      if (mainChipPositionView == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_profit;
      TextView mainChipProfitView = ViewBindings.findChildViewById(rootView, id);
      if (mainChipProfitView == null) {
        break missingId;
      }

      id = R.id.tv_monitor;
      TextView monitorView = ViewBindings.findChildViewById(rootView, id);
      if (monitorView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_title_index;
      TextView titleIndexView = ViewBindings.findChildViewById(rootView, id);
      if (titleIndexView == null) {
        break missingId;
      }

      id = R.id.tv_track;
      TextView trackView = ViewBindings.findChildViewById(rootView, id);
      if (trackView == null) {
        break missingId;
      }

      id = R.id.tv_track_detail;
      TextView trackDetailView = ViewBindings.findChildViewById(rootView, id);
      if (trackDetailView == null) {
        break missingId;
      }

      // Every local passed here has passed its null check, so the @NonNull annotations on the
      // constructor hold for instances produced by bind. The root cast still needs the layout's
      // root to be a LinearLayout.
      return new DialogMainChipDetailBinding((LinearLayout) rootView, monitorButton, trackButton,
          closeIcon, copyAddressLayout, transactionDetailList, headAmountView, headPriceView,
          limitedFreeView, limitedFreeMonitorView, mainChipAddressView, mainChipAverageView,
          mainChipPositionView, mainChipProfitView, monitorView, titleView, titleIndexView,
          trackView, trackDetailView);
    }
    // Only a break reaches here. id holds the failing lookup, which getResourceName renders as
    // package:type/entry; for example, a missing tv_track_detail yields a message ending in
    // id/tv_track_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
