package ai.ave.platform.ui;

import ai.ave.platform.http.HttpResponseCallback;

import com.alibaba.fastjson.JSON;

class UnreadCountCallback extends HttpResponseCallback<String> {
    /**
     * Errors are dropped without any feedback.
     */
    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onSuccess(String s) {
        // getIntValue gives 0 when "unread_count" is absent.
        int count = JSON.parseObject(s).getIntValue("unread_count");
    }
}
