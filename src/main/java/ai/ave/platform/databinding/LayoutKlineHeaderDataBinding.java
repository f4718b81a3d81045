/*
 * Gives typed access to the kline header data block: rug-probability, top-50 holder and signal
 * rows, a token tag frame and a tag list, all under a LinearLayout root. inflate inflates the
 * layout and passes the root to bind. bind resolves fourteen children by id in a fixed order,
 * stops at the first absent one and throws an exception naming its id. The resolved views go to
 * the constructor in a parameter order unlike the field order, and are then kept in final fields.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for layout_kline_header_data.xml.
 */
public final class LayoutKlineHeaderDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under tv_header_rug_probability_arrow, whose view must be an ImageView because the
   * lookup result is assigned to that type.
   */
  @NonNull
  public final ImageView headerRugProbabilityArrow;

  @NonNull
  public final LinearLayout headerRugProbabilityLayout;

  @NonNull
  public final TextView headerRugProbabilityText;

  @NonNull
  public final LinearLayout headerSignalLayout;

  @NonNull
  public final LinearLayout headerTop50Layout;

  @NonNull
  public final TextView headerTop50HolderCount;

  @NonNull
  public final TextView headerTop50TotalCount;

  @NonNull
  public final RecyclerView marketTokenTagList;

  @NonNull
  public final TextView signalDevText;

  @NonNull
  public final ImageView signalDevIcon;

  @NonNull
  public final LinearLayout signalDevLayout;

  @NonNull
  public final LinearLayout signalSmartBuySellCountLayout;

  @NonNull
  public final TextView signalSmartBuySellCountText;

  @NonNull
  public final FrameLayout tokenTagFrame;

  /**
   * Parameter order differs from field order, and bind must match it by position; there are two
   * ImageView, six LinearLayout and four TextView parameters, so exchanging two of the same type
   * compiles but exposes the wrong view, such as headerTop50HolderCount in place of
   * headerTop50TotalCount.
   */
  public LayoutKlineHeaderDataBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout tokenTagFrame, @NonNull ImageView signalDevIcon,
      @NonNull LinearLayout headerRugProbabilityLayout,
      @NonNull LinearLayout headerSignalLayout, @NonNull LinearLayout headerTop50Layout,
      @NonNull LinearLayout signalDevLayout,
      @NonNull LinearLayout signalSmartBuySellCountLayout,
      @NonNull RecyclerView marketTokenTagList, @NonNull TextView headerRugProbabilityText,
      @NonNull ImageView headerRugProbabilityArrow,
      @NonNull TextView headerTop50HolderCount, @NonNull TextView headerTop50TotalCount,
      @NonNull TextView signalDevText, @NonNull TextView signalSmartBuySellCountText) {
    this.rootView = rootView;
    this.headerRugProbabilityArrow = headerRugProbabilityArrow;
    this.headerRugProbabilityLayout = headerRugProbabilityLayout;
    this.headerRugProbabilityText = headerRugProbabilityText;
    this.headerSignalLayout = headerSignalLayout;
    this.headerTop50Layout = headerTop50Layout;
    this.headerTop50HolderCount = headerTop50HolderCount;
    this.headerTop50TotalCount = headerTop50TotalCount;
    this.marketTokenTagList = marketTokenTagList;
    this.signalDevText = signalDevText;
    this.signalDevIcon = signalDevIcon;
    this.signalDevLayout = signalDevLayout;
    this.signalSmartBuySellCountLayout = signalSmartBuySellCountLayout;
    this.signalSmartBuySellCountText = signalSmartBuySellCountText;
    this.tokenTagFrame = tokenTagFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKlineHeaderDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKlineHeaderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view gets parent's layout params without being attached; it is added next only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_kline_header_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKlineHeaderDataBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares one id variable, so a break leaves it holding the id of the first
    // missing view; if ll_header_top50 is absent, the eight lookups after it are skipped and the
    // error names ll_header_top50.
    missingId: {
      id = R.id.fm_token_tag;
      FrameLayout tokenTagFrame = ViewBindings.findChildViewById(rootView, id);
      if (tokenTagFrame == null) {
        break missingId;
      }

      id = R.id.iv_signal_dev;
      ImageView signalDevIcon = ViewBindings.findChildViewById(rootView, id);
      if (signalDevIcon == null) {
        break missingId;
      }

      id = R.id.ll_header_rug_probability;
      LinearLayout headerRugProbabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerRugProbabilityLayout == null) {
        break missingId;
      }

      id = R.id.ll_header_signal;
      LinearLayout headerSignalLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerSignalLayout == null) {
        break missingId;
      }

      id = R.id.ll_header_top50;
      LinearLayout headerTop50Layout = ViewBindings.findChildViewById(rootView, id);
      if (headerTop50Layout == null) {
        break missingId;
      }

      id = R.id.ll_signal_dev;
      LinearLayout signalDevLayout = ViewBindings.findChildViewById(rootView, id);
      if (signalDevLayout == null) {
        break missingId;
      }

      id = R.id.ll_signal_smart_buy_and_sell_count;
      LinearLayout signalSmartBuySellCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (signalSmartBuySellCountLayout == null) {
        break missingId;
      }

      id = R.id.rv_market_token_tag;
      RecyclerView marketTokenTagList = ViewBindings.findChildViewById(rootView, id);
      if (marketTokenTagList == null) {
        break missingId;
      }

      id = R.id.tv_header_rug_probability;
      TextView headerRugProbabilityText = ViewBindings.findChildViewById(rootView, id);
      if (headerRugProbabilityText == null) {
        break missingId;
      }

      // This id is searched after tv_header_rug_probability, so when both are missing only
      // tv_header_rug_probability is reported.
      id = R.id.tv_header_rug_probability_arrow;
      ImageView headerRugProbabilityArrow = ViewBindings.findChildViewById(rootView, id);
      if (headerRugProbabilityArrow == null) {
        break missingId;
      }

      id = R.id.tv_header_top50_holder_count;
      TextView headerTop50HolderCount = ViewBindings.findChildViewById(rootView, id);
      if (headerTop50HolderCount == null) {
        break missingId;
      }

      id = R.id.tv_header_top50_total_count;
      TextView headerTop50TotalCount = ViewBindings.findChildViewById(rootView, id);
      if (headerTop50TotalCount == null) {
        break missingId;
      }

      id = R.id.tv_signal_dev;
      TextView signalDevText = ViewBindings.findChildViewById(rootView, id);
      if (signalDevText == null) {
        break missingId;
      }

      id = R.id.tv_signal_smart_buy_and_sell_count;
      TextView signalSmartBuySellCountText = ViewBindings.findChildViewById(rootView, id);
      if (signalSmartBuySellCountText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, and the arguments
      // follow the constructor's parameter order rather than the order of the lookups above.
      return new LayoutKlineHeaderDataBinding((LinearLayout) rootView, tokenTagFrame,
          signalDevIcon, headerRugProbabilityLayout, headerSignalLayout, headerTop50Layout,
          signalDevLayout, signalSmartBuySellCountLayout, marketTokenTagList,
          headerRugProbabilityText, headerRugProbabilityArrow, headerTop50HolderCount,
          headerTop50TotalCount, signalDevText, signalSmartBuySellCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
