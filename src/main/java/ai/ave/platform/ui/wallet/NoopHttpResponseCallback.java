/*
 * Implements both response handlers as empty methods, so any request using it discards its error
 * status and its result.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.http.HttpResponseCallback;

class NoopHttpResponseCallback extends HttpResponseCallback<String> {
    @Override
    public void onError(int status, String errorMessage) {
    }

    @Override
    public void onSuccess(String result) {
    }
}
