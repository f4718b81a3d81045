/*
 * Receives a list of coins from an HTTP request and binds it into the adapter; an error, a null
 * result or an empty list leave the adapter untouched.
 */
package ai.ave.platform.ui.wallet.bot;

import ai.ave.platform.adapter.FavouriteRecommendBotAdapter;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.model.CoinInfo;

import java.util.ArrayList;

class BotTradeFragment$6 extends HttpResponseCallback<ArrayList<CoinInfo>> {
    public FavouriteRecommendBotAdapter adapter;

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public void onSuccess(ArrayList<CoinInfo> result) {
        if (result == null || result.isEmpty()) {
            return;
        }
        adapter.bindDataList(result);
    }
}
