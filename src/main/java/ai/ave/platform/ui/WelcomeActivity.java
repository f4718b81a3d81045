/*
 * Drives the splash screen's startup sequence. init probes an API host with a server-time request
 * and falls back to AveHostUtils for another host on failure. initWithHost then loads currency
 * rates, refreshes the access token when it is missing or stale, and loads the splash ad. These
 * paths end in startCountdown, whose timer opens HomeActivity and closes this screen when it runs
 * out or when the skip or ad view is tapped. The countDownTimer field holds the latest timer and
 * is shared by the click handlers and onDestroy.
 */
package ai.ave.platform.ui;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.HomeActivity;
import ai.ave.platform.R;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.AccessToken;
import ai.ave.platform.model.BannerInfo;
import ai.ave.platform.model.CurrencyUnitInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveHostUtils;
import ai.ave.platform.util.AveHttpUtils;
import ai.ave.platform.util.AveLogUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.SharedPreferenceUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class WelcomeActivity extends BaseActivity {
    public CountDownTimer countDownTimer;
    public TextView skipView;
    public BannerInfo pendingBanner;
    public int retryCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome_new;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // 检测最近一次节点是否存在，如果已经存在则说明接口域名已经变化了，直接请求这个接口域名
        SharedPreferenceUtils pref = SharedPreferenceUtils.getInstance(this);
        String usableHostUrl = pref.getString("api_host_usable_last");

        // 请求当前服务器时间接口，获取网络是否通畅
        String baseUrl = usableHostUrl.isEmpty() ? AveHttpConstant.apiBaseUrl : usableHostUrl;
        // The rest of startup waits on this probe, so no other request is made until a host
        // answers or a fallback host is reported.
        checkServerTime(baseUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // On Android 11 and later the navigation bar is hidden through the insets controller.
        // Older versions use system UI flags with sticky immersive mode, so a swipe shows the bars
        // only briefly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //Android 11
            getWindow().setDecorFitsSystemWindows(true);
            WindowInsetsController windowInsetsController = getWindow().getInsetsController();
            if (null != windowInsetsController) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                windowInsetsController.hide(WindowInsets.Type.navigationBars());
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling here keeps a running timer from calling onFinish, which would start
        // HomeActivity from a destroyed screen.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void loadCurrencyRates() {
        // initCurrentUnit runs before the request, and onError does nothing, so whatever it sets
        // stays in effect when the rates request fails.
        PriceUtil.initCurrentUnit();
        OkHttpClientManager.getInstance().requestByGet(this, "/v2/settings/currencyexchangerate", new HttpResponseCallback<CurrencyUnitInfo>() {
            @Override
            public void onSuccess(CurrencyUnitInfo currencyUnitInfo) {
                if (null == currencyUnitInfo || null == currencyUnitInfo.conversion_rates) {
                    return;
                }
                // Entries that are null or lack a name or chart symbol are dropped first, so the
                // match below and the saved string never use them.
                currencyUnitInfo.conversion_rates.removeIf(WelcomeActivity.this::isInvalidUnit);
                String currentUnit = PriceUtil.getCurrencyName();
                List<CurrencyUnitInfo.UnitInfo> tempRateLists = currencyUnitInfo.conversion_rates.stream().filter(unitInfo -> WelcomeActivity.this.matchesCurrency(currentUnit, unitInfo)).collect(Collectors.toList());
                if (null != tempRateLists && !tempRateLists.isEmpty()) {
                    // Only the first match is kept. For example, code_name USD, code_rate 1.0 and
                    // code_chart $ are saved under currency_unit as USD|1.0|$.
                    CurrencyUnitInfo.UnitInfo unitInfo = tempRateLists.get(0);
                    String currentUnitString = unitInfo.code_name + "|" + unitInfo.code_rate + "|" + unitInfo.code_chart;
                    SharedPreferenceUtils.getInstance(activity).saveString("currency_unit", currentUnitString);
                    PriceUtil.updateCurrentUnit(unitInfo);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    private boolean matchesCurrency(String currentUnit, CurrencyUnitInfo.UnitInfo unitInfo) {
        // Compares ignoring case against the trimmed current unit, so a stored " usd " matches
        // USD; a null code_name never matches.
        return unitInfo.code_name != null && unitInfo.code_name.equalsIgnoreCase(currentUnit.trim());
    }

    private boolean isInvalidUnit(CurrencyUnitInfo.UnitInfo unitInfo) {
        return null == unitInfo || TextUtils.isEmpty(unitInfo.code_name) || TextUtils.isEmpty(unitInfo.code_chart);
    }

    public final void initWithHost(String validHost) {
        // An empty host leaves the configured API host unchanged. The server-time path passes the
        // probed host, which can be the default base URL.
        if (!TextUtils.isEmpty(validHost)) {
            AveHttpConstant.updateApiHost(validHost);
        }
        // Get currency ratio
        loadCurrencyRates();

        // 检测是否授权
        long expireTime = 6 * 24 * 3600 * 1000L;
        SharedPreferenceUtils pref = SharedPreferenceUtils.getInstance(this);
        long requestTime = pref.getLong("access_token_time");
        String accessToken = AveAppUtils.getAccessToken(this);
        if (TextUtils.isEmpty(accessToken) || System.currentTimeMillis() - requestTime > expireTime) {
            // 请求token
            requestAccessToken();
        } else {
            // 请求启动广告
            loadSplashAdvertisement();
        }
    }

    public final void requestAccessToken() {
        AveHttpUtils.requestAccessToken(this, new HttpResponseCallback<AccessToken>() {
            @Override
            public void onSuccess(AccessToken data) {
                loadSplashAdvertisement();
            }

            @Override
            public void onError(int code, String msg) {
                // retryCount is a field and is post-incremented, so failures seen at counts 0 to 4
                // retry, giving five retries after the first failure. The sixth failure goes home
                // after a one-second countdown. Nothing in this class resets the count.
                if (retryCount++ < 5) {
                    Toast.makeText(WelcomeActivity.this.activity, msg, Toast.LENGTH_SHORT).show();
                    requestAccessToken();
                } else {
                    startCountdown(1000L, false);
                }
            }
        });
    }

    public final void loadSplashAdvertisement() {
        BannerInfo splashAd = SharedPreferenceUtils.getInstance(this).getSplashAdvertisement();
        // With no cached ad, the home countdown starts at once, and the request below only
        // refreshes the cache for a later launch.
        if (null == splashAd) {
            startCountdown(1000L, false);
        }

        // Request interface
        OkHttpClientManager.getInstance().requestByGet(this, "/v1/banners/openingAdv", new HttpResponseCallback<ArrayList<BannerInfo>>() {
            @Override
            public void onSuccess(ArrayList<BannerInfo> bannerInfos) {
                boolean isEmptyList = null == bannerInfos || bannerInfos.isEmpty();
                if (null != splashAd) {
                    // A cached ad is shown only when the server's first banner has the same id and
                    // picture link. Otherwise the cache is replaced, or cleared when the list is
                    // empty, and startup moves on after one second.
                    if (!isEmptyList && splashAd.id == bannerInfos.get(0).id && TextUtils.equals(splashAd.picture_link, bannerInfos.get(0).picture_link)) {
                        showBannerDelayed(splashAd);
                    } else {
                        SharedPreferenceUtils.getInstance(AveDexApplication.instance).saveSplashAdvertisement(isEmptyList ? null : bannerInfos.get(0));
                        startCountdown(1000, false);
                    }
                } else if (!isEmptyList) {
                    SharedPreferenceUtils.getInstance(AveDexApplication.instance).saveSplashAdvertisement(bannerInfos.get(0));
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // With no cached ad the countdown is already running, so only the cached-ad case
                // needs to start one here.
                if (null != splashAd) {
                    startCountdown(1000, false);
                }
            }
        });
    }

    public final void checkServerTime(String checkHost) {
        // The probe calls the given host directly with the /v1api prefix. Only whether the request
        // succeeds matters; the response body is ignored.
        OkHttpClientManager.getInstance().requestByGet(this, checkHost + "/v1api/v2/settings/serverTime", new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String jsonData) {
                //请求成功之后，再请求别的接口
                initWithHost(checkHost);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                AveLogUtils.printInfo(errorMsg);
                // On failure AveHostUtils looks for another usable host, and startup continues
                // through initWithHost with the host it reports.
                new AveHostUtils(WelcomeActivity.this.activity, new AveHostUtils.OnSingleHostResult() {
                    @Override
                    public void onResult(String host) {
                        initWithHost(host);
                    }
                }).requestSingleUsableHost();
            }
        });
    }

    public final void showAdvertisement(BannerInfo bannerInfo) {
        // The ad is shown after a 500 ms delay, so the screen may already be destroyed by then; in
        // that case nothing is shown and no countdown starts.
        if (isDestroyed()) {
            return;
        }
        skipView = findViewById(R.id.tv_skip);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling onFinish directly opens HomeActivity and finishes this screen. cancel
                // then stops the timer so its own onFinish cannot open home a second time.
                if (null != countDownTimer) {
                    countDownTimer.onFinish();
                    countDownTimer.cancel();
                    WelcomeActivity.this.finish();
                }
            }
        });
        ImageView advertiseImg = findViewById(R.id.iv_advertisement);
        String pictureUrl = bannerInfo.picture_link;
        Glide.with(this).load(pictureUrl).diskCacheStrategy(DiskCacheStrategy.DATA).into(advertiseImg);
        advertiseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != countDownTimer) {
                    pendingBanner = bannerInfo;
                    // onFinish opens home before handleBannerEvent runs, so the banner's action is
                    // handled after HomeActivity has been started.
                    countDownTimer.onFinish();
                    countDownTimer.cancel();

                    AveAppUtils.handleBannerEvent(activity, bannerInfo);

                    WelcomeActivity.this.finish();
                }
            }
        });
        findViewById(R.id.rl_advertisement).setVisibility(View.VISIBLE);
        // show_time is in seconds: a value of 3 gives a 3000 ms countdown, while zero or a
        // negative value falls back to 5000 ms.
        int showTime = bannerInfo.show_time > 0 ? bannerInfo.show_time * 1000 : 5000;
        startCountdown(showTime, true);
    }

    public final void openHomeActivity() {
        Intent homeIntent = new Intent(this, HomeActivity.class);
        Uri deepLinkUri = getIntent().getData();
        if (null != deepLinkUri) {
            // A deep link's url query parameter is forwarded to HomeActivity as the web_url extra;
            // a link without it opens home plainly.
            String urlPath = deepLinkUri.getQueryParameter("url");
            if (!TextUtils.isEmpty(urlPath)) {
                homeIntent.putExtra("web_url", urlPath);
            }
        }
        startActivity(homeIntent);
    }

    public final void showBannerDelayed(BannerInfo bannerInfo) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showAdvertisement(bannerInfo);
            }
        }, 500);
    }

    public final void startCountdown(long millisInFuture, boolean showSkip) {
        Log.e("yf", "" + millisInFuture);
        // Each call replaces the countDownTimer field that the click handlers and onDestroy act
        // on. Ticks arrive every 1000 ms.
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // showSkip is true only when called from showAdvertisement, which sets skipView
                // first, so skipView is non-null whenever it is written here.
                if (showSkip) {
                    // Rounds the remaining time up to whole seconds, so 2400 ms shows 3s and 2000
                    // ms shows 2s after the skip label.
                    long second = millisUntilFinished / 1000 + (millisUntilFinished % 1000 > 0 ? 1 : 0);
                    if (millisUntilFinished > 0) {
                        skipView.setText(getString(R.string.skip) + " " + second + "s");
                    }
                }
            }

            @Override
            public void onFinish() {
                openHomeActivity();
                WelcomeActivity.this.finish();
            }
        };
        countDownTimer.start();
    }
}
