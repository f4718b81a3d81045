/*
 * Binds a profit-rate row. inflate builds R.layout.layout_wallet_detail_chain_info_profit_item,
 * and bind resolves three children beneath the root LinearLayout: a label text, a level image and
 * a count-and-percentage text. Lookups run in that order, and the first absent view stops bind
 * with a NullPointerException naming its id.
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

public final class LayoutWalletDetailChainInfoProfitItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as TextView even though its id starts with iv_; bind looks it up as a TextView, so
   * the layout must place a TextView under R.id.iv_profit_rate_label.
   */
  @NonNull
  public final TextView profitRateLabel;

  @NonNull
  public final ImageView profitRateLevel;

  @NonNull
  public final TextView profitRateCountAndPercentage;

  public LayoutWalletDetailChainInfoProfitItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView profitRateLabel, @NonNull ImageView profitRateLevel,
      @NonNull TextView profitRateCountAndPercentage) {
    this.rootView = rootView;
    this.profitRateLabel = profitRateLabel;
    this.profitRateLevel = profitRateLevel;
    this.profitRateCountAndPercentage = profitRateCountAndPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletDetailChainInfoProfitItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletDetailChainInfoProfitItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row root itself; parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_wallet_detail_chain_info_profit_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletDetailChainInfoProfitItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A view of another type under this id makes the assignment throw ClassCastException instead
      // of reaching the missing-view path.
      id = R.id.iv_profit_rate_label;
      TextView profitRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (profitRateLabel == null) {
        break missingId;
      }

      id = R.id.iv_profit_rate_level;
      ImageView profitRateLevel = ViewBindings.findChildViewById(rootView, id);
      if (profitRateLevel == null) {
        break missingId;
      }

      id = R.id.tv_profit_rate_count_and_percentage;
      TextView profitRateCountAndPercentage = ViewBindings.findChildViewById(rootView, id);
      if (profitRateCountAndPercentage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a LinearLayout fails at
      // this cast.
      return new LayoutWalletDetailChainInfoProfitItemBinding((LinearLayout) rootView,
          profitRateLabel, profitRateLevel, profitRateCountAndPercentage);
    }
    // Resolves the id of the failed lookup; e.g. if the label and level are found but the count
    // text is missing, id holds R.id.tv_profit_rate_count_and_percentage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
