/*
 * Holds direct references to the views of one wallet activity row, so callers can read and set
 * them without repeated lookups. inflate builds R.layout.layout_wallet_detail_activity_item,
 * attaches it by hand if asked, and passes the root to bind. bind finds sixteen child views by id
 * and only then calls the constructor. A binding returned by bind therefore has every field set;
 * otherwise bind throws NullPointerException naming the first view it could not find.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWalletDetailActivityItemBinding implements ViewBinding {
  /**
   * Root of the inflated row and the value getRoot returns; bind casts the given root to
   * LinearLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView chainIcon;

  @NonNull
  public final ImageView tokenHighRisk;

  @NonNull
  public final ImageView tokenIcon;

  @NonNull
  public final LinearLayout activityDetailInfo;

  @NonNull
  public final LinearLayout activityTokenInfo;

  @NonNull
  public final LinearLayout amountAndSymbol1;

  @NonNull
  public final LinearLayout amountAndSymbol2;

  @NonNull
  public final TextView historyAmount1;

  @NonNull
  public final TextView historyAmount2;

  @NonNull
  public final TextView historyPrice;

  @NonNull
  public final TextView historySymbol1;

  @NonNull
  public final TextView historySymbol2;

  @NonNull
  public final TextView historyTimeAgo;

  @NonNull
  public final TextView historyTokenName;

  @NonNull
  public final TextView historyType;

  @NonNull
  public final TextView historyVolume;

  /**
   * Only stores the given views and checks nothing; bind is the path that ensures they all come
   * from one hierarchy under rootView.
   */
  public LayoutWalletDetailActivityItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chainIcon, @NonNull ImageView tokenHighRisk,
      @NonNull ImageView tokenIcon, @NonNull LinearLayout activityDetailInfo,
      @NonNull LinearLayout activityTokenInfo, @NonNull LinearLayout amountAndSymbol1,
      @NonNull LinearLayout amountAndSymbol2, @NonNull TextView historyAmount1,
      @NonNull TextView historyAmount2, @NonNull TextView historyPrice,
      @NonNull TextView historySymbol1, @NonNull TextView historySymbol2,
      @NonNull TextView historyTimeAgo, @NonNull TextView historyTokenName,
      @NonNull TextView historyType, @NonNull TextView historyVolume) {
    this.rootView = rootView;
    this.chainIcon = chainIcon;
    this.tokenHighRisk = tokenHighRisk;
    this.tokenIcon = tokenIcon;
    this.activityDetailInfo = activityDetailInfo;
    this.activityTokenInfo = activityTokenInfo;
    this.amountAndSymbol1 = amountAndSymbol1;
    this.amountAndSymbol2 = amountAndSymbol2;
    this.historyAmount1 = historyAmount1;
    this.historyAmount2 = historyAmount2;
    this.historyPrice = historyPrice;
    this.historySymbol1 = historySymbol1;
    this.historySymbol2 = historySymbol2;
    this.historyTimeAgo = historyTimeAgo;
    this.historyTokenName = historyTokenName;
    this.historyType = historyType;
    this.historyVolume = historyVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_* attributes of the row's root are not turned into layout
   * params, and the row stays detached until the caller adds it.
   */
  @NonNull
  public static LayoutWalletDetailActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletDetailActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row root rather than the parent; parent, when given,
    // only supplies matching layout params here.
    View root = inflater.inflate(R.layout.layout_wallet_detail_activity_item, parent, false);
    // Attaching happens here instead, so attachToParent set to true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns a binding only if all are found;
   * rootView must carry these ids below it.
   */
  @NonNull
  public static LayoutWalletDetailActivityItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that on failure it still holds the id that was not found;
      // e.g. with the chain and high-risk icons present but the token icon absent, the block exits
      // holding R.id.iv_wallet_detail_history_token_icon.
      id = R.id.iv_wallet_detail_history_chain_icon;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when none carries the id.
      ImageView chainIcon = ViewBindings.findChildViewById(rootView, id);
      if (chainIcon == null) {
        break missingId;
      }

      id = R.id.iv_wallet_detail_history_token_high_risk;
      ImageView tokenHighRisk = ViewBindings.findChildViewById(rootView, id);
      if (tokenHighRisk == null) {
        break missingId;
      }

      id = R.id.iv_wallet_detail_history_token_icon;
      ImageView tokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (tokenIcon == null) {
        break missingId;
      }

      id = R.id.ll_activity_detail_info;
      LinearLayout activityDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailInfo == null) {
        break missingId;
      }

      id = R.id.ll_activity_token_info;
      LinearLayout activityTokenInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityTokenInfo == null) {
        break missingId;
      }

      id = R.id.ll_wallet_detail_amount_and_symbol_1;
      LinearLayout amountAndSymbol1 = ViewBindings.findChildViewById(rootView, id);
      if (amountAndSymbol1 == null) {
        break missingId;
      }

      id = R.id.ll_wallet_detail_amount_and_symbol_2;
      LinearLayout amountAndSymbol2 = ViewBindings.findChildViewById(rootView, id);
      if (amountAndSymbol2 == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_history_amount_1;
      TextView historyAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (historyAmount1 == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_history_amount_2;
      TextView historyAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (historyAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_history_price;
      TextView historyPrice = ViewBindings.findChildViewById(rootView, id);
      if (historyPrice == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_history_symbol_1;
      TextView historySymbol1 = ViewBindings.findChildViewById(rootView, id);
      if (historySymbol1 == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_history_symbol_2;
      TextView historySymbol2 = ViewBindings.findChildViewById(rootView, id);
      if (historySymbol2 == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_history_time_ago;
      TextView historyTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (historyTimeAgo == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_history_token_name;
      TextView historyTokenName = ViewBindings.findChildViewById(rootView, id);
      if (historyTokenName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_history_type;
      TextView historyType = ViewBindings.findChildViewById(rootView, id);
      if (historyType == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_history_volume;
      TextView historyVolume = ViewBindings.findChildViewById(rootView, id);
      if (historyVolume == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the views are passed in the constructor's
      // parameter order.
      return new LayoutWalletDetailActivityItemBinding((LinearLayout) rootView, chainIcon,
          tokenHighRisk, tokenIcon, activityDetailInfo, activityTokenInfo, amountAndSymbol1,
          amountAndSymbol2, historyAmount1, historyAmount2, historyPrice, historySymbol1,
          historySymbol2, historyTimeAgo, historyTokenName, historyType, historyVolume);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
