package ai.ave.platform.ui;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.R;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.view.AveWebView;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;

public class AveWebFragment extends BaseFragment{
    public AveWebView webView;
    public String currentUrl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_check;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        webView = rootView.findViewById(R.id.wv_content);
        // Reloading fires onPageStarted again, which makes the WebView visible after an error hid
        // it.
        rootView.findViewById(R.id.ll_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });
        String userAgent = webView.getSettings().getUserAgentString();
        // The app tag is appended straight after the default agent with no separator; with version
        // code 123 the agent ends in Ave.ai/123.
        webView.getSettings().setUserAgentString(userAgent + "Ave.ai/" + AveAppUtils.getVersionCode(activity));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.e("yf", "progress is " + newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView webview, WebResourceRequest requested, WebResourceError error) {
                super.onReceivedError(webview, requested, error);
                // Hides the view when the main frame fails or the failing request is the address
                // last loaded through load or loadUrl; other failing requests leave it shown.
                if(requested.isForMainFrame() || currentUrl.equals(requested.getUrl().toString())) {
                    webView.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                Log.e("yf_s", "shouldOverrideUrlLoading: " + url);
                // Interception applies only when the fragment was created with override_url true;
                // otherwise every URL gets the default handling.
                if(getArguments() != null && getArguments().getBoolean("override_url", false)){
                    if(url.startsWith("ave://markets")){
                        Uri uri = Uri.parse(url);
                        CoinInfo coinInfo = new CoinInfo();
                        coinInfo.token = uri.getQueryParameter("token");
                        coinInfo.chain = uri.getQueryParameter("chain");
                        // The ref parameter becomes the current wallet address only when the
                        // displayed page's host matches currentUrl's host.
                        if (isFromCurrentSite(view)) {
                            AveCacheData.currentWalletAddress = uri.getQueryParameter("ref");
                        }
                        AveAppUtils.openMarketPage(activity, coinInfo);
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // Makes the @JavascriptInterface methods below callable from page scripts as
        // main.methodName.
        webView.addJavascriptInterface(this, "main");
        if(getArguments() != null) {
            String url = getArguments().getString("url");
            if(!TextUtils.isEmpty(url)){
                loadUrl(url);
            }
        }
    }

    private boolean isFromCurrentSite(WebView view) {
        String pageUrl = view.getUrl();
        if (TextUtils.isEmpty(currentUrl) || TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        String host = Uri.parse(currentUrl).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    public void load(String param){
        // Builds the path /gold?chain=<param>, e.g. bsc gives /gold?chain=bsc, then expands it to
        // a full address.
        currentUrl = AveAppUtils.generateFullWebPageUrl(activity, String.format("/gold?chain=%s", param));
        webView.loadUrl(currentUrl);
    }

    public void loadUrl(String param){
        // Records the expanded address before loading so that error matching and host checks
        // compare against it.
        currentUrl = AveAppUtils.generateFullWebPageUrl(activity, param);
        webView.loadUrl(currentUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isVisible()){

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(isVisible()){
            if(isResumed()){

            }
        }
    }

    @JavascriptInterface
    public String getCurrencyUnit(){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("rate", PriceUtil.coverRate());
        jsonObject.put("symbol", PriceUtil.getCurrencySymbol());
        return jsonObject.toString();
    }

    @JavascriptInterface
    public void openMarket(String token, String chain){
        CoinInfo currentCoinInfo = new CoinInfo();
        currentCoinInfo.token = token;
        currentCoinInfo.chain = chain;
        AveAppUtils.openMarketPage(getActivity(), currentCoinInfo);
    }

    @JavascriptInterface
    public void openMarket(String token, String symbol, String chain){
        CoinInfo currentCoinInfo = new CoinInfo();
        currentCoinInfo.token = token;
        currentCoinInfo.chain = chain;
        currentCoinInfo.symbol = symbol;
        AveAppUtils.openMarketPage(getActivity(), currentCoinInfo);
    }
    @JavascriptInterface
    public void openBrowser(String url){
        AveAppUtils.openBrowser(activity, url);
    }

    public int getScrollY() {
        // Returns 0 until init has found the WebView.
        return webView == null ? 0: webView.getScrollY();
    }

    /**
     * Steps back through WebView history first; false tells the caller nothing was consumed and it
     * should handle back itself.
     */
    public boolean handleBackPressed(){
        if(webView.canGoBack()){
            webView.goBack();
            return true;
        }
        return false;
    }
}
