package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for R.layout.item_market_brc20_hold.
 */
public final class ItemMarketBrc20HoldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbRatio;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRatio;

  public ItemMarketBrc20HoldBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbRatio,
      @NonNull TextView tvAddress, @NonNull TextView tvIndex, @NonNull TextView tvQuantity,
      @NonNull TextView tvRatio) {
    this.rootView = rootView;
    this.pbRatio = pbRatio;
    this.tvAddress = tvAddress;
    this.tvIndex = tvIndex;
    this.tvQuantity = tvQuantity;
    this.tvRatio = tvRatio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketBrc20HoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketBrc20HoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_market_brc20_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketBrc20HoldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pb_ratio;
      ProgressBar pbRatio = ViewBindings.findChildViewById(rootView, id);
      if (pbRatio == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      return new ItemMarketBrc20HoldBinding((LinearLayout) rootView, pbRatio, tvAddress, tvIndex,
          tvQuantity, tvRatio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
