package com.drataro.opensdk.base;

/**
 * Result callback of SDK calls; each gets the result or error as a string, usually JSON.
 */
public interface TPListener {
    void onSuccess(String result);

    void onError(String error);

    void onCancel(String cancel);
}
