/*
 * Forwards a k-line response to fragment.updateKLineChart for view, drawn as rising when
 * coinInfo's price_change is above 0. Errors are ignored, and all three fields must be set before
 * the response arrives.
 */
package ai.ave.platform.ui;

import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.KLineResponse;

import android.view.View;

class KLineChartCallback  extends HttpResponseCallback<KLineResponse> {
    public HomeFragment fragment;
    public CoinInfo coinInfo;
    public View view;
    @Override
    public void onSuccess(KLineResponse data) {
        fragment.updateKLineChart(view, data, coinInfo.price_change > 0);
    }

    @Override
    public void onError(int errorCode, String errorMessage) { }
}
