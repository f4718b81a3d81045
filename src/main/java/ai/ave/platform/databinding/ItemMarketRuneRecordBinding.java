/*
 * Gives typed access to six TextViews of the item_market_rune_record layout plus the root, which
 * must be a LinearLayout. inflate builds the tree and calls bind, which sets cons to the root
 * itself and then looks up the TextViews by id in order. A missing TextView makes bind throw a
 * NullPointerException naming its id.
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

public final class ItemMarketRuneRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView, not a child, since bind takes it from the root.
   */
  @NonNull
  public final LinearLayout cons;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountUsdt;

  @NonNull
  public final TextView tvHolder;

  @NonNull
  public final TextView tvOpType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTokenName;

  public ItemMarketRuneRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cons, @NonNull TextView tvAmount, @NonNull TextView tvAmountUsdt,
      @NonNull TextView tvHolder, @NonNull TextView tvOpType, @NonNull TextView tvTime,
      @NonNull TextView tvTokenName) {
    this.rootView = rootView;
    this.cons = cons;
    this.tvAmount = tvAmount;
    this.tvAmountUsdt = tvAmountUsdt;
    this.tvHolder = tvHolder;
    this.tvOpType = tvOpType;
    this.tvTime = tvTime;
    this.tvTokenName = tvTokenName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketRuneRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned binding's root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketRuneRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is what inflate returns here, because attachToRoot is false. With
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_market_rune_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketRuneRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any id is checked. Because it is not a lookup, it can never be the reported missing
      // id.
      LinearLayout cons = (LinearLayout) rootView;

      // First assignment of id; every break comes after one, so id always names the failed lookup.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_usdt;
      TextView tvAmountUsdt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountUsdt == null) {
        break missingId;
      }

      id = R.id.tv_holder;
      TextView tvHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvHolder == null) {
        break missingId;
      }

      id = R.id.tv_op_type;
      TextView tvOpType = ViewBindings.findChildViewById(rootView, id);
      if (tvOpType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      return new ItemMarketRuneRecordBinding((LinearLayout) rootView, cons, tvAmount, tvAmountUsdt,
          tvHolder, tvOpType, tvTime, tvTokenName);
    }
    // For example, with tv_op_type absent, id is R.id.tv_op_type here and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
