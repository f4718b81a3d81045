package com.drataro.opensdk.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.drataro.opensdk.net.custom.Json;

/**
 * Sends requests to the wallet app and hands its answer to the request's listener. A request is
 * a JSON string opened as a drataro:// link; the wallet answers by opening TPAssistActivity with
 * the result JSON in the "result" query parameter (or extra). Its "result" field is 1 for
 * success, 0 for an error, anything else for a cancel. One request is pending at a time.
 */
public class AuthClient {
    private static final String SCHEME = "drataro";

    private static AuthClient instance;
    private TPListener pendingListener;

    private AuthClient() {
    }

    public static AuthClient getInstance() {
        if (instance == null) {
            synchronized (AuthClient.class) {
                if (instance == null) {
                    instance = new AuthClient();
                }
            }
        }
        return instance;
    }

    public void authorize(Context context, String json, TPListener tpListener) {
        request(context, json, tpListener);
    }

    /** tpListener may be null; without a wallet app to open it gets an error at once. */
    public void request(Context context, String json, TPListener tpListener) {
        pendingListener = tpListener;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SCHEME + "://pull.activity?param=" + Uri.encode(json)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            pendingListener = null;
            if (tpListener != null) {
                tpListener.onError(WalletFacade.errorJson("wallet not installed").toString());
            }
        }
    }

    public void handleIntent(Intent intent) {
        TPListener listener = pendingListener;
        pendingListener = null;
        if (intent == null || listener == null) {
            return;
        }
        String result = intent.getData() != null ? intent.getData().getQueryParameter("result") : null;
        if (TextUtils.isEmpty(result)) {
            result = intent.getStringExtra("result");
        }
        if (TextUtils.isEmpty(result)) {
            listener.onCancel("");
            return;
        }
        long code = new Json(result).getLong("result", 2);
        if (code == 1) {
            listener.onSuccess(result);
        } else if (code == 0) {
            listener.onError(result);
        } else {
            listener.onCancel(result);
        }
    }
}
