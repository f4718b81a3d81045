/*
 * Receives the outcome of a signing SDK call: success passes the JSON straight into the page's
 * signCallback through a javascript: URL, while errors and cancels are only logged.
 */
package ai.ave.platform.ui;

import android.util.Log;

import com.drataro.opensdk.base.TPListener;

class TpSignListener implements TPListener {


    public WebActivity activity;
    @Override
    public void onSuccess(String jsonString) {
        Log.e("yf","onSuccess: " + jsonString);
        try{
            activity.webView.loadUrl("javascript:signCallback(" + jsonString + ")");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        Log.e("yf","onError: " + message);
    }

    @Override
    public void onCancel(String message) {
        Log.e("yf","onCancel: " + message);
    }

}
