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

/**
 * View binding for R.layout.item_market_detail_holders_main_chip.
 */
public final class ItemMarketDetailHoldersMainChipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUserAvatar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountDiff3Days;

  @NonNull
  public final TextView tvDetailHoldersAddress;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPnl;

  public ItemMarketDetailHoldersMainChipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llUserAvatar, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountDiff3Days, @NonNull TextView tvDetailHoldersAddress,
      @NonNull TextView tvIndex, @NonNull TextView tvPercent, @NonNull TextView tvPnl) {
    this.rootView = rootView;
    this.llUserAvatar = llUserAvatar;
    this.tvAmount = tvAmount;
    this.tvAmountDiff3Days = tvAmountDiff3Days;
    this.tvDetailHoldersAddress = tvDetailHoldersAddress;
    this.tvIndex = tvIndex;
    this.tvPercent = tvPercent;
    this.tvPnl = tvPnl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketDetailHoldersMainChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketDetailHoldersMainChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_market_detail_holders_main_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketDetailHoldersMainChipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_user_avatar;
      LinearLayout llUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_diff_3_days;
      TextView tvAmountDiff3Days = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDiff3Days == null) {
        break missingId;
      }

      id = R.id.tv_detail_holders_address;
      TextView tvDetailHoldersAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailHoldersAddress == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_pnl;
      TextView tvPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvPnl == null) {
        break missingId;
      }

      return new ItemMarketDetailHoldersMainChipBinding((LinearLayout) rootView, llUserAvatar,
          tvAmount, tvAmountDiff3Days, tvDetailHoldersAddress, tvIndex, tvPercent, tvPnl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
