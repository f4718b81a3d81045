package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;

/**
 * fragment, chain, address and isContract must be set before the request is sent; fragment must not be
 * null.
 */
class MonitorCallback extends HttpResponseCallback<Object> {

    public boolean isContract;

    public String address;

    public String chain;

    public MarketFragment fragment;

    @Override
    public void onError(int code, String error) {
        if (fragment.isAdded()) {
            // The server's "unsupported chain" message, in any case, gets a chain-specific text.
            if ("unsupported chain".equalsIgnoreCase(error)) {
                AveDialogUtils.showToast(String.format(fragment.getString(R.string.monitor_error_text), AveAppUtils.walletChainToName(chain)));
            } else {
                AveDialogUtils.showToast(R.string.monitor_add_error_text);
            }
        }
    }

    @Override
    public void onSuccess(Object s) {
        AveAppUtils.openSkyEyeMonitorPageWithAddress(fragment.activity, isContract, address, chain);
    }
}
