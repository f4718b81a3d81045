package ai.ave.platform.view.web;

import ai.ave.platform.view.AveWebView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

/**
 * A WebView for embedded web pages: scripts and DOM storage on, links opened in place. When the
 * page's renderer dies, this view takes itself out of its parent and is destroyed instead of the
 * app going down with it.
 */
public class AveRobustWebView extends AveWebView {

    @SuppressLint("SetJavaScriptEnabled")
    public AveRobustWebView(@NonNull Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                view.destroy();
                return true;
            }
        });
    }
}
