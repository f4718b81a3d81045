package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for R.layout.fragment_bot_trading_my_postions.
 */
public final class FragmentBotTradingMyPostionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView holdCoinTip;

  @NonNull
  public final RecyclerView rvMyPositions;

  public FragmentBotTradingMyPostionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView holdCoinTip, @NonNull RecyclerView rvMyPositions) {
    this.rootView = rootView;
    this.holdCoinTip = holdCoinTip;
    this.rvMyPositions = rvMyPositions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBotTradingMyPostionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBotTradingMyPostionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bot_trading_my_postions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBotTradingMyPostionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hold_coin_tip;
      TextView holdCoinTip = ViewBindings.findChildViewById(rootView, id);
      if (holdCoinTip == null) {
        break missingId;
      }

      id = R.id.rv_my_positions;
      RecyclerView rvMyPositions = ViewBindings.findChildViewById(rootView, id);
      if (rvMyPositions == null) {
        break missingId;
      }

      return new FragmentBotTradingMyPostionsBinding((LinearLayout) rootView, holdCoinTip,
          rvMyPositions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
