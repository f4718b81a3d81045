package ai.ave.platform.view.web;

import android.content.Context;
import android.content.MutableContextWrapper;

/**
 * Keeps one AveRobustWebView made ahead of time, since creating a WebView is slow. Each WebView
 * sits on a MutableContextWrapper, so the prepared one is handed to whichever context acquires it.
 */
public class AveWebViewCacheHolder {

    private static AveRobustWebView cachedWebView;
    private static Context appContext;

    /**
     * The prepared WebView, now on context, or a new one when none is prepared.
     */
    public static AveRobustWebView acquireWebViewInternal(Context context) {
        appContext = context.getApplicationContext();
        AveRobustWebView webView = cachedWebView;
        cachedWebView = null;
        if (webView == null) {
            return new AveRobustWebView(new MutableContextWrapper(context));
        }
        ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
        return webView;
    }

    /**
     * Makes the WebView the next acquire hands out, on the application context until then; does
     * nothing until an acquire has supplied the application context.
     */
    public static void prepareWebView() {
        if (cachedWebView == null && appContext != null) {
            cachedWebView = new AveRobustWebView(new MutableContextWrapper(appContext));
        }
    }
}
