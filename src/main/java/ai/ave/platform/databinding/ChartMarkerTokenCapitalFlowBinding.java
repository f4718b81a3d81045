/*
 * Binds the views of the chart_marker_token_capital_flow layout to typed fields, so a chart marker
 * can be filled in without repeated lookups. Both inflate overloads inflate the layout and hand
 * its root to bind. bind looks up thirteen children by id in a fixed order and calls the
 * constructor only after every lookup succeeds; the first absent id ends it with an exception
 * naming that id. The root must be a LinearLayout because bind casts it, and each field is set
 * once in the constructor and never reassigned.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChartMarkerTokenCapitalFlowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.tv_item_buy_amount_big. The other five buy and sell text fields follow the
   * same tv_item_ id pattern with big, middle and small suffixes.
   */
  @NonNull
  public final TextView buyAmountBigText;

  @NonNull
  public final TextView buyAmountMiddleText;

  @NonNull
  public final TextView buyAmountSmallText;

  @NonNull
  public final TextView sellAmountBigText;

  @NonNull
  public final TextView sellAmountMiddleText;

  @NonNull
  public final TextView sellAmountSmallText;

  /**
   * Bound from R.id.tv_item_top_position_date, the same id the top-position marker binding uses
   * for its date text.
   */
  @NonNull
  public final TextView topPositionDateText;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.v_item_buy_amount_big. The same
   * holds for the other five vItem fields.
   */
  @NonNull
  public final View vItemBuyAmountBig;

  @NonNull
  public final View vItemBuyAmountMiddle;

  @NonNull
  public final View vItemBuyAmountSmall;

  @NonNull
  public final View vItemSellAmountBig;

  @NonNull
  public final View vItemSellAmountMiddle;

  @NonNull
  public final View vItemSellAmountSmall;

  /**
   * Stores the given views as they are, with no checks. bind is the path that guarantees each view
   * was found, so a direct caller must supply non-null views itself.
   */
  public ChartMarkerTokenCapitalFlowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyAmountBigText, @NonNull TextView buyAmountMiddleText,
      @NonNull TextView buyAmountSmallText, @NonNull TextView sellAmountBigText,
      @NonNull TextView sellAmountMiddleText, @NonNull TextView sellAmountSmallText,
      @NonNull TextView topPositionDateText, @NonNull View vItemBuyAmountBig,
      @NonNull View vItemBuyAmountMiddle, @NonNull View vItemBuyAmountSmall,
      @NonNull View vItemSellAmountBig, @NonNull View vItemSellAmountMiddle,
      @NonNull View vItemSellAmountSmall) {
    this.rootView = rootView;
    this.buyAmountBigText = buyAmountBigText;
    this.buyAmountMiddleText = buyAmountMiddleText;
    this.buyAmountSmallText = buyAmountSmallText;
    this.sellAmountBigText = sellAmountBigText;
    this.sellAmountMiddleText = sellAmountMiddleText;
    this.sellAmountSmallText = sellAmountSmallText;
    this.topPositionDateText = topPositionDateText;
    this.vItemBuyAmountBig = vItemBuyAmountBig;
    this.vItemBuyAmountMiddle = vItemBuyAmountMiddle;
    this.vItemBuyAmountSmall = vItemBuyAmountSmall;
    this.vItemSellAmountBig = vItemSellAmountBig;
    this.vItemSellAmountMiddle = vItemSellAmountMiddle;
    this.vItemSellAmountSmall = vItemSellAmountSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ChartMarkerTokenCapitalFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartMarkerTokenCapitalFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params here. With
    // attachToRoot false, inflate returns the inflated root rather than parent, and that root is
    // what bind needs.
    View root = inflater.inflate(R.layout.chart_marker_token_capital_flow, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child with ViewBindings.findChildViewById, which searches rootView's
   * descendants and returns null when the id is absent.
   */
  @NonNull
  public static ChartMarkerTokenCapitalFlowBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so a break out of the labeled block leaves id
    // holding the id that failed. For example, if the big and middle buy texts are found but
    // R.id.tv_item_buy_amount_small is not, id stays at that value and the exception names it.
    int id;
    missingId: {
      id = R.id.tv_item_buy_amount_big;
      TextView buyAmountBigText = ViewBindings.findChildViewById(rootView, id);
      if (buyAmountBigText == null) {
        break missingId;
      }

      id = R.id.tv_item_buy_amount_middle;
      TextView buyAmountMiddleText = ViewBindings.findChildViewById(rootView, id);
      if (buyAmountMiddleText == null) {
        break missingId;
      }

      id = R.id.tv_item_buy_amount_small;
      TextView buyAmountSmallText = ViewBindings.findChildViewById(rootView, id);
      if (buyAmountSmallText == null) {
        break missingId;
      }

      id = R.id.tv_item_sell_amount_big;
      TextView sellAmountBigText = ViewBindings.findChildViewById(rootView, id);
      if (sellAmountBigText == null) {
        break missingId;
      }

      id = R.id.tv_item_sell_amount_middle;
      TextView sellAmountMiddleText = ViewBindings.findChildViewById(rootView, id);
      if (sellAmountMiddleText == null) {
        break missingId;
      }

      id = R.id.tv_item_sell_amount_small;
      TextView sellAmountSmallText = ViewBindings.findChildViewById(rootView, id);
      if (sellAmountSmallText == null) {
        break missingId;
      }

      id = R.id.tv_item_top_position_date;
      TextView topPositionDateText = ViewBindings.findChildViewById(rootView, id);
      if (topPositionDateText == null) {
        break missingId;
      }

      id = R.id.v_item_buy_amount_big;
      View vItemBuyAmountBig = ViewBindings.findChildViewById(rootView, id);
      if (vItemBuyAmountBig == null) {
        break missingId;
      }

      id = R.id.v_item_buy_amount_middle;
      View vItemBuyAmountMiddle = ViewBindings.findChildViewById(rootView, id);
      if (vItemBuyAmountMiddle == null) {
        break missingId;
      }

      id = R.id.v_item_buy_amount_small;
      View vItemBuyAmountSmall = ViewBindings.findChildViewById(rootView, id);
      if (vItemBuyAmountSmall == null) {
        break missingId;
      }

      id = R.id.v_item_sell_amount_big;
      View vItemSellAmountBig = ViewBindings.findChildViewById(rootView, id);
      if (vItemSellAmountBig == null) {
        break missingId;
      }

      id = R.id.v_item_sell_amount_middle;
      View vItemSellAmountMiddle = ViewBindings.findChildViewById(rootView, id);
      if (vItemSellAmountMiddle == null) {
        break missingId;
      }

      id = R.id.v_item_sell_amount_small;
      View vItemSellAmountSmall = ViewBindings.findChildViewById(rootView, id);
      if (vItemSellAmountSmall == null) {
        break missingId;
      }

      // This line runs only when all thirteen lookups succeeded. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ChartMarkerTokenCapitalFlowBinding((LinearLayout) rootView, buyAmountBigText,
          buyAmountMiddleText, buyAmountSmallText, sellAmountBigText, sellAmountMiddleText,
          sellAmountSmallText, topPositionDateText, vItemBuyAmountBig, vItemBuyAmountMiddle,
          vItemBuyAmountSmall, vItemSellAmountBig, vItemSellAmountMiddle, vItemSellAmountSmall);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This local
    // String shares its name with the label, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
