package ai.ave.platform.ui.wallet;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.dapp.DAppSwapUtils;

import android.text.TextUtils;

/**
 * A string result or an error message. As a DAppSwapUtils request callback, an empty result
 * (the request failed) goes to onError.
 */
public interface IStringCallback extends DAppSwapUtils.OnRequestCallback {
    void onResult(String result);

    void onError(String msg);

    @Override
    default void onResponse(String result) {
        if (TextUtils.isEmpty(result)) {
            onError(AveDexApplication.instance.getString(R.string.authorized_fail));
        } else {
            onResult(result);
        }
    }
}
