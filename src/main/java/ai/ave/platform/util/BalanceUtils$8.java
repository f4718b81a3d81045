/*
 * Accepts a CoinInfo list reply and an error, and ignores both, so the caller gets nothing back
 * from this request.
 */
package ai.ave.platform.util;

import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.model.CoinInfo;

import java.util.ArrayList;

class BalanceUtils$8 extends HttpResponseCallback<ArrayList<CoinInfo>> {


    @Override
    public void onSuccess(ArrayList<CoinInfo> coins) {

    }

    @Override
    public void onError(int code, String errorMsg) {

    }

}
