/*
 * Callback for a string HTTP response whose success and error handlers both do nothing.
 */
package ai.ave.platform.ui;

import ai.ave.platform.http.HttpResponseCallback;

class MeFragment$4 extends HttpResponseCallback<String> {

    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onError(int code, String msg) {

    }
}
