/*
 * Gives typed access to the six required views of the fragment_home_market_brc20 layout, whose
 * root is a RelativeLayout. inflate builds the layout and hands it to bind, which finds each view
 * beneath the root in a fixed order and either returns a filled instance or throws a
 * NullPointerException naming the first id not found. The bottom bar is kept as its own nested
 * binding, created during bind. Fields are final and set once in the constructor.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeMarketBrc20Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppBarLayout marketAppbar;

  /**
   * Holds the nested binding for the bottom bar, not the container view itself; its children are
   * checked when bind wraps the container.
   */
  @NonNull
  public final LayoutHomeMarketBottomBinding marketBottomLl;

  @NonNull
  public final View marketBottomLlLine;

  @NonNull
  public final TabLayout tlDetail;

  @NonNull
  public final TextView tvCoinCheck;

  public FragmentHomeMarketBrc20Binding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull AppBarLayout marketAppbar,
      @NonNull LayoutHomeMarketBottomBinding marketBottomLl,
      @NonNull View marketBottomLlLine, @NonNull TabLayout tlDetail,
      @NonNull TextView tvCoinCheck) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.marketAppbar = marketAppbar;
    this.marketBottomLl = marketBottomLl;
    this.marketBottomLlLine = marketBottomLlLine;
    this.tlDetail = tlDetail;
    this.tvCoinCheck = tvCoinCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMarketBrc20Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMarketBrc20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; it happens through addView only when requested,
    // which needs a non-null parent or fails with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_market_brc20, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMarketBrc20Binding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the throw below; id then still holds the first lookup
    // that failed.
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.market_appbar;
      AppBarLayout marketAppbar = ViewBindings.findChildViewById(rootView, id);
      if (marketAppbar == null) {
        break missingId;
      }

      id = R.id.market_bottom_ll;
      View marketBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (marketBottomLl == null) {
        break missingId;
      }
      // The nested bind can throw on its own missing children before coordinator's siblings after
      // it are searched.
      LayoutHomeMarketBottomBinding binding_marketBottomLl = LayoutHomeMarketBottomBinding.bind(marketBottomLl);

      id = R.id.market_bottom_ll_line;
      View marketBottomLlLine = ViewBindings.findChildViewById(rootView, id);
      if (marketBottomLlLine == null) {
        break missingId;
      }

      id = R.id.tl_detail;
      TabLayout tlDetail = ViewBindings.findChildViewById(rootView, id);
      if (tlDetail == null) {
        break missingId;
      }

      id = R.id.tv_coin_check;
      TextView tvCoinCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCheck == null) {
        break missingId;
      }

      // All six views were found; the root cast fails with ClassCastException if the layout's top
      // element is not a RelativeLayout.
      return new FragmentHomeMarketBrc20Binding((RelativeLayout) rootView, coordinator,
          marketAppbar, binding_marketBottomLl, marketBottomLlLine, tlDetail, tvCoinCheck);
    }
    // Builds the message from the resource name of the failed id, so it names the view rather than
    // printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
