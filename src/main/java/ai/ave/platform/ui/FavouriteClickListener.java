package ai.ave.platform.ui;

import ai.ave.platform.model.MarketResponse;
import ai.ave.platform.model.PairInfo;

import android.app.Activity;
import android.view.View;

/**
 * Holds the arguments fixed at construction and forwards every click to
 * CoinSoonOpenViewModel.onPairSelected. The clicked view is passed along, so every click uses the
 * same pair and response.
 */
public final class FavouriteClickListener implements View.OnClickListener {

    public final CoinSoonOpenViewModel.FavouriteCallback favouriteCallback;
    public final PairInfo pairInfo;
    public final Activity activity;
    public final CoinSoonOpenViewModel viewModel;
    public final MarketResponse marketResponse;

    public FavouriteClickListener(CoinSoonOpenViewModel.FavouriteCallback favouriteCallback, PairInfo pairInfo, Activity activity, CoinSoonOpenViewModel viewModel, MarketResponse marketResponse) {
        this.favouriteCallback = favouriteCallback;
        this.pairInfo = pairInfo;
        this.activity = activity;
        this.viewModel = viewModel;
        this.marketResponse = marketResponse;
    }

    @Override
    public final void onClick(View v) {
        viewModel.onPairSelected(favouriteCallback, pairInfo, activity, viewModel, marketResponse, v);
    }
}
