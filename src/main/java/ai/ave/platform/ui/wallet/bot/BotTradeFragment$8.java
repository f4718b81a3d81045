package ai.ave.platform.ui.wallet.bot;

import ai.ave.platform.adapter.FavouriteRecommendBotAdapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Sends the checked coins to requestAddFavouriteRecommend, then closes the dialog. An empty
 * selection sends no request.
 */
class BotTradeFragment$8 implements View.OnClickListener {
    public FavouriteRecommendBotAdapter adapter;
    public AlertDialog dialog;

    public BotTradeFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.requestAddFavouriteRecommend(adapter.getCheckList());
        dialog.dismiss();
    }
}
