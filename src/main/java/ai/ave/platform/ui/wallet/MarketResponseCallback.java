/*
 * Handles a MarketResponse request by ignoring both the successful response and any error, so
 * nothing happens either way.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.model.MarketResponse;

class MarketResponseCallback extends HttpResponseCallback<MarketResponse> {

    @Override
    public void onSuccess(MarketResponse response) {

    }

    @Override
    public void onError(int statusCode, String errorMsg) {

    }
}
