/*
 * Defines the numeric HTTP failure categories used by the networking code. getErrorMessage turns a
 * category into a string resource that can be shown to the user.
 */
package ai.ave.platform.http;

import ai.ave.platform.R;

import android.content.Context;

public class AveHttpManager {

    //------------------------------------------------------------------------------------------
    // http error code
    //------------------------------------------------------------------------------------------
    public static final int HTTP_NET_CONNECT_FAILED = 0;
    public static final int HTTP_SERVER_UNREACHABLE = 1;
    public static final int HTTP_DATA_EXCEPTION = 2;
    public static final int HTTP_REQUEST_EXCEPTION = 3;
    public static final int HTTP_RESP_EXCEPTION = 4;
    public static final int HTTP_NEED_LOGIN_AUTH = 5;
    public static final int HTTP_OTHER_EXCEPTION = 6;

    /**
     * Maps one of the HTTP_ codes above to its localized message. It returns "unknown" when ctx is
     * null or when the code falls outside 0 to 6.
     */
    public static String getErrorMessage(Context ctx, int errCode) {
        if (ctx != null) {
            switch (errCode) {
                case HTTP_NET_CONNECT_FAILED:
                    return ctx.getString(R.string.http_err_msg_network_failed);
                case HTTP_SERVER_UNREACHABLE:
                    return ctx.getString(R.string.http_err_msg_server_unreachable);
                case HTTP_DATA_EXCEPTION:
                    return ctx.getString(R.string.http_err_msg_data_exception);
                case HTTP_REQUEST_EXCEPTION:
                    return ctx.getString(R.string.http_err_msg_request_exception);
                case HTTP_RESP_EXCEPTION:
                    return ctx.getString(R.string.http_err_msg_response_exception);
                case HTTP_NEED_LOGIN_AUTH:
                    return ctx.getString(R.string.http_err_msg_login_time_out);
                case HTTP_OTHER_EXCEPTION:
                    return ctx.getString(R.string.http_err_msg_other_exception);
            }
        }
        return "unknown";
    }
}
