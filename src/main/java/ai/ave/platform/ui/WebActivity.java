/*
 * Hosts one web page, taken from the launching intent's url extra, and bridges it to the app's
 * wallet, market and sharing features. init configures the WebView, its clients and the download
 * listener, registers this activity as the JavaScript object "main", then loads the page; the
 * @JavascriptInterface methods are what page scripts call. Signing results go back into the page
 * by loading javascript:signCallback(...) with a serialized SignRequest, either from appSign or
 * from onActivityResult for request code 102. Request code 101 ties the image picker to
 * fileCallback, and 103 ties the wallet list to a page reload.
 */
package ai.ave.platform.ui;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.R;
import ai.ave.platform.dapp.DAppSwapUtils;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.WalletDetailBasicInfo;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.ui.wallet.WalletListActivity;
import ai.ave.platform.ui.wallet.bot.BotInviteShareActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveFileUtils;
import ai.ave.platform.util.AveHttpUtils;
import ai.ave.platform.util.AveLogUtils;
import ai.ave.platform.util.AvePersistenceUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.bot.BotJsExt;
import ai.ave.platform.util.eventbus.AveEventBus;
import ai.ave.platform.wallet.SignRequest;
import ai.ave.platform.wallet.SolTransactionHelper;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class WebActivity extends BaseActivity {

    /**
     * Public so other classes holding this activity, such as the signing listener, can push
     * results into the page.
     */
    public WebView webView;
    /**
     * Set from the intent in init; later compared in onReceivedError, reloaded after Twitter
     * binding, and checked by getDeviceInfo to decide whether to sign.
     */
    public String pageUrl;
    /**
     * Overwritten in init with the title extra, which may be null; while it is empty, titles
     * reported by the page fill the toolbar.
     */
    public String pageTitle = "";
    /**
     * When true, every page start injects the bot-wallet init script.
     */
    public boolean loadBotWalletJs = false;
    /**
     * Pending file-chooser callback, set in onShowFileChooser and answered then cleared in
     * handleFileChooserResult.
     */
    public ValueCallback fileCallback;
    public ViewGroup toolbar;
    /**
     * Request being signed: appSign parses it, fills its signature field and serializes the whole
     * object back to the page. The 102 result branch expects it to be set already.
     */
    public SignRequest signRequest;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        toolbar = findViewById(R.id.view_toolbar);

        // The error view is only visible after onReceivedError hides the WebView; tapping it shows
        // the WebView again and reloads.
        findViewById(R.id.ll_error).setOnClickListener(v -> {
            webView.setVisibility(View.VISIBLE);
            webView.reload();
        });

        pageUrl = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");
        loadBotWalletJs = getIntent().getBooleanExtra("isLoadBotWalletJs",false);
        // Only restyles the toolbar, back icon and page background; it has no effect on what is
        // loaded.
        boolean isBsc20Page = getIntent().getBooleanExtra("isBsc20Page", false);

        setToolbarTitle(pageTitle);

        webView = findViewById(R.id.wv_content);
        if (isBsc20Page) {
            toolbar.findViewById(R.id.view_toolbar_divider).setBackgroundColor(ContextCompat.getColor(activity, R.color.k_title_line_color));
            ((TextView) toolbar.findViewById(R.id.tv_page_title)).setTextColor(ContextCompat.getColor(activity, R.color.white));
            Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.ic_page_back_light);
            ((TextView) toolbar.findViewById(R.id.tv_page_left)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            webView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        }
        String ua = webView.getSettings().getUserAgentString();
        // The marker is appended with no separator, e.g. a stock agent ending in "Safari/537.36"
        // with version code 120 becomes "...Safari/537.36Ave.ai/120".
        webView.getSettings().setUserAgentString(ua+ "Ave.ai/" + AveAppUtils.getVersionCode(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.e("yf","progress is " + newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs on each page start, so every newly loaded document gets the wallet script
                // again; the callback only logs what the script returned.
                if (loadBotWalletJs) {
                    String js = BotJsExt.INSTANCE.loadInitJs(AveAppUtils.getAppWalletInfo(activity));
                    webView.evaluateJavascript(js, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            Log.e("kevin","loadInitJs value:"+value);
                        }
                    });
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Hides the WebView, exposing the tap-to-retry view, only when the failing request
                // is the main document or exactly the starting URL; failed subresources leave the
                // page showing.
                if (request.isForMainFrame() || pageUrl.equals(request.getUrl().toString())) {
                    webView.setVisibility(View.GONE);
                }
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Returning the default lets the WebView fetch every resource itself.
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // tg: links go to whatever app handles them. If none can, the exception is
                // swallowed, and true is still returned so the WebView never tries to load that
                // scheme.
                if (url != null && url.startsWith("tg:")) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true; // 返回true表示已处理该URL，不需要WebView继续加载
                } else {
                    // 让WebView继续加载其他URL
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }


        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The intent title takes priority; the page's own title shows only when that one
                // was null or empty.
                if (TextUtils.isEmpty(pageTitle)) {
                    setToolbarTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                Log.d("yf", "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
                // Kept so onActivityResult can answer it later; the chooser params are ignored and
                // only images are offered.
                fileCallback = filePathCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                // Request code 101 routes the picker's result to handleFileChooserResult.
                activity.startActivityForResult(Intent.createChooser(i, "File Browser"), 101);
                return true;
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                AveLogUtils.printInfo(url);
                // Only PNG data URLs are saved; any other download link, including ordinary http
                // files, is ignored.
                if (!url.contains("data:image/png;base64,")) {
                    return;
                }
                // Removing the prefix leaves the raw Base64 payload; bytes that don't decode to an
                // image give a null bitmap and stop here.
                String base64 = url.replace("data:image/png;base64,", "");
                byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap == null) {
                    return;
                }
                // The file name is the current time in milliseconds plus ".jpg".
                AveFileUtils.writeBitmapToCacheFile(activity, bitmap, System.currentTimeMillis() + ".jpg");
                AveDialogUtils.showToast(R.string.save_success);
            }
        });
        // Registered before loadUrl so the first page loaded already sees window.main with every
        // @JavascriptInterface method below.
        webView.addJavascriptInterface(this, "main");
        AveLogUtils.printInfo("web_url",pageUrl);
        webView.loadUrl(pageUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 101 is the image picker, 102 a signature returned by another screen, 103 the wallet list
        // opened by startWalletList.
        if (requestCode == 101) {
            if (this.fileCallback != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            }
        } else if (102 == requestCode) {
            // Needs a non-null intent and an existing signRequest; the signature extra is copied
            // in and the whole request is echoed to the page.
            signRequest.signature = intent.getStringExtra("signature");
            webView.loadUrl("javascript:signCallback(" + JSON.toJSONString(signRequest) + ")");
        } else if (103 == requestCode) {
            // After the wallet list closes, a connected wallet gets a fresh access token,
            // favourite groups are marked loaded, and the page reloads to pick up the current
            // wallet.
            if (AveAppUtils.isWalletConnected(activity)) {
                AveHttpUtils.requestAccessToken(activity, null);
            }
            AveCacheData.favouriteGroupsLoaded = true;
            webView.reload();
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page's own history first and closes the activity only once there is
        // nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The toolbar's left view acts as the back button.
        if (v.getId() == R.id.tv_page_left) {
            onBackPressed();
        }
    }

    @JavascriptInterface
    public void openDAppPage(String url, String name, String icon) {
        // Whether the name is empty is passed on as its own flag.
        AveAppUtils.openDAppPage(activity, url, name, icon, TextUtils.isEmpty(name), "");
    }

    @JavascriptInterface
    public void openMarket(String tokenAddress, String chain) {
        CoinInfo coinInfo = new CoinInfo();
        coinInfo.token = tokenAddress;
        coinInfo.chain = chain;
        AveAppUtils.openMarketPage(this, coinInfo);
    }

    @JavascriptInterface
    public void openNftMarket(String id, String chain, String rarity, String asset_address) {
        CoinInfo coinInfo = new CoinInfo();
        coinInfo.id = id;
        coinInfo.chain = chain;
        // The NFT reuses CoinInfo: id and chain identify it, and the rarity travels in
        // token_symbol.
        coinInfo.token_symbol = rarity;
        AveAppUtils.openMarketPage(this, coinInfo);
    }

    @JavascriptInterface
    public void openBrowser(String url) {
        AveAppUtils.openBrowser(this, url);
        // The web screen closes once the URL has been handed to the browser.
        finish();
    }

    @JavascriptInterface
    public void shareLink(String inviteUrl) {
        Intent intent = new Intent(activity, BotInviteShareActivity.class);
        intent.putExtra("invite_url",inviteUrl);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void goOldRebate() {
        AveAppUtils.openOldInviteCodePage(activity);
        // Like openBrowser, this closes the web screen after starting the next page.
        finish();
    }

    @JavascriptInterface
    public void bindTwitter() {
        try {
            AveWalletInfo walletInfo = AveAppUtils.getAppWalletInfo(this);
            // With no wallet, or an observe-only one, the user gets a toast instead. runOnUiThread
            // is used because bridge calls arrive off the main thread.
            if (walletInfo != null && !WalletConfig.isObserveWallet(walletInfo)) {
                // Observed with this activity as lifecycle owner, so the page reloads from pageUrl
                // when the bind event is posted after the browser flow returns.
                AveEventBus.INSTANCE.get("event_wallet_bind_tw", WalletDetailBasicInfo.class).observe(this, new Observer<WalletDetailBasicInfo>() {
                    @Override
                    public void onChanged(WalletDetailBasicInfo walletDetailBasicInfo) {
                        webView.loadUrl(pageUrl);
                    }
                });
                String redirectUri = "ave://twitterCallback";
                String scopes = "tweet.read users.read follows.read list.read like.read";
                // Only the scopes are URL-encoded, with spaces becoming "+"; the redirect URI is
                // appended as is.
                String authUrl = "https://twitter.com/i/oauth2/authorize?" +
                        "response_type=code" +
                        "&client_id=YOUR_TWITTER_CLIENT_ID" +
                        "&redirect_uri=" + redirectUri +
                        "&scope=" + URLEncoder.encode(scopes, StandardCharsets.UTF_8.toString()) +
                        "&state=random_state" +
                        "&code_challenge=challenge" +
                        "&code_challenge_method=plain";
                AveAppUtils.openBrowser(this, authUrl);
            } else {
                runOnUiThread(()-> AveDialogUtils.showToast(R.string.please_import_or_create_wallet));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void shareImage(String base64) {
        // Everything after "base64," is the payload. Without that marker indexOf gives -1 and the
        // substring starts at 6, e.g. "abcdefgh" leaves "gh".
        String base = base64.substring(base64.indexOf("base64,") + 7);
        byte[] bytes = Base64.decode(base, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        String fileName = "ave_share_" + System.currentTimeMillis() + ".png";

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // RELATIVE_PATH places the file under DCIM; this column exists from Android 10 (API 29).
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);

        ContentResolver resolver = getContentResolver();
        // The gallery entry is created before writing. If the bitmap is null, compression fails or
        // an IOException occurs, saved stays false and the entry is deleted below so no empty row
        // remains.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        boolean saved = false;
        try {
            if (bitmap != null) {
                try (OutputStream fos = resolver.openOutputStream(uri)) {
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                        saved = true;
                        // The chooser is posted rather than started inline, so it runs after this
                        // method has closed the output stream; the read grant lets the target app
                        // open the content URI.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                shareIntent.setType("image/*");
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(Intent.createChooser(shareIntent, "Share Image"));
                            }
                        }, 0);
                    }
                }
            }
        } catch (IOException e) {
            saved = false;
            e.printStackTrace();
        }
        if (!saved && uri != null) {
            resolver.delete(uri, null, null);
        }
    }

    @JavascriptInterface
    public String appGetPlatform() {
        return "android";
    }

    @JavascriptInterface
    public void appSign(String signJson) {
        // All of this runs on the main thread because it shows a dialog and loads a URL into the
        // WebView.
        runOnUiThread(() -> {
            Log.e("yf", signJson);
            AveWalletInfo walletInfo = AveAppUtils.getAppWalletInfo(activity);
            // With no wallet, an observe-only wallet or a bot wallet, the user is told to import
            // or create one and the page receives no callback.
            if (!AveAppUtils.isWalletConnected(activity) || WalletConfig.isObserveWallet(walletInfo) || WalletConfig.isBotWallet(walletInfo)) {
                showImportWalletToast(signJson);
                return;
            }
            // signed by the current wallet after its password, as getDeviceInfo signs for its chain
            signRequest = JSON.parseObject(signJson, SignRequest.class);
            AveDialogUtils.showPayAuthorizeDialog(activity, walletInfo, new AveDialogUtils.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Solana wallets sign the payload string; every other chain signs its bytes
                    // with the web3j helper.
                    signRequest.signature = WalletConfig.isSolWallet(walletInfo.chainDefault) ? SolTransactionHelper.signMessage(activity, signRequest.payload)
                            : DAppSwapUtils.signWithWeb3j(activity, signRequest.payload.getBytes(), true);
                    // The signed request is serialized whole and passed as an object literal to
                    // the page's signCallback.
                    webView.loadUrl("javascript:signCallback(" + JSON.toJSONString(signRequest) + ")");
                }
            });
        });
    }

    @JavascriptInterface
    public String getCurrencyUnit() {
        // Returned as JSON text holding the conversion rate and currency symbol from PriceUtil,
        // for the page to format prices.
        JSONObject object = new JSONObject();
        object.put("rate", PriceUtil.coverRate());
        object.put("symbol", PriceUtil.getCurrencySymbol());
        return object.toString();
    }

    @JavascriptInterface
    public void onReceiveTitle(String title) {
        // Bridge calls arrive on a background thread, so the toolbar update is posted to the UI
        // thread; an empty title hides the toolbar.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setToolbarTitle(title);
            }
        });
    }

    @JavascriptInterface
    public void openHomeRankingPage() {
        AveAppUtils.openHomeMarketTabPage(activity);
    }

    @JavascriptInterface
    public String getDeviceInfo(long timestamp) {
        String deviceId = AveAppUtils.generateDeviceId(this);
        // the signed content carries the current time, not a time the page passes
        timestamp = System.currentTimeMillis() / 1000;
        // Device id and seconds are joined with a dash, e.g. id "abc" at 1000 seconds gives
        // "abc-1000".
        String content = deviceId + "-" + timestamp;
        JSONObject object = new JSONObject();
        object.put("address",AveAppUtils.getWalletAddress(this));
        object.put("device_id",deviceId);
        // reg_code is the last wallet address cached in AveCacheData, which can differ from the
        // current address above.
        object.put("reg_code", AveCacheData.lastWalletAddress);
        object.put("content", content);

        // Stays empty when no wallet is connected, the page is not an app page, the wallet is
        // observe-only, or the chain is neither EVM nor Solana; the page then receives "".
        String signature = "";
        // only the app's own pages get the device proof signed
        if (AveAppUtils.isWalletConnected(activity) && AveAppUtils.isAppPageUrl(activity, pageUrl, true)) {
            AveWalletInfo walletInfo = AveAppUtils.getAppWalletInfo(activity);
            boolean isObWallet = WalletConfig.isObserveWallet(walletInfo);
            if (!isObWallet) {
                String chain = AveAppUtils.getWalletChain(activity);
                if (AveAppUtils.isEvmConfigChain(chain)) {
                    // EVM chains sign the content's bytes with web3j, while Solana signs the
                    // string itself.
                    signature =  DAppSwapUtils.signWithWeb3j(this,content.getBytes(),true);
                } else if (WalletConfig.isSolWallet(chain)) {
                    signature = SolTransactionHelper.signMessage(activity, content);
                }
            }
        }
        object.put("signature",signature);

        String result = object.toJSONString();
        Log.e("yf", "getDeviceInfo result is: " + result);
        return result;
    }

    @JavascriptInterface
    public void startWalletList(){
        runOnUiThread(()-> {
            Intent intent = new Intent(activity, WalletListActivity.class);
            // Code 103 makes onActivityResult refresh the token and reload this page when the list
            // returns.
            startActivityForResult(intent, 103);
            // The list slides in like a dialog while this screen stays still beneath it.
            overridePendingTransition(R.anim.activity_open_like_dialog,
                    R.anim.activity_keep_no_animation);
        });
    }

    @JavascriptInterface
    public String getWalletAddress() {
        return AveAppUtils.getWalletAddress(this);
    }

    @JavascriptInterface
    public void saveChatMessage(String aiId, long time) {
        // Stores the time under the AI id in the "chat" store; a second call with the same id
        // replaces the earlier time.
        AvePersistenceUtils.newInstance("chat", activity).saveLong(aiId, time);
    }

    @JavascriptInterface
    public void createBotWallet(){
        Intent intent = new Intent(activity, WalletListActivity.class);
        intent.putExtra("show_page",0);
        // CLEAR_TOP with SINGLE_TOP reuses a wallet list already in the back stack, dropping the
        // screens above it; this screen then finishes.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        finish();
    }

    public final void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 101) {
            return;
        }
        if (this.fileCallback != null) {
            Uri result[] = null;
            // A canceled pick or a missing intent leaves result null, which tells the WebView no
            // file was chosen.
            if (resultCode == RESULT_OK && intent != null) {

                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    result = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        Uri uri = clipData.getItemAt(i).getUri();
                        result[i] = uri;
                    }
                }
                // A data string, when present, replaces any clip-data list, so a pick that sets
                // both reports only that one URI.
                if (dataString != null) {
                    result = new Uri[]{Uri.parse(dataString)};
                }
            }
            // Cleared right after answering, so a later result with nothing pending is skipped by
            // the null check above.
            this.fileCallback.onReceiveValue(result);
            this.fileCallback = null;
        }
    }

    public final void setToolbarTitle(String title) {
        // A null or empty title hides the whole toolbar, back button included.
        if (TextUtils.isEmpty(title)) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    public final void showImportWalletToast(String signJson) {
        AveDialogUtils.showToast(R.string.please_import_or_create_wallet);
    }



}
