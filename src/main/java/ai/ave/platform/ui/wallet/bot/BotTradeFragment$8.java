package ai.ave.platform.ui.wallet.bot;

import ai.ave.platform.adapter.FavouriteRecommendBotAdapter;
import ai.ave.platform.model.CoinInfo;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

/**
 * Sends the checked coins to addRecommendFavourites, then closes the dialog. An empty selection
 * sends no request.
 */
class BotTradeFragment$8 implements View.OnClickListener {
    public FavouriteRecommendBotAdapter adapter;
    public AlertDialog dialog;

    public BotTradeFragment fragment;

    @Override
    public void onClick(View v) {
        ArrayList<CoinInfo> selectedList = adapter.getCheckList();
        BotTradeFragment.addRecommendFavourites(fragment, selectedList);
        dialog.dismiss();
    }
}
