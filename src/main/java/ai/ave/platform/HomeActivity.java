/*
 * Runs the app's main screen: five bottom-menu tabs, each a lazily created fragment, switched by
 * hiding all of them and showing one. Pushed WebSocket frames reach socketMessageCallback, which
 * parses them and hands most of them to messageHandler on the main looper. The handler routes each
 * one by its what code to the home tab's prices, the floating desktop price overlay or a system
 * notification. The overlay, shown through WindowManager when overlay permission and a stored flag
 * allow it, is fed by a five-second token price request and by pushed prices. Wallet switching
 * goes through the wallet dialogs, the wallet list activity's result and onWalletAddressChanged,
 * which re-subscribes the per-address topics that subscribedWalletAddress tracks. init starts the
 * rest: config and currency requests, the Play in-app update check, a thirty-second feed poll and
 * a delayed RPC speed test; onDestroy undoes the subscriptions, timers and bindings.
 */
package ai.ave.platform;

import ai.ave.platform.adapter.DesktopPriceListAdapter;
import ai.ave.platform.control.WebSocketControl;
import ai.ave.platform.ext.AveExtKt;
import ai.ave.platform.ext.StringExtKt;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.AssetsLiqInfo;
import ai.ave.platform.model.AssetsTradeInfo;
import ai.ave.platform.model.AssetsTransferInfo;
import ai.ave.platform.model.BannerInfo;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.CurrencyUnitInfo;
import ai.ave.platform.model.CustomChainInfo;
import ai.ave.platform.model.FeedInfo;
import ai.ave.platform.model.IndexDumpMsgInfo;
import ai.ave.platform.model.IndexSmartMsgInfo;
import ai.ave.platform.model.IndexSubscribeMsgInfo;
import ai.ave.platform.model.PushPriceInfo;
import ai.ave.platform.model.SignalDomainInfo;
import ai.ave.platform.model.SniperMessageInfo;
import ai.ave.platform.model.WalletInfo;
import ai.ave.platform.model.WatchAddressInfo;
import ai.ave.platform.model.WatchContractInfo;
import ai.ave.platform.model.WatchMarketInfo;
import ai.ave.platform.service.FloatPriceService;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.ui.FavouriteFragment;
import ai.ave.platform.ui.HomeDiscoveryFragment;
import ai.ave.platform.ui.HomeFragment;
import ai.ave.platform.ui.HomeWalletFragment;
import ai.ave.platform.ui.MarketActivity;
import ai.ave.platform.ui.NotificationActivity;
import ai.ave.platform.ui.WhaleTrackingActivity;
import ai.ave.platform.ui.ZonesFragment;
import ai.ave.platform.ui.follow.bean.WalletDynamicPushInfo;
import ai.ave.platform.ui.follow.helper.FollowAddressHelper;
import ai.ave.platform.ui.follow.helper.SoundManager;
import ai.ave.platform.ui.home.interf.ISwitchTab;
import ai.ave.platform.ui.node.CoinNodeHelper;
import ai.ave.platform.ui.search.SearchFragment;
import ai.ave.platform.ui.wallet.StorageChainInfo;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.ui.wallet.WalletListActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveHostUtils;
import ai.ave.platform.util.AveHttpUtils;
import ai.ave.platform.util.AveLogUtils;
import ai.ave.platform.util.AveStringUtils;
import ai.ave.platform.util.AveWalletUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.NotificationHelper;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.RpcPickUtils;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.util.eventbus.AveEventBus;
import ai.ave.platform.util.timer.LifeTimer;
import ai.ave.platform.util.timer.LifeTimerTask;
import ai.ave.platform.view.WalletConnectFloatView;
import ai.ave.platform.wallet.chain.btc.BtcWalletJsHelper;
import ai.ave.platform.wc.WalletConnectManager;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;

import org.json.JSONObject;

public class HomeActivity extends BaseActivity {

    /**
     * The five menu ids are the radio button ids of the bottom bar. They serve as values of
     * currentMainMenu, as the fragment tags built in switchMainFragment ("" + id), and as the
     * results of menuIdForPage, so a new tab needs an entry in each of those places.
     */
    public static final int homeMenuId = R.id.rbtn_menu_home;
    public static final int projectMenuId = R.id.rbtn_menu_project;
    public static final int favouriteMenuId = R.id.rbtn_menu_favourite;
    public static final int checkMenuId = R.id.rbtn_menu_check;
    public static final int moreMenuId = R.id.rbtn_menu_more;
    /**
     * Static, so it is shared by every instance of this activity. onResume reads it to decide
     * whether to start a host lookup; nothing in this class sets it to false.
     */
    public static boolean shouldRequestHost = true;
    /**
     * Each tab fragment field stays null until its tab is first shown by switchMainFragment, or
     * until onAttachFragment links a fragment that the fragment manager recreated. Code that
     * reaches into a fragment checks for null, or shows the tab first.
     */
    public HomeFragment homeFragment;
    public ZonesFragment zonesFragment;
    public FavouriteFragment favouriteFragment;
    public HomeDiscoveryFragment discoveryFragment;
    public HomeWalletFragment walletFragment;
    public FrameLayout secondSearchContainer;
    public RadioGroup menuRadioGroup;
    public RadioButton marketTabButton;
    public RadioButton favouriteTabButton;
    public RadioButton discoveryTabButton;
    public TextView walletChainText;

    /**
     * Parallel arrays built by initFilterOptions: index i of a label array describes index i of
     * the matching value array. subscribeOpenTrade reads index 1 of three value arrays as
     * defaults, so initFilterOptions has to run before any sniper subscription.
     */
    public String[] intervalLabels;
    public int[] intervalMinutes;
    public String[] timeRangeLabels;
    public int[] timeRangeMinutes;
    public String[] minHolderLabels;
    public int[] minHolderCounts;
    public String[] poolSizeLabels;
    public int[] poolSizeValues;
    public String[] rushCountLabels;
    public int[] rushCountValues;
    /**
     * Set in onResume and cleared in onPause. onDesktopCoinClicked reads it to choose between
     * opening the market page directly and relaunching this activity first.
     */
    public boolean isResumed = false;
    /**
     * Filled by onNewIntent from the bot trade extras and handed out once: getBotTradingCoinInfo
     * and getBotTradingSellType clear the field while they return it.
     */
    public CoinInfo botTradingCoinInfo;
    public int botTradingSellType;

    /**
     * The wallet address that trace and paysub are subscribed under. onMessage drops trace and
     * paysub frames for any other address, and subscribeSkyEyeMonitorData uses it to unsubscribe
     * the old address when the wallet changes.
     */
    public String subscribedWalletAddress;
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected of
     * floatServiceConnection; bindFloatPriceService skips binding while it is set, and onDestroy
     * unbinds only when it is set.
     */
    public FloatPriceService.FloatPriceBinder floatPriceBinder;
    public WalletConnectFloatView walletConnectFloatView;
    public int screenWidth;
    public int screenHeight;
    /**
     * The desktop overlay fields are filled by showDesktop. hideDesktop clears desktopView, which
     * is the field that refreshDesktopCoinList and updateWindowAdapter test to know whether the
     * overlay exists.
     */
    public WindowManager.LayoutParams desktopLayoutParams;
    public LifeTimer desktopPriceTimer;
    public LifeTimer feedPollTimer;
    public DesktopPriceView desktopView;
    public RecyclerView desktopPriceList;
    public DesktopPriceListAdapter desktopPriceAdapter;
    /**
     * The user's chosen overlay coins, read from preferences. Both price paths write
     * current_price_usd and price_change straight into these CoinInfo objects, and desktopCoins
     * holds whichever of them the overlay shows now.
     */
    public ArrayList<CoinInfo> floatCoinList;
    /**
     * Created in init on the main looper. The socket callback posts to it so that fragment, view
     * and notification code runs on the main thread; the what codes are 101, 102, 103, 105, 106
     * and 107.
     */
    public Handler messageHandler;
    /**
     * In single mode the overlay shows one coin, and each refreshDesktopCoinList call advances
     * singleCoinIndex to the next coin, wrapping back to 0 at the end of floatCoinList.
     */
    public boolean isSingleCoinMode = false;
    public int singleCoinIndex = 0;
    public final ArrayList<CoinInfo> desktopCoins = new ArrayList<>();
    /**
     * The tab now shown. Defaults to the home tab, which init opens through changeMainMenuPage.
     */
    public int currentMainMenu = HomeActivity.homeMenuId;
    public SearchFragment searchFragment = null;
    public SoundManager soundManager = null;
    public RemoteViews notificationView = null;
    public long lastTime = 0L;
    /**
     * A main-looper handler whose pending callbacks and messages onDestroy removes.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Six pairs of short and long filter labels built by initFilterOptions, in the order time,
     * pool, launch platform, holders, pool size and snipers.
     */
    public final ArrayList<Pair<String, String>> filterPairs = new ArrayList<>();
    /**
     * Registered in init and passed to startUpdateFlowForResult. Its result callback does nothing,
     * so a declined or failed update leaves no trace here; onDestroy unregisters it.
     */
    public ActivityResultLauncher updateResultLauncher = null;
    public AppUpdateManager appUpdateManager = null;
    /**
     * Observed in init so that each posted value runs onConnectionChanged on the main thread.
     * onOpen uses postValue because the socket callback may run off the main thread; this class
     * posts only TRUE.
     */
    public MutableLiveData<Boolean> socketStateLiveData = new MutableLiveData<>();
    /**
     * Registered by handleUpdateInfo just before a flexible update flow starts. When the download
     * reaches DOWNLOADED it unregisters itself and calls completeUpdate, which asks the update
     * manager to install the downloaded update.
     */
    public InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(@NonNull InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager.unregisterListener(this);
                appUpdateManager.completeUpdate();
            }
        }
    };
    /**
     * Receives every frame from WebSocketControl by topic name. Price and alert frames are parsed
     * here and posted to messageHandler, while open_trade and monitor frames build their
     * notifications directly inside this callback.
     */
    public WebSocketControl.SocketMessageCallback socketMessageCallback = new WebSocketControl.SocketMessageCallback() {
        @Override
        public void onMessage(String topic, String data) {
            try {
                // pricev2 frames carry a prices array for the home tab. They become what 101 and
                // reach refreshHomePushPrice. A frame without prices makes getJSONArray throw, and
                // the catch below drops it.
                if ("pricev2".equals(topic)) {
                    String prices = new JSONObject(data).getJSONArray("prices").toString();
                    Message message = messageHandler.obtainMessage();
                    message.what = 101;
                    message.obj = JSON.parseArray(prices, PushPriceInfo.class);
                    messageHandler.sendMessage(message);
                } else if ("trace".equals(topic)) {
                    JSONObject object = new JSONObject(data);
                    String clientAddress = object.optString("client_address");
                    if (TextUtils.isEmpty(clientAddress)) {
                        return;
                    }
                    JSONObject market = object.optJSONObject("market");
                    JSONObject contract = object.optJSONObject("contract");
                    JSONObject address = object.optJSONObject("address");
                    // trace and paysub events for any wallet other than the one subscribed now
                    // (compared ignoring case) are ignored. This covers events still arriving for
                    // an address that was just switched away from. Each alert goes as a message of
                    // its own.
                    if (market != null && clientAddress.equalsIgnoreCase(subscribedWalletAddress)) {
                        messageHandler.sendMessage(messageHandler.obtainMessage(102, JSON.parseObject(market.toString(), WatchMarketInfo.class)));
                    }
                    if (contract != null && clientAddress.equalsIgnoreCase(subscribedWalletAddress)) {
                        messageHandler.sendMessage(messageHandler.obtainMessage(102, JSON.parseObject(contract.toString(), WatchContractInfo.class)));
                    }
                    if (address != null && clientAddress.equalsIgnoreCase(subscribedWalletAddress)) {
                        messageHandler.sendMessage(messageHandler.obtainMessage(102, JSON.parseObject(address.toString(), WatchAddressInfo.class)));
                    }
                } else if ("price-floatWindow".equals(topic)) {
                    String prices = new JSONObject(data).getJSONArray("prices").toString();
                    Message message = messageHandler.obtainMessage();
                    message.what = 103;
                    message.obj = JSON.parseArray(prices, PushPriceInfo.class);
                    messageHandler.sendMessage(message);
                } else if ("asset".equals(topic)) {
                    JSONObject object = new JSONObject(data);
                    String clientAddress = object.optString("client_address");
                    JSONObject transfer = object.optJSONObject("transfer");
                    JSONObject swap = object.optJSONObject("swap");
                    JSONObject liq = object.optJSONObject("liq");
                    // One template message is filled and never sent itself.
                    // Message.obtain(message) copies its what, obj and data into a new message for
                    // each part, so reassigning message.obj for the next part does not change a
                    // message already queued.
                    Message message = messageHandler.obtainMessage();
                    message.what = 105;
                    if (!TextUtils.isEmpty(clientAddress)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("client_address", clientAddress);
                        message.setData(bundle);
                    } else {
                        message.setData(null);
                    }
                    if (transfer != null) {
                        message.obj = JSON.parseObject(transfer.toString(), AssetsTransferInfo.class);
                        messageHandler.sendMessage(Message.obtain(message));
                    }
                    if (swap != null) {
                        message.obj = JSON.parseObject(swap.toString(), AssetsTradeInfo.class);
                        messageHandler.sendMessage(Message.obtain(message));
                    }
                    if (liq != null) {
                        message.obj = JSON.parseObject(liq.toString(), AssetsLiqInfo.class);
                        messageHandler.sendMessage(Message.obtain(message));
                    }
                } else if ("paysub".equals(topic)) {
                    JSONObject object = new JSONObject(data);
                    String clientAddress = object.optString("client_address");
                    if (TextUtils.isEmpty(clientAddress)) {
                        return;
                    }
                    JSONObject depositWithdraw = object.optJSONObject("deposit_withdraw");
                    JSONObject dump = object.optJSONObject("dump");
                    JSONObject smartAddress = object.optJSONObject("smart_address");
                    Message message = messageHandler.obtainMessage();
                    message.what = 106;
                    if (depositWithdraw != null && clientAddress.equalsIgnoreCase(subscribedWalletAddress)) {
                        message.obj = JSON.parseObject(depositWithdraw.toString(), IndexSubscribeMsgInfo.class);
                        messageHandler.sendMessage(Message.obtain(message));
                    }
                    if (dump != null && clientAddress.equalsIgnoreCase(subscribedWalletAddress)) {
                        message.obj = JSON.parseObject(dump.toString(), IndexDumpMsgInfo.class);
                        messageHandler.sendMessage(Message.obtain(message));
                    }
                    if (smartAddress != null && clientAddress.equalsIgnoreCase(subscribedWalletAddress)) {
                        message.obj = JSON.parseObject(smartAddress.toString(), IndexSmartMsgInfo.class);
                        messageHandler.sendMessage(Message.obtain(message));
                    }
                } else if (topic.equals("open_trade")) {
                    showTradeOpenedNotification(data);
                } else if ("signalsv2_public_monitor".equals(topic)) {
                    AveEventBus.INSTANCE.get("event_on_signal_push").post(Unit.INSTANCE);
                    if (!SharedPreferenceUtils.getInstance(activity).getBoolean("key_signal_remind_info", true)) {
                        return;
                    }
                    SignalDomainInfo signalInfo = JSON.parseObject(new JSONObject(data).getJSONObject("msg").toString(),
                            SignalDomainInfo.class);
                    Message message = messageHandler.obtainMessage();
                    message.what = 107;
                    message.obj = signalInfo;
                    messageHandler.sendMessage(message);
                } else if ("monitor".equalsIgnoreCase(topic)) {
                    showWalletDynamicNotification(data);
                }
            } catch (Exception e) {
            }
        }

        // Runs on every open of the socket, reconnections included, and sends again each
        // subscription this screen depends on. Passing "" to subscribeSniperMessage makes it walk
        // every stored chain and apply that chain's switch. The TRUE posted first reaches
        // onConnectionChanged, which lets the home tab subscribe its prices again.
        @Override
        public void onOpen() {
            socketStateLiveData.postValue(Boolean.TRUE);
            subscribeSniperMessage("");
            subscribeSkyEyeMonitorData();
            subscribeSignal();
            WebSocketControl.getInstance().subscribeAssetData();
            FollowAddressHelper.INSTANCE.subscribeWalletDynamicMessage(activity);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Without AveDexApplication as the application object, only reportFirstActivation runs,
        // and no views, listeners, handlers or fragments are set up.
        if (!(getApplication() instanceof AveDexApplication)) {
            reportFirstActivation();
            return;
        }
        // After a restore the fragment fields are set to null after clearFragmentsBeforeCreate, so
        // switchMainFragment builds new tab fragments instead of showing references to restored
        // ones.
        if (savedInstanceState != null) {
            clearFragmentsBeforeCreate();
            homeFragment = null;
            zonesFragment = null;
            discoveryFragment = null;
            walletFragment = null;
        }
        if (getApplication() instanceof AveDexApplication) {
            ((AveDexApplication) getApplication()).initHomeActivity(this);
        }
        // Fills the filter arrays before anything can call subscribeOpenTrade, which reads their
        // index 1 as default bounds.
        initFilterOptions();
        BtcWalletJsHelper.getInstance().init();
        menuRadioGroup = findViewById(R.id.rgp_menu);
        secondSearchContainer = findViewById(R.id.second_search_content);
        findViewById(homeMenuId).setOnClickListener(this);
        marketTabButton = findViewById(projectMenuId);
        marketTabButton.setOnClickListener(this);
        favouriteTabButton = findViewById(favouriteMenuId);
        favouriteTabButton.setOnClickListener(this);
        discoveryTabButton = findViewById(checkMenuId);
        discoveryTabButton.setOnClickListener(this);
        findViewById(moreMenuId).setOnClickListener(this);

        // desktopCoins starts as the full list; refreshDesktopCoinList rebuilds it once the
        // overlay exists.
        floatCoinList = SharedPreferenceUtils.getInstance(this).getFloatCoinList();
        desktopCoins.addAll(floatCoinList);

        // The observer is tied to this activity's lifecycle, so it is removed on destroy without a
        // matching call.
        socketStateLiveData.observe(this, this::onConnectionChanged);
        WebSocketControl.getInstance().addMessageListener(socketMessageCallback);

        // Subscribed here as well as in onOpen, so an already open socket gets the per-address and
        // signal topics without waiting for a reconnect.
        subscribeSkyEyeMonitorData();
        subscribeSignal();

        // The overlay is restored at start only when the system overlay permission is granted and
        // the stored coin_float_showed flag is true.
        if (Settings.canDrawOverlays(this) && SharedPreferenceUtils.getInstance(this).getBoolean("coin_float_showed")) {
            showDesktop();
        }

        // Starts the thirty-second feed notice poll, whose first run has no delay.
        startFeedPolling();

        soundManager = SoundManager.Companion.getInstance(this);
        // One RemoteViews instance is shared by all wallet monitor notifications;
        // showWalletDynamicNotifications writes each entry's text into it before posting.
        notificationView = new RemoteViews(getPackageName(), R.layout.layout_custom_notification_wallet_dynamic);

        // Dispatches on what: 101 home prices, 102 trace alerts, 103 overlay prices, 105 asset
        // alerts, 106 paid subscription alerts and 107 signal alerts. Codes with no branch are
        // ignored.
        messageHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == 101) {
                    ArrayList<PushPriceInfo> pricesList = (ArrayList<PushPriceInfo>) msg.obj;
                    refreshHomePushPrice(pricesList);
                } else if (msg.what == 102) {
                    NotificationHelper.INSTANCE.traceNotification(activity, msg, subscribedWalletAddress);
                } else if (msg.what == 103) {
                    ArrayList<PushPriceInfo> pricesList = (ArrayList<PushPriceInfo>) msg.obj;
                    applyPushPriceList(pricesList);
                } else if (msg.what == 105) {
                    // The address comes from the bundle set by the asset branch of onMessage;
                    // frames without one fall back to an empty string.
                    String walletAddress = msg.getData() != null ? msg.getData().getString("client_address", "") : "";
                    NotificationHelper.INSTANCE.traceNotification(activity, msg, walletAddress);
                } else if (msg.what == 106) {
                    NotificationHelper.INSTANCE.paySubscribe(activity, msg.obj);
                } else if (msg.what == 107) {
                    Object obj = msg.obj;
                    if (!(obj instanceof SignalDomainInfo)) {
                        return;
                    }
                    SignalDomainInfo signalDomainInfo = (SignalDomainInfo) obj;
                    double sumAmount = signalDomainInfo.getSumAmount();
                    if (sumAmount == 0) {
                        return;
                    }
                    String symbolName = signalDomainInfo.getActionSymbol();
                    String maxPrice;
                    // The largest price change is shown as "<1" below 1, otherwise rounded up to a
                    // whole number: 0.6 gives "<1", 2.3 gives "3" and 5.0 gives "5".
                    double maxPriceChange = AveAppUtils.checkNullString(signalDomainInfo.max_price_change);
                    if (maxPriceChange < 1) {
                        maxPrice = "<1";
                    } else {
                        maxPrice = String.valueOf((int) Math.ceil(maxPriceChange));
                    }
                    // The title string resource takes the symbol, the history count and the
                    // maximum price text, in that order.
                    String title = String.format(getString(R.string.signal_notification_title),
                            signalDomainInfo.symbol,
                            signalDomainInfo.history_count,
                            maxPrice);
                    String pushOrderType = AveExtKt.getCircleCodeByType(signalDomainInfo.action_type);
                    // The content starts with the code that getCircleCodeByType gives for the
                    // action type, then fills the content resource. first_signal_mc goes through
                    // Double.parseDouble, so it has to be a numeric string; a null or non-numeric
                    // value throws inside this handler.
                    String content = pushOrderType + " " + String.format(getString(R.string.signal_notification_content),
                            signalDomainInfo.action_count,
                            StringExtKt.getActionSource(signalDomainInfo.action_wallet_type),
                            StringExtKt.getActionType(signalDomainInfo.action_type),
                            PriceUtil.formatVol(sumAmount),
                            symbolName,
                            PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(Double.parseDouble(signalDomainInfo.first_signal_mc), 2, false, true, true));
                    String signalChannelName = activity.getString(R.string.signal_text);
                    // Tapping the notification opens HomeActivity with switch_type signal and the
                    // signal's chain, which onNewIntent's signal branch reads to open the signal
                    // page.
                    Intent intent = createSignalIntent(signalDomainInfo.chain);
                    NotificationHelper.INSTANCE.showNotification(activity, "signal", signalChannelName, "", title, content, intent);
                    // After the system notification is posted, the same object also goes to
                    // paySubscribe.
                    NotificationHelper.INSTANCE.paySubscribe(activity, msg.obj);
                }
            }
        };
        // Opens the starting tab; currentMainMenu is still its default home tab here.
        changeMainMenuPage(currentMainMenu);
        requestCurrencyUnit();
        requestConfigInfo();
        AveHttpUtils.requestGlobalConfig(activity);
        // registerForActivityResult has to be called before the activity reaches STARTED, so the
        // update launcher is created in init, not when an update is found.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        updateResultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                    }
                });
        // Asks the Play update service for update info; handleUpdateInfo runs later in its success
        // callback.
        requestVersionInfo();
        preloadSplashAd();
        // Sent now as well as from onOpen, so an open socket does not wait for a reconnect to get
        // asset pushes.
        WebSocketControl.getInstance().subscribeAssetData();
        // Without notification permission a prompt may be shown, limited by
        // showOpenNotificationDialog to once per twenty-four hours.
        if (!HardwareUtils.checkNotifyPermissions(activity)) {
            showOpenNotificationDialog();
        }
        // isConnected runs on a plain background thread and its result is not used here. Any
        // Throwable is printed, so a failure on that thread does not end the process.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    WalletConnectManager.INSTANCE.isConnected();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }).start();
        // Starts the RPC speed test five seconds later on its own thread.
        pickFastestRpc();
        // A web_url extra opens that page one second after init. A URL containing "uc=1" passes
        // true as the fourth argument of openWebPage.
        String webUrl = getIntent().getStringExtra("web_url");
        if (!TextUtils.isEmpty(webUrl)) {
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AveAppUtils.openWebPage(activity, webUrl, "", webUrl.contains("uc=1"), false);
                }
            }, 1000);
        }
        // Runs again on the normal path too, after all setup; its own checks decide whether
        // anything is sent.
        reportFirstActivation();
    }

    /**
     * The connection value is ignored: every posted state runs the same home price check.
     */
    public final void onConnectionChanged(Boolean isConnected) {
        notifyHomeSubscribePrice();
    }

    /**
     * Only the home tab subscribes pushed prices, so nothing happens on any other tab or before
     * homeFragment exists.
     */
    private void notifyHomeSubscribePrice() {
        if (currentMainMenu == homeMenuId) {
            if (homeFragment != null) {
                homeFragment.notifySubscribePrice();
            }
        }
    }

    /**
     * The no-argument Handler binds to the calling thread's looper, the main one when called from
     * init. After five seconds a new thread runs findFastestRpcUrl, so the network timing work
     * stays off the main thread.
     */
    public final void pickFastestRpc() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        RpcPickUtils.findFastestRpcUrl(activity);
                        AveLogUtils.printInfo("RpcPickUtils", "done");
                    }
                }).start();
            }
        }, 5000);
    }

    /**
     * Fetches the swap chain configs and replaces AppConstant.entries with them, then appends a
     * CustomChainInfo converted from each stored parent wallet chain. The node helper adds its
     * default node and updates its network cache after that, and the favourite and wallet group
     * caches are requested only when a wallet is connected. An empty body leaves everything as it
     * was; an error is only logged.
     */
    public void requestConfigInfo() {
        OkHttpClientManager.getInstance().requestByGet(this,
                "/v2/settings/swapConfigs",
                new HttpResponseCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            // The list is rebuilt from the server on each success, so parent
                            // wallet chains are added once per response, not piled onto an older
                            // list.
                            AppConstant.entries = JSON.parseArray(s, CustomChainInfo.class);
                            if (AveCacheData.parentWallets != null && !AveCacheData.parentWallets.isEmpty()) {
                                for (StorageChainInfo item : AveCacheData.parentWallets) {
                                    CustomChainInfo customChainInfo = AveWalletUtils.convertStorageChain(item);
                                    AppConstant.entries.add(customChainInfo);
                                }
                            }

                            CoinNodeHelper coinNodeHelper = new CoinNodeHelper();
                            coinNodeHelper.addDefaultNode();
                            coinNodeHelper.updateCacheNetwork();

                            if (AveAppUtils.isWalletConnected(activity)) {
                                requestCacheGroups();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        Log.e("yf", "requestVersionInfo error");
                    }
                });
    }

    /**
     * Refreshes the favourite groups, favourite NFTs and wallet groups caches; called at config
     * load when a wallet is connected and on every wallet change.
     */
    public final void requestCacheGroups() {
        AveCacheData.requestFavouriteGroup(this, null);
        AveCacheData.requestFavouriteNft(this, null);
        AveCacheData.requestWalletGroups(this);
    }

    /**
     * Html.fromHtml turns the entity into the greater-or-equal sign, so a label such as "&ge; 100"
     * appears as that sign followed by " 100".
     */
    public final void initFilterOptions() {
        filterPairs.add(new Pair<>("24H", activity.getString(R.string.opening_time)));
        filterPairs.add(new Pair<>("Dex", activity.getString(R.string.treasure_select_pool)));
        filterPairs.add(new Pair<>(activity.getString(R.string.launch_platform), activity.getString(R.string.launch_platform)));
        filterPairs.add(new Pair<>(activity.getString(R.string.brc20_tab_hold_title), activity.getString(R.string.brc20_tab_hold_title)));
        filterPairs.add(new Pair<>(activity.getString(R.string.pool_info), activity.getString(R.string.pool_size)));
        filterPairs.add(new Pair<>(activity.getString(R.string.sniper_filter_snipers), activity.getString(R.string.sniper_filter_snipers_count)));
        timeRangeLabels = new String[]{activity.getString(R.string.treasure_24h_5_min),
                activity.getString(R.string.treasure_24h_1_h),
                activity.getString(R.string.treasure_24h_6_h),
                activity.getString(R.string.treasure_24h_24_h)};
        // Minutes for each time range label: 5, 60, 6 * 60 = 360 and 24 * 60 = 1440.
        timeRangeMinutes = new int[]{5, 60, 6 * 60, 24 * 60};
        intervalLabels = new String[]{activity.getString(R.string.treasure_24h_5_min),
                activity.getString(R.string.treasure_24h_15_min),
                activity.getString(R.string.treasure_24h_1_h),
                activity.getString(R.string.treasure_24h_4_h),
                activity.getString(R.string.treasure_24h_24_h)};
        // Minutes for each interval label: 5, 15, 60, 4 * 60 = 240 and 24 * 60 = 1440.
        intervalMinutes = new int[]{5, 15, 60, 4 * 60, 24 * 60};
        minHolderLabels = new String[]{Html.fromHtml("&ge; 50").toString(),
                Html.fromHtml("&ge; 100").toString(),
                Html.fromHtml("&ge; 300").toString()};
        // Index 1 here, 100, is the default minimum holder count in subscribeOpenTrade.
        minHolderCounts = new int[]{50, 100, 300};
        poolSizeLabels = new String[]{Html.fromHtml("&ge; $10").toString(),
                Html.fromHtml("&ge; $100").toString(),
                Html.fromHtml("&ge; $1000").toString()};
        // Index 1 here, 100, is the default minimum pool size in subscribeOpenTrade.
        poolSizeValues = new int[]{10, 100, 1000};
        rushCountLabels = new String[]{Html.fromHtml("&ge; 10").toString(),
                Html.fromHtml("&ge; 50").toString(),
                Html.fromHtml("&ge; 100").toString(),
                Html.fromHtml("&ge; 200").toString()};
        // Index 1 here, 50, is the default minimum rush count in subscribeOpenTrade.
        rushCountValues = new int[]{10, 50, 100, 200};
    }

    /**
     * Runs once per stored value: if currency_unit is already saved nothing is requested.
     * Otherwise the exchange rates are fetched and the first USD entry is saved as
     * "name|rate|chart"; with code_name USD, code_rate 1 and code_chart c the stored text is
     * "USD|1|c". Errors and a response without USD leave the setting unset, so the next start asks
     * again.
     */
    public final void requestCurrencyUnit() {
        String unit = SharedPreferenceUtils.getInstance(activity).getString("currency_unit");
        if (!TextUtils.isEmpty(unit)) {
            return;
        }
        OkHttpClientManager.getInstance().requestByGet(this,
                "/v2/settings/currencyexchangerate",
                new HttpResponseCallback<CurrencyUnitInfo>() {
                    @Override
                    public void onSuccess(CurrencyUnitInfo currencyUnitInfo) {
                        if (currencyUnitInfo == null || currencyUnitInfo.conversion_rates == null) {
                            return;
                        }
                        // Entries that are null or lack a name or chart are removed first, so
                        // isUsdUnit never sees a null entry and the saved text has no empty parts.
                        currencyUnitInfo.conversion_rates.removeIf(s -> isInvalidUnit(s));
                        List<CurrencyUnitInfo.UnitInfo> result = currencyUnitInfo.conversion_rates.stream().filter(s -> isUsdUnit(s)).collect(Collectors.toList());
                        if (result != null && !result.isEmpty()) {
                            CurrencyUnitInfo.UnitInfo usdUnit = result.get(0);
                            String unit = usdUnit.code_name + "|" + usdUnit.code_rate + "|" + usdUnit.code_chart;
                            SharedPreferenceUtils.getInstance(activity).saveString("currency_unit", unit);
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                    }

                    private boolean isInvalidUnit(CurrencyUnitInfo.UnitInfo unitInfo) {
                        return unitInfo == null || TextUtils.isEmpty(unitInfo.code_name) || TextUtils.isEmpty(unitInfo.code_chart);
                    }

                    private boolean isUsdUnit(CurrencyUnitInfo.UnitInfo s) {
                        return "USD".equalsIgnoreCase(s.code_name);
                    }
                });
    }

    /**
     * Downloads the stored splash picture ahead of time with DiskCacheStrategy.DATA, which keeps
     * the source data on disk so a later load of the same link can come from the cache. No stored
     * advertisement means nothing is loaded.
     */
    public final void preloadSplashAd() {
        BannerInfo splashAd = SharedPreferenceUtils.getInstance(this).getSplashAdvertisement();
        if (splashAd == null) {
            return;
        }
        // Both listener methods return true, which tells Glide the event is handled, so the
        // preload target is not notified.
        Glide.with(this).load(splashAd.picture_link).diskCacheStrategy(DiskCacheStrategy.DATA).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                Log.e("yf", "onLoadFailed");
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                Log.e("yf", "onResourceReady");
                return true;
            }
        }).preload();
    }

    /**
     * Reads the overlay coin list again from preferences and redraws the overlay if it is shown.
     */
    public void reloadLocalCoinList() {
        floatCoinList = SharedPreferenceUtils.getInstance(this).getFloatCoinList();
        refreshDesktopCoinList();
    }

    /**
     * Records the tab, checks its radio button and swaps the visible fragment, in that order,
     * because switchMainFragment reads currentMainMenu.
     */
    public void changeMainMenuPage(int targetMenu) {
        currentMainMenu = targetMenu;
        menuRadioGroup.check(targetMenu);
        switchMainFragment();
    }

    /**
     * Hides every existing tab fragment, creates the chosen one on first use under a tag made from
     * its menu id, then shows it, all in one transaction. commitAllowingStateLoss lets this run
     * even after the activity state is saved, for example from onNewIntent, without the exception
     * a plain commit would throw.
     */
    public final void switchMainFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragments(transaction);
        if (currentMainMenu == homeMenuId) {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
                transaction.add(R.id.layout_content, homeFragment, "" + currentMainMenu);
            }
            transaction.show(homeFragment);
        } else if (currentMainMenu == projectMenuId) {
            if (zonesFragment == null) {
                zonesFragment = new ZonesFragment();
                transaction.add(R.id.layout_content, zonesFragment, "" + currentMainMenu);
            }
            transaction.show(zonesFragment);
        } else if (currentMainMenu == favouriteMenuId) {
            if (favouriteFragment == null) {
                favouriteFragment = new FavouriteFragment();
                transaction.add(R.id.layout_content, favouriteFragment, "" + currentMainMenu);
            }
            transaction.show(favouriteFragment);
        } else if (currentMainMenu == checkMenuId) {
            if (discoveryFragment == null) {
                discoveryFragment = new HomeDiscoveryFragment();
                transaction.add(R.id.layout_content, discoveryFragment, "" + currentMainMenu);
            }
            transaction.show(discoveryFragment);
        } else if (currentMainMenu == moreMenuId) {
            if (walletFragment == null) {
                walletFragment = new HomeWalletFragment();
                transaction.add(R.id.layout_content, walletFragment, "" + currentMainMenu);
            }
            transaction.show(walletFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only non-null fragments can be hidden; null ones have not been created yet.
     */
    public final void hideAllFragments(FragmentTransaction ft) {
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (zonesFragment != null) {
            ft.hide(zonesFragment);
        }
        if (favouriteFragment != null) {
            ft.hide(favouriteFragment);
        }
        if (discoveryFragment != null) {
            ft.hide(discoveryFragment);
        }
        if (walletFragment != null) {
            ft.hide(walletFragment);
        }
    }

    /**
     * Pushed prices are dropped when the list is empty, when homeFragment does not exist or when
     * it is hidden, so only the visible home tab redraws.
     */
    public final void refreshHomePushPrice(ArrayList<PushPriceInfo> pricesList) {
        if (pricesList == null || pricesList.isEmpty() || homeFragment == null) {
            return;
        }
        if (!homeFragment.isVisible()) {
            return;
        }
        homeFragment.refreshPushPrice(pricesList);
    }

    /**
     * Expects a JSON object keyed by token and chain joined with an underscore: token t1 on chain
     * c1 is read under "t1_c1". Matched coins get price and price change; price_change_v2 is read
     * and converted only when the key is there. The overlay is redrawn afterwards, and any parsing
     * error is logged and leaves the coins as they were.
     */
    public final void applyTokenPriceResult(String result) {
        try {
            com.alibaba.fastjson.JSONObject priceObject = JSON.parseObject(result);
            for (CoinInfo coinInfo : floatCoinList) {
                String key = coinInfo.token + "_" + coinInfo.chain;
                if (priceObject.containsKey(key)) {
                    com.alibaba.fastjson.JSONObject coinPrice = priceObject.getJSONObject(key);
                    coinInfo.current_price_usd = coinPrice.getDouble("current_price_usd");
                    coinInfo.price_change = coinPrice.getDouble("price_change");
                    if (coinPrice.containsKey("price_change_v2")) {
                        coinInfo.price_change_v2 = coinPrice.getDouble("price_change_v2");
                        coinInfo.transferPriceChange();
                    }
                }
            }
            refreshDesktopCoinList();
        } catch (Exception e) {
            Log.e("yf", e.getMessage());
        }
    }

    /**
     * Compares every overlay coin with every pushed price by chain and token; if two pushed
     * entries match one coin, the later one wins. A null chain or token in a pushed entry throws,
     * which is caught and logged, leaving the coins matched before it updated.
     */
    public final void applyPushPriceList(ArrayList<PushPriceInfo> pushPrices) {
        try {
            for (CoinInfo coinInfo : floatCoinList) {
                for (PushPriceInfo pushPrice : pushPrices) {
                    if (pushPrice.chain.equals(coinInfo.chain) && pushPrice.token.equals(coinInfo.token)) {
                        coinInfo.current_price_usd = pushPrice.uprice;
                        coinInfo.price_change = pushPrice.price_change;
                    }
                }
            }
            refreshDesktopCoinList();
        } catch (Exception e) {
            Log.e("yf", e.getMessage());
        }
    }

    /**
     * The fragment manager attaches restored tab fragments through this call, so the fields point
     * at them again after recreation.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof HomeFragment) {
            homeFragment = (HomeFragment) fragment;
        } else if (fragment instanceof ZonesFragment) {
            zonesFragment = (ZonesFragment) fragment;
        } else if (fragment instanceof HomeDiscoveryFragment) {
            discoveryFragment = (HomeDiscoveryFragment) fragment;
        } else if (fragment instanceof HomeWalletFragment) {
            walletFragment = (HomeWalletFragment) fragment;
        }
    }

    /**
     * Closes the search page only when its container is visible.
     */
    public void closeHeader() {
        if (secondSearchContainer.getVisibility() == View.VISIBLE) {
            cancelSearch();
        }
    }

    /**
     * walletChainText is kept in a field so that the chain dialog's setChainLabel can update the
     * chain shown in this dialog. Confirm needs a non-empty address; saveWalletInfo returns false
     * for a wallet that is already stored, which shows a message and keeps the dialog open. On
     * success the wallet list dialog opens and this one closes. The width is set after show
     * because the dialog window gets its final attributes then.
     */
    public void showConnectWalletDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_connect_wallet, null);
        walletChainText = view.findViewById(R.id.tv_wallet_chain);
        EditText addressEdit = view.findViewById(R.id.edt_address);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        view.findViewById(R.id.ic_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_wallet_chain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWalletChainDialog();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String addr = addressEdit.getText().toString();
                if (TextUtils.isEmpty(addr)) {
                    Toast.makeText(HomeActivity.this, "Please Enter Address", Toast.LENGTH_SHORT).show();
                    return;
                }
                WalletInfo walletInfo = new WalletInfo();
                walletInfo.chain = walletChainText.getText().toString();
                walletInfo.address = addr;
                boolean canAdd = SharedPreferenceUtils.getInstance(activity).saveWalletInfo(walletInfo);
                if (canAdd) {
                    showWalletAddressDialog();
                    dialog.dismiss();
                } else {
                    Toast.makeText(activity, getString(R.string.cannot_import_same_wallet), Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        // The dialog takes 85% of index 0 of getScreenSize, the same value used as full dialog
        // width elsewhere: 1080 gives 918.
        int width = (int) (HardwareUtils.getScreenSize(this)[0] * 0.85);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = width;
        window.setAttributes(attr);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Back first closes an open search, then lets the zones tab and then the discovery tab consume
     * it. If none does, the task moves to the background and the activity is not finished, so its
     * socket listener and overlay stay in place.
     */
    @Override
    public void onBackPressed() {
        if (secondSearchContainer.getVisibility() == View.VISIBLE && searchFragment != null && searchFragment.isVisible()) {
            cancelSearch();
            return;
        }
        if (zonesFragment != null && zonesFragment.isVisible() && zonesFragment.isNeedBack()) {
            return;
        }
        if (discoveryFragment != null && discoveryFragment.isVisible() && discoveryFragment.handleChainFmBack()) {
            return;
        }
        moveTaskToBack(false);
    }

    public void showMessagePage() {
        startActivity(new Intent(this, NotificationActivity.class));
    }

    /**
     * A new SearchFragment replaces any earlier one in the search container.
     * executePendingTransactions runs the replace at once, so the fragment is in place before its
     * container is made visible.
     */
    public void showSearch() {
        searchFragment = new SearchFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.second_search_content, searchFragment);
        transaction.commitAllowingStateLoss();
        fm.executePendingTransactions();
        secondSearchContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Also works when no search is open: it then only hides the container. The fragment is removed
     * synchronously for the same reason as in showSearch, and the field is cleared so
     * onBackPressed stops treating search as open.
     */
    public void cancelSearch() {
        if (searchFragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(searchFragment);
            transaction.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        secondSearchContainer.setVisibility(View.GONE);
        searchFragment = null;
    }

    /**
     * Lists the stored wallets. checked is the selection inside this dialog, while connected is
     * what the default button saves; the row marked as current is the one whose address and chain
     * equal the app's wallet now.
     */
    public void showWalletAddressDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_wallet_address, null);
        ListView listView = view.findViewById(R.id.lv_wallet_address);
        ArrayList<WalletInfo> walletList = SharedPreferenceUtils.getInstance(activity).getWalletList();
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return walletList.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                WalletInfo walletInfo = walletList.get(position);
                View itemView = LayoutInflater.from(activity).inflate(R.layout.item_manage_wallet_address, null);
                TextView walletChainText = itemView.findViewById(R.id.tv_wallet_address);
                TextView currentWalletText = itemView.findViewById(R.id.tv_wallet_current_flag);
                ImageView checkedIcon = itemView.findViewById(R.id.iv_wallet_status);
                checkedIcon.setImageResource(walletInfo.checked ? R.mipmap.ic_group_checked : R.mipmap.ic_group_normal);
                walletChainText.setText(AveAppUtils.formatTokenAddress(walletInfo.address));
                Drawable icon = getResources().getDrawable(AveAppUtils.getLocalChainIconRes(activity, walletInfo.chain));
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                walletChainText.setCompoundDrawables(icon, null, null, null);
                int currentWalletVisibility = View.GONE;
                // A wallet counts as current only when both address and chain match; the same
                // address on another chain gets no marker.
                if (walletInfo.address.equals(AveAppUtils.getWalletAddress(activity))
                        && walletInfo.chain.equals(AveAppUtils.getWalletChain(activity))) {
                    currentWalletVisibility = View.VISIBLE;
                }
                currentWalletText.setVisibility(currentWalletVisibility);
                return itemView;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row makes it the only checked wallet, with every other row unchecked.
                for (int i = 0; i < walletList.size(); i++) {
                    walletList.get(i).checked = i == position;
                }
                ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
            }
        });
        // The list height is half of index 0 of getScreenSize, the value used as width below: 1080
        // gives 540.
        listView.getLayoutParams().height = HardwareUtils.getScreenSize(this)[0] / 2;
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        view.findViewById(R.id.tv_add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showConnectWalletDialog();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // connected is copied from checked for every wallet, so exactly the wallet
                // selected in this dialog becomes the connected one, then the list is saved and
                // the wallet change handled.
                for (int i = 0; i < walletList.size(); i++) {
                    WalletInfo walletInfo = walletList.get(i);
                    walletInfo.connected = walletInfo.checked;
                }
                SharedPreferenceUtils.getInstance(activity).saveWalletList(walletList);
                dialog.dismiss();
                onWalletAddressChanged();
            }
        });
        view.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal goes through the iterator because removing from the list inside a
                // for-each loop would throw ConcurrentModificationException. Each checked wallet
                // is removed from the list and from preferences, and onWalletAddressChanged runs
                // for each visited wallet marked connected, removed or not.
                Iterator<WalletInfo> iterator = walletList.iterator();
                while (iterator.hasNext()) {
                    WalletInfo walletInfo = iterator.next();
                    if (walletInfo.checked) {
                        iterator.remove();
                        SharedPreferenceUtils.getInstance(activity).deleteWalletInfo(walletInfo);
                    }
                    if (walletInfo.connected) {
                        onWalletAddressChanged();
                    }
                }
                ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
            }
        });
        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        // Clearing the decor padding and setting the width to index 0 of getScreenSize lets this
        // bottom dialog span the screen edge to edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = HardwareUtils.getScreenSize(this)[0];

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(attributes);
    }

    /**
     * With a connected wallet this fetches a token, binds the address, moves trace and paysub to
     * the new address and checks price alert status. The caches, the follow page and the wallet
     * dynamic subscription are refreshed whether or not a wallet is connected.
     */
    public void onWalletAddressChanged() {
        if (AveAppUtils.isWalletConnected(this.activity)) {
            AveHttpUtils.requestAccessToken(this.activity, null);
            bindWalletAddress();
            subscribeSkyEyeMonitorData();
            requestPriceNotifyStatus();
        }
        requestCacheGroups();
        Log.d("wxr", "钱包切换了...");
        AveCacheData.favouriteGroupsLoaded = true;
        AveEventBus.INSTANCE.get("event_follow_page_refresh").post(Unit.INSTANCE);
        FollowAddressHelper.INSTANCE.subscribeWalletDynamicMessage(this.activity);
    }

    /**
     * Tells the server the wallet address now in use; the result is only logged.
     */
    public final void bindWalletAddress() {
        OkHttpClientManager.getInstance().requestByGet(this,
                "/v2/users/bindaddress?address=" + AveAppUtils.getWalletAddress(this),
                new HttpResponseCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        AveLogUtils.printInfo("requestBindAddress onSuccess");
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        AveLogUtils.printInfo("requestBindAddress error");
                    }
                });
    }

    public void showWalletChainDialog() {
        // A flat list of pairs: even indexes hold the short chain name and odd indexes the full
        // name, so 22 strings make 11 rows, and row 0 uses indexes 0 and 1.
        String[] chains = ("Ethereum\n" +
                "Ethereum Mainnet\n" +
                "BSC\n" +
                "Binance Smart Chain\n" +
                "Polygon\n" +
                "Polygon(Matic)\n" +
                "Heco\n" +
                "Huobi ECO Chain\n" +
                "OKC\n" +
                "OKXChain\n" +
                "Tron\n" +
                "Tron\n" +
                "Solana\n" +
                "Solana\n" +
                "Fantom\n" +
                "Fantom\n" +
                "Arbitrum\n" +
                "Arbitrum\n" +
                "Avalanche\n" +
                "Avalanche\n" +
                "Godwoken\n" +
                "Godwoken").split("\n");
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_wallet_chain, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        ListView listView = view.findViewById(R.id.lv_wallet_chain);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // Half the array length, so an odd count would drop the last string.
                return chains.length / 2;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View itemView = LayoutInflater.from(HomeActivity.this).inflate(R.layout.item_dialog_wallet_chain, null);
                // The icon is looked up by the lowercased short name.
                AveAppUtils.loadLocalChain(HomeActivity.this, chains[position * 2].toLowerCase(), (ImageView) itemView.findViewById(R.id.iv_chain_icon));
                ((TextView) itemView.findViewById(R.id.tv_chain_name_brief)).setText(chains[position * 2]);
                ((TextView) itemView.findViewById(R.id.tv_chain_name_full)).setText(chains[position * 2 + 1]);
                return itemView;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The short name of the chosen row becomes the wallet chain in the connect dialog.
                setChainLabel(chains[position * 2]);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = HardwareUtils.getScreenSize(this)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(attributes);
    }

    /**
     * Needs walletChainText from showConnectWalletDialog. The chain icon goes on the left and a
     * down arrow on the right; each drawable needs setBounds, or setCompoundDrawables would draw
     * it with empty bounds.
     */
    public final void setChainLabel(String chainName) {
        walletChainText.setText(chainName);
        Drawable leftDrawable = getResources().getDrawable(AveAppUtils.getLocalChainIconRes(this, chainName));
        leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
        Drawable rightDrawable = getResources().getDrawable(R.mipmap.ic_arrow_down_gray);
        rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
        walletChainText.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
    }

    /**
     * The favourite tab first sets AveDexApplication.instance.loaded to false; onNewIntent sets it
     * to true when a bot trade coin arrives.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == homeMenuId) {
            changeMainMenuPage(homeMenuId);
        } else if (v.getId() == projectMenuId) {
            changeMainMenuPage(projectMenuId);
        } else if (v.getId() == favouriteMenuId) {
            AveDexApplication.instance.loaded = false;
            changeMainMenuPage(favouriteMenuId);
        } else if (v.getId() == checkMenuId) {
            changeMainMenuPage(checkMenuId);
        } else if (v.getId() == moreMenuId) {
            changeMainMenuPage(moreMenuId);
        }
    }

    /**
     * Binds the float price service on every resume, which bindFloatPriceService skips when
     * already bound. With a connected wallet the server decides whether the service requests
     * prices; without one any running requests stop. The host lookup runs on each resume while
     * shouldRequestHost is true.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        bindFloatPriceService();
        if (AveAppUtils.isWalletConnected(this)) {
            requestPriceNotifyStatus();
        } else if (floatPriceBinder != null) {
            floatPriceBinder.stopRequest();
        }
        if (shouldRequestHost) {
            new AveHostUtils(activity, null).requestSingleUsableHost();
        }
    }

    /**
     * Clears isResumed so that taps on the overlay while the app is in the background relaunch
     * this activity.
     */
    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    /**
     * Sends a first activation report keyed by the current wallet address, with the device's
     * brand, model, maker and id. It is skipped with no wallet address, when
     * AveCacheData.txsFilterEnabled is set, or once the custom_ref_code_tag flag is stored. Only a
     * successful response stores that flag, so a failed report is sent again on a later call.
     */
    public final void reportFirstActivation() {
        if (TextUtils.isEmpty(AveCacheData.currentWalletAddress)) {
            return;
        }
        if (AveCacheData.txsFilterEnabled) {
            return;
        }
        if (SharedPreferenceUtils.getInstance(activity).getBoolean("custom_ref_code_tag")) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", AveCacheData.currentWalletAddress);
        params.put("brand", Build.BRAND);
        params.put("model", Build.MODEL);
        params.put("manufacturer", Build.MANUFACTURER);
        params.put("device_id", AveAppUtils.generateDeviceId(this));
        params.put("other", "");
        OkHttpClientManager.getInstance().requestByPost(this,
                "/v2/users/first_activated",
                params,
                new HttpResponseCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        SharedPreferenceUtils.getInstance(activity).saveBoolean("custom_ref_code_tag", true);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                    }
                });
    }

    /**
     * Asks the server whether price alerts are on for the connected wallet: true starts the
     * service's requests with this activity, false stops them. Nothing changes while the service
     * is unbound or the answer is null.
     */
    public final void requestPriceNotifyStatus() {
        if (!AveAppUtils.isWalletConnected(this)) {
            return;
        }
        OkHttpClientManager.getInstance().requestByGet(this,
                "/v2/priceInfo/notify/status?userAddress=" + AveAppUtils.getWalletAddress(this),
                new HttpResponseCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        AveLogUtils.printInfo("requestNotifyInfo response:" + aBoolean);
                        if (floatPriceBinder == null || aBoolean == null) {
                            return;
                        }
                        if (aBoolean) {
                            floatPriceBinder.request(HomeActivity.this);
                        } else {
                            floatPriceBinder.stopRequest();
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        AveLogUtils.printInfo("requestNotifyInfo error");
                    }
                });
    }

    /**
     * Posts the overlay coins as ids of token and chain joined by a hyphen: token t1 on chain c1
     * is sent as "t1-c1". An empty or null list sends nothing, and errors are ignored, so the next
     * timer tick tries again.
     */
    public final void requestTokenPrices() {
        if (floatCoinList != null && !floatCoinList.isEmpty()) {
            ArrayList<String> tokenIds = new ArrayList<>();
            for (CoinInfo coinInfo : floatCoinList) {
                tokenIds.add(coinInfo.token + "-" + coinInfo.chain);
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("token_ids", tokenIds);
            OkHttpClientManager.getInstance().requestByPost(this,
                    "/v1/tokens/price",
                    params,
                    new HttpResponseCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            applyTokenPriceResult(s);
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                        }
                    });
        }
    }

    /**
     * Opens the float settings screen for the given address with request code 2; on RESULT_OK
     * onActivityResult reads the overlay coin list from preferences again.
     */
    @JavascriptInterface
    public void jsCallJava(String address) {
        Intent intent = new Intent(this, FloatSettingsActivity.class);
        intent.putExtra("address", address);
        startActivityForResult(intent, 2);
    }

    /**
     * Cancels the feed poll and hides the overlay, which also stops its price timer, then drops
     * the socket subscriptions and this listener. The service is unbound only while a binder is
     * held. The update launcher and the install listener are released last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (feedPollTimer != null) {
            feedPollTimer.cancel();
        }
        feedPollTimer = null;
        hideDesktop();
        unSubscribeSkyEyeMonitorData();
        unsubscribeHomeHotPrice();
        unsubscribeSignalMonitor();
        WebSocketControl.getInstance().unSubscribeAssetData();
        WebSocketControl.getInstance().removeMessageListener(socketMessageCallback);
        if (floatPriceBinder != null) {
            unbindService(floatServiceConnection);
        }
        mainHandler.removeCallbacksAndMessages(null);
        updateResultLauncher.unregister();
        appUpdateManager.unregisterListener(installStateListener);
    }

    /**
     * Passes every key straight to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The bot trade branch returns early, so a coinInfo or switch_type extra in the same intent is
     * ignored. When the favourite tab is already checked, favouriteFragment has to exist, and the
     * fragment refreshes its bot trade page or its header tabs instead of being recreated.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("select_bot_trade") && intent.getBooleanExtra("select_bot_trade", false)) {
            // Without the coin extra the stored bot trade values stay as they were, and only the
            // tab refresh runs.
            if (intent.hasExtra("bot_trading_coin_info")) {
                botTradingCoinInfo = (CoinInfo) intent.getSerializableExtra("bot_trading_coin_info");
                botTradingSellType = intent.getIntExtra("BOT_TRADING_SELL_TYPE", 0);
                AveDexApplication.instance.loaded = true;
            }
            if (menuRadioGroup.getCheckedRadioButtonId() == favouriteMenuId) {
                if (favouriteFragment.isBotTradePageSelected()) {
                    favouriteFragment.refreshBotTradePage();
                } else {
                    favouriteFragment.refreshHeaderTabLayout();
                }
            } else {
                changeMainMenuPage(favouriteMenuId);
            }
            cancelSearch();
            return;
        }
        // Set by onDesktopCoinClicked when an overlay tap relaunches this activity; the market
        // page opens for that coin.
        if (intent.hasExtra("coinInfo")) {
            CoinInfo coinInfo = (CoinInfo) intent.getSerializableExtra("coinInfo");
            showCoinMarket(coinInfo);
        }
        // performClick goes through onClick and changeMainMenuPage, and switchMainFragment assigns
        // the fragment field at once, so the null checks after each click only fail if the tab
        // could not be created.
        if (intent.hasExtra("switch_type")) {
            String type = intent.getStringExtra("switch_type");
            if ("feed".equals(type)) {
                cancelSearch();
                String feed_id = intent.getStringExtra("feed_id");
                discoveryTabButton.performClick();
                if (discoveryFragment != null) {
                    discoveryFragment.showFeedView(feed_id);
                }
            } else if ("favourite_trade".equals(type)) {
                cancelSearch();
                favouriteTabButton.performClick();
                if (favouriteFragment == null) {
                    return;
                }
                String page_type = intent.getStringExtra("page_type");
                if ("monitor".equals(page_type)) {
                    String monitor_address = intent.getStringExtra("user_address");
                    String monitor_chain = intent.getStringExtra("user_chain");
                    if (TextUtils.isEmpty(monitor_address)) {
                        monitor_address = "";
                    }
                    // The last argument is 1 when a monitor address was given and 0 when it was
                    // empty or missing.
                    favouriteFragment.showMonitor(monitor_address, monitor_chain, !TextUtils.isEmpty(monitor_address) ? 1 : 0);
                } else if ("swap".equals(page_type)) {
                    favouriteFragment.showSwapPage();
                }
            } else if ("market".equals(type)) {
                showMarketTabPage();
            } else if ("signal".equals(type)) {
                discoveryTabButton.performClick();
                if (discoveryFragment == null) {
                    return;
                }
                String chain = intent.getStringExtra("chain");
                discoveryFragment.showSignalPage(chain);
            }
        }
    }

    /**
     * Opens the market tab by clicking its button, so onClick runs the same path as a user tap.
     */
    public void showMarketTabPage() {
        marketTabButton.performClick();
    }

    /**
     * Opens the market tab and then the given chain's page in the zones fragment, when that
     * fragment exists.
     */
    public void showPublicChainPage(String chain) {
        marketTabButton.performClick();
        if (zonesFragment == null) {
            return;
        }
        zonesFragment.showPublicChainPage(chain);
    }

    /**
     * Opens the discovery tab and then its feed view with an empty feed id.
     */
    public void showDiscoveryNewsPage() {
        changeMainMenuPage(checkMenuId);
        discoveryFragment.showFeedView("");
    }

    /**
     * Adds the floating price overlay to the window manager once; a second call while it is shown
     * does nothing. The toggle switches between all coins and one rotating coin, and tapping a
     * coin goes to onDesktopCoinClicked. A lifecycle timer then requests token prices every five
     * seconds, starting at once.
     */
    public void showDesktop() {
        if (desktopView != null) {
            return;
        }
        desktopView = new DesktopPriceView(this);
        ImageView ivToggle = desktopView.findViewById(R.id.iv_toggle);
        ivToggle.setImageResource(isSingleCoinMode ? R.mipmap.ic_arrow_down : R.mipmap.ic_arrow_up);
        ivToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entering single mode restarts the rotation at the first coin; leaving it shows
                // the full list on the next refresh.
                isSingleCoinMode = !isSingleCoinMode;
                if (isSingleCoinMode) {
                    singleCoinIndex = 0;
                }
                ivToggle.setImageResource(isSingleCoinMode ? R.mipmap.ic_arrow_down : R.mipmap.ic_arrow_up);
                refreshDesktopCoinList();
            }
        });
        desktopPriceList = desktopView.findViewById(R.id.lv_coin);
        desktopPriceAdapter = new DesktopPriceListAdapter();
        desktopPriceAdapter.setListener(coin -> HomeActivity.this.onDesktopCoinClicked(coin));
        desktopPriceList.setAdapter(desktopPriceAdapter);
        WindowManager windowManager = getWindowManager();
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        desktopLayoutParams = new WindowManager.LayoutParams();
        desktopLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        desktopLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // From API 26, windows drawn over other apps must use TYPE_APPLICATION_OVERLAY; older
        // versions use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            desktopLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            desktopLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // FLAG_NOT_FOCUSABLE keeps key input with the app below, and FLAG_NOT_TOUCH_MODAL lets
        // touches outside the overlay reach other windows.
        desktopLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        desktopLayoutParams.gravity = Gravity.TOP | Gravity.START;
        desktopLayoutParams.format = PixelFormat.TRANSPARENT;
        // With TOP and START gravity these are the overlay's top-left corner, so it starts at the
        // middle of the screen: a 1080 by 2340 screen places it at 540, 1170.
        desktopLayoutParams.x = screenWidth / 2;
        desktopLayoutParams.y = screenHeight / 2;
        desktopView.setLayoutParams(desktopLayoutParams);
        windowManager.addView(desktopView, desktopLayoutParams);
        refreshDesktopCoinList();
        desktopPriceTimer = new LifeTimer(this);
        LifeTimerTask task = new LifeTimerTask(this) {
            @Override
            public void actualRun() {
                requestTokenPrices();
            }
        };
        task.setInterceptOpp(Lifecycle.Event.ON_DESTROY);
        // Delay 0 and period 5000 ms: a price request now, then one every five seconds until the
        // timer is cancelled.
        desktopPriceTimer.schedule(task, 0, 5000L);
    }

    /**
     * Rebuilds desktopCoins from floatCoinList. In single mode each call shows one coin and moves
     * the index on: with three coins, calls show coins 0, 1 and 2, and the fourth call finds index
     * 3 out of range, resets it to 0 and shows coin 0 again. An empty list shows nothing. The
     * adapter is updated on the main thread, directly or through desktopView.post when called from
     * another thread such as a network callback.
     */
    public final void refreshDesktopCoinList() {
        if (desktopView == null || desktopPriceAdapter == null) {
            return;
        }
        desktopCoins.clear();
        if (isSingleCoinMode) {
            // This check also covers a list that became shorter than the saved index.
            if (singleCoinIndex >= floatCoinList.size()) {
                singleCoinIndex = 0;
            }
            if (!floatCoinList.isEmpty()) {
                desktopCoins.add(floatCoinList.get(singleCoinIndex));
                singleCoinIndex++;
            }
        } else {
            desktopCoins.addAll(floatCoinList);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            desktopPriceAdapter.setData(desktopCoins);
        } else {
            desktopView.post(new Runnable() {
                @Override
                public void run() {
                    desktopPriceAdapter.setData(desktopCoins);
                }
            });
        }
    }

    /**
     * Hands the current desktopCoins to the adapter again without rebuilding the list or moving
     * the rotation.
     */
    public void updateWindowAdapter() {
        if (desktopView != null) {
            if (desktopPriceAdapter != null) {
                desktopPriceAdapter.setData(desktopCoins);
            }
        }
    }

    /**
     * removeViewImmediate takes the overlay off the screen before returning, and the mode is reset
     * so the next showDesktop starts with the full list. The price timer is cancelled even if no
     * overlay was shown.
     */
    public void hideDesktop() {
        if (desktopView != null) {
            getWindowManager().removeViewImmediate(desktopView);
            desktopView = null;
            singleCoinIndex = 0;
            isSingleCoinMode = false;
        }
        if (desktopPriceTimer != null) {
            desktopPriceTimer.cancel();
        }
    }

    /**
     * Only the success callback is attached, so a failed update check is not reported.
     */
    public void requestVersionInfo() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> handleUpdateInfo(appUpdateInfo));
    }

    /**
     * This runs from an async callback, so a finishing or destroyed activity is skipped. The
     * version code is saved before the flow starts, so each version is offered at most once even
     * if declined. For example, stored 0 and available 120 starts the flow and saves 120; the next
     * start with 120 available skips it. The update type passed to isUpdateTypeAllowed and to
     * AppUpdateOptions.newBuilder must stay the same value.
     */
    public final void handleUpdateInfo(AppUpdateInfo appUpdateInfo) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        int updateAvailability = appUpdateInfo.updateAvailability();
        // A developer-triggered update already in progress ends here, and no new flow is started.
        if (updateAvailability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            return;
        }
        boolean updateAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE);
        int availableVersionCode = appUpdateInfo.availableVersionCode();
        int lastVersionCode = SharedPreferenceUtils.getInstance(this).getInt("app_upgrade_version_code", 0);
        if (updateAvailability == UpdateAvailability.UPDATE_AVAILABLE && updateAllowed && lastVersionCode < availableVersionCode) {
            try {
                // The listener is registered before the flow starts so that the DOWNLOADED state
                // is seen and completeUpdate can run.
                appUpdateManager.registerListener(installStateListener);
                SharedPreferenceUtils.getInstance(this).saveInt("app_upgrade_version_code", availableVersionCode);
                AppUpdateOptions updateOptions = AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).setAllowAssetPackDeletion(true).build();
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateResultLauncher, updateOptions);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks a device id and referral code with the server. A correct device id ends handling.
     * Otherwise a correct code is stored in lastWalletAddress and the done dialog shows the
     * reward, while a wrong or missing code shows the code entry dialog; the points value goes to
     * whichever dialog opens. An empty body or a body without is_deviceId_correct shows nothing.
     */
    public void requestInviteCodeState(String deviceId, String inviteCode) {
        String url = String.format("/v3/users/checkDecive?device_id=%s&reg_code=%s", deviceId, inviteCode);
        OkHttpClientManager.getInstance().requestByGet(this,
                url,
                new HttpResponseCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        com.alibaba.fastjson.JSONObject object = JSON.parseObject(s);
                        if (!object.containsKey("is_deviceId_correct")) {
                            return;
                        }
                        boolean isDeviceIdCorrect = object.getBoolean("is_deviceId_correct");
                        if (isDeviceIdCorrect) {
                            return;
                        }
                        String todoPoints = object.getString("self_activated_reword_points");
                        if (object.containsKey("is_regCode_correct") && object.getBoolean("is_regCode_correct")) {
                            AveCacheData.lastWalletAddress = inviteCode;
                            showInputInviteCodeDoneDialog(false, todoPoints);
                        } else {
                            showInputInviteCodeDialog(todoPoints);
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        Log.e("yf", "requestInviteCodeState error");
                    }
                });
    }

    /**
     * Shows the notification settings prompt at most once per twenty-four hours, 24 * 60 * 60 *
     * 1000 = 86,400,000 ms. The time is saved before the dialog opens, so dismissing it also
     * counts: a prompt at time T is skipped on a launch at T plus ten hours.
     */
    public void showOpenNotificationDialog() {
        long lastTime = SharedPreferenceUtils.getInstance(activity).getLong("last_open_notification_showed_time");
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastTime < 24 * 60 * 60 * 1000L) {
            return;
        }
        SharedPreferenceUtils.getInstance(activity).saveLong("last_open_notification_showed_time", currentTime);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_open_notification_settings, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        view.findViewById(R.id.ic_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HardwareUtils.startNotifySettingsPage(activity);
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        int width = (int) (HardwareUtils.getScreenSize(this)[0] * 0.85);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = width;
        window.setAttributes(attr);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Parses the monitor frame into entries and posts one notification per entry.
     */
    public final void showWalletDynamicNotification(String message) {
        ArrayList<WalletDynamicPushInfo> pushInfoList = WalletDynamicPushInfo.fromJson(message);
        showWalletDynamicNotifications(pushInfoList);
    }

    /**
     * The sound plays once per batch, not once per entry. Each entry gets a name, a direction
     * word, an amount and symbols, is written into the shared notificationView and posted with its
     * own tap target. An entry without an alias uses "*" plus the last four characters of
     * maker_address, for example an address ending in 9f3a gives "*9f3a", so that address needs at
     * least four characters.
     */
    public final void showWalletDynamicNotifications(ArrayList<WalletDynamicPushInfo> pushInfoList) {
        if (AveDexApplication.soundPushEnabled) {
            soundManager.playSound();
        }
        for (int i = 0; i < pushInfoList.size(); i++) {
            WalletDynamicPushInfo pushInfo = pushInfoList.get(i);
            String nickname;
            if (AveStringUtils.hasValue(pushInfo.maker_alias)) {
                nickname = pushInfo.maker_alias;
            } else {
                nickname = "*" + pushInfo.maker_address.substring(pushInfo.maker_address.length() - 4);
            }
            String orderType = "";
            String fromPrice = "--";
            String targetPrice = "0";
            String wordWithDirection = "--";
            String tokenSymbol = "--";
            // isRiseRed swaps the two escaped symbol strings between buy and sell, so the marker
            // follows the user's colour setting for rises.
            boolean isBuyRed = AveAppUtils.isRiseRed(this);
            // tx_type 0 is a buy and 1 a sell. Any other value keeps the "--" placeholders, an
            // empty marker and "0" as the amount.
            if (pushInfo.tx_type == 0) {
                // Buy
                wordWithDirection = getString(R.string.bought);
                orderType = isBuyRed ? "\uD83D\uDD34" : "\uD83D\uDFE2";
                fromPrice = pushInfo.from_symbol;
                targetPrice = AveStringUtils.hasValue(pushInfo.from_amount) ? PriceUtil.formatPriceByRate2(Double.parseDouble(pushInfo.from_amount), 2, true, true, true) : "0";
                tokenSymbol = pushInfo.to_symbol;
            } else if (pushInfo.tx_type == 1) {
                // Sell
                wordWithDirection = getString(R.string.sold);
                orderType = isBuyRed ? "\uD83D\uDFE2" : "\uD83D\uDD34";
                fromPrice = pushInfo.to_symbol;
                targetPrice = AveStringUtils.hasValue(pushInfo.to_amount) ? PriceUtil.formatPriceByRate2(Double.parseDouble(pushInfo.to_amount), 2, true, true, true) : "0";
                tokenSymbol = pushInfo.from_symbol;
            }
            // The parts are joined with single spaces, and passing the text through Html.fromHtml
            // resolves any entities and drops any tags before it is written into the shared view.
            String content = Html.fromHtml(String.join(" ", orderType, nickname, wordWithDirection, targetPrice, fromPrice, getString(R.string.on_text), tokenSymbol), Html.FROM_HTML_MODE_LEGACY).toString();
            notificationView.setTextViewText(R.id.tv_notification_content_main, content);
            // The tap target is the token received: the to side for a buy and the from side
            // otherwise, with the symbol chosen above.
            CoinInfo coinInfo = new CoinInfo();
            coinInfo.chain = pushInfo.chain;
            coinInfo.symbol = tokenSymbol;
            if (pushInfo.tx_type == 0) {
                coinInfo.token = pushInfo.to_address;
                coinInfo.logo_url = pushInfo.to_logo;
            } else {
                coinInfo.token = pushInfo.from_address;
                coinInfo.logo_url = pushInfo.from_logo;
            }
            Intent intent = new Intent(this, WhaleTrackingActivity.class);
            intent.putExtra("wallet_name", nickname);
            intent.putExtra("wallet_address", pushInfo.maker_address);
            intent.putExtra("token_info", (Serializable) coinInfo);
            intent.putExtra("from_market", false);
            // A clock-based request code, offset by the entry index, keeps each PendingIntent
            // separate, so FLAG_UPDATE_CURRENT does not overwrite an earlier notification's extras.
            // The cast to int keeps only the low 32 bits.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis() + i, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // On versions below API 26 no notification is posted for the entry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationHelper.INSTANCE.showWalletMonitorNotification(this, "monitor", "Monitoring Alert", content, " ", notificationView, "wallet_dynamic_group", pendingIntent);
            }
        }
    }

    /**
     * The returned intent reopens HomeActivity with FLAG_ACTIVITY_CLEAR_TOP and carries
     * switch_type signal and the chain for the signal branch of onNewIntent.
     */
    public final Intent createSignalIntent(String chain) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("switch_type", "signal");
        intent.putExtra("chain", chain);
        return intent;
    }

    /**
     * Builds a notification for a new trading pair from the msg object of the frame. Solana pairs
     * omit the sniper count. The holder count is shown only when it is non-zero, so the format
     * string and its arguments change together across the four branches. Chinese locales add a
     * count word after each number and use a full-width comma; other locales use ", ". Tapping
     * opens the market page for the token.
     */
    public final void showTradeOpenedNotification(String message) {
        com.alibaba.fastjson.JSONObject messageObject = JSON.parseObject(message);
        SniperMessageInfo messageInfo = messageObject.getObject("msg", SniperMessageInfo.class);
        String sniperPrefix = "";
        boolean isChinese = AveAppUtils.isChinese(activity);
        String personSuffix = "";
        if (isChinese) {
            personSuffix = activity.getString(R.string.person_count);
        }
        String personPrefix;
        if (isChinese) {
            personPrefix = "，";
        } else {
            personPrefix = ", ";
        }
        boolean isSolChain = messageInfo.chain.equals("solana");
        if (!isSolChain) {
            sniperPrefix = getString(R.string.sniper) + " %d " + personSuffix + personPrefix;
        }
        String holderPrefix = getString(R.string.holders_info) + " %d " + personSuffix + personPrefix;
        String rusherPrefix = getString(R.string.rush) + " %d " + personSuffix + personPrefix;
        String poolPrefix = getString(R.string.pool_info) + " %s ";
        String detail;
        if (messageInfo.holders == 0) {
            if (isSolChain) {
                detail = String.format(rusherPrefix + poolPrefix,
                        messageInfo.rusher_tx_count,
                        PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(messageInfo.liquidity, 2));
            } else {
                detail = String.format(sniperPrefix + rusherPrefix + poolPrefix,
                        messageInfo.sniper_tx_count,
                        messageInfo.rusher_tx_count,
                        PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(messageInfo.liquidity, 2));
            }
        } else {
            // holders
            if (isSolChain) {
                detail = String.format(holderPrefix + rusherPrefix + poolPrefix,
                        messageInfo.holders,
                        messageInfo.rusher_tx_count,
                        PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(messageInfo.liquidity, 2));
            } else {
                detail = String.format(sniperPrefix + holderPrefix + rusherPrefix + poolPrefix,
                        messageInfo.sniper_tx_count,
                        messageInfo.holders,
                        messageInfo.rusher_tx_count,
                        PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(messageInfo.liquidity, 2));
            }
        }
        String content = detail;
        int len = messageInfo.token.length();
        // A token is shortened to its first and last four characters: "abcdefghijkl" gives
        // "abcd...ijkl". substring needs at least four characters.
        String tokenSymbol = messageInfo.token.substring(0, 4) + "..." + messageInfo.token.substring(len - 4);
        // The symbol is used when present, otherwise the shortened token.
        String title = String.format("%s " + activity.getString(R.string.trade_opened), !messageInfo.symbol.isEmpty() ? messageInfo.symbol : tokenSymbol);
        String channelName = activity.getString(R.string.trade_opened);
        Intent intent = buildMarketIntent(messageInfo);
        NotificationHelper.INSTANCE.showNotification(activity, "trade_opened", channelName, "", title, content, intent);
    }

    /**
     * The CoinInfo carries only token, symbol and chain, enough for MarketActivity to open the
     * pair.
     */
    public final Intent buildMarketIntent(SniperMessageInfo messageInfo) {
        CoinInfo coinInfo = new CoinInfo();
        coinInfo.token = messageInfo.token;
        coinInfo.symbol = messageInfo.symbol;
        coinInfo.chain = messageInfo.chain;
        Intent marketIntent = new Intent(activity, MarketActivity.class);
        marketIntent.putExtra("coinInfo", (Serializable) coinInfo);
        return marketIntent;
    }

    /**
     * With an empty chain every chain in the comma-separated key_public_chain list is checked:
     * chains whose switch is on are subscribed with their filters, the rest are unsubscribed. With
     * a chain given, that chain is subscribed without checking its switch. For "c1,c2" the
     * switches are read under sniper_notification_switch_for_c1 and
     * sniper_notification_switch_for_c2.
     */
    public void subscribeSniperMessage(String chain) {
        SharedPreferenceUtils util = SharedPreferenceUtils.getInstance(activity);
        if (TextUtils.isEmpty(chain)) {
            String[] chains = SharedPreferenceUtils.getInstance(activity).getString("key_public_chain").split(",");
            for (String chainGroupName : chains) {
                boolean switchKey = util.getBoolean(generateSniperNotificationSwitchKeyByChain(chainGroupName), false);
                if (switchKey) {
                    subscribeOpenTrade(chainGroupName);
                } else {
                    unsubscribeSniperMessage(chainGroupName);
                }
            }
        } else {
            subscribeOpenTrade(chain);
        }
    }

    /**
     * The preference key of a chain's sniper switch; the settings that write the switch have to
     * build the same key.
     */
    public static String generateSniperNotificationSwitchKeyByChain(String chainKey) {
        return "sniper_notification_switch_for_" + chainKey;
    }

    /**
     * The stored filter bounds are sent with the subscription, read under the keys the sniper list
     * saves them with (its own set for solana). Unset maxima default to 0, and unset minima default
     * to the middle option of each list: 100 holders, 50 rushers and a pool of 100.
     */
    public final void subscribeOpenTrade(String chain) {
        SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance(activity);
        // The suffix is matched ignoring case: "Solana" and "solana" both read the _solana keys,
        // and any other chain reads the keys without a suffix.
        String keySuffix = "solana".equalsIgnoreCase(chain) ? "_solana" : "";
        long holdersMax = sharedPreferenceUtils.getLong("key_sniper_holders_max" + keySuffix, 0L);
        long holdersMin = sharedPreferenceUtils.getLong("key_sniper_holders_min" + keySuffix, minHolderCounts[1]);
        long snipersMax = sharedPreferenceUtils.getLong("key_sniper_rush_max" + keySuffix, 0L);
        long snipersMin = sharedPreferenceUtils.getLong("key_sniper_rush_min" + keySuffix, rushCountValues[1]);
        long poolSizeMax = sharedPreferenceUtils.getLong("key_sniper_pool_size_max" + keySuffix, 0L);
        long poolSizeMin = sharedPreferenceUtils.getLong("key_sniper_pool_size_min" + keySuffix, poolSizeValues[1]);
        // The bounds go in the order holders max, holders min, rushers max, rushers min, pool max
        // and pool min.
        WebSocketControl.getInstance().subscribe("open_trade", chain, holdersMax, holdersMin, snipersMax, snipersMin, poolSizeMax, poolSizeMin);
    }

    /**
     * Unsubscribes one chain's open_trade topic.
     */
    public void unsubscribeSniperMessage(String chain) {
        WebSocketControl.getInstance().unSubscribe("open_trade", chain);
    }

    /**
     * Unsubscribes the public signal topic; onDestroy calls it.
     */
    public final void unsubscribeSignalMonitor() {
        WebSocketControl.getInstance().unSubscribe("signalsv2_public_monitor");
    }

    /**
     * Unsubscribing first lets a changed key_signal_push_chain replace the old subscription
     * instead of being added to it. The chain falls back to "solana" when none is stored.
     */
    public void subscribeSignal() {
        WebSocketControl.getInstance().unSubscribe("signalsv2_public_monitor");
        WebSocketControl.getInstance().subscribe("signalsv2_public_monitor",
                SharedPreferenceUtils.getInstance(activity).getStringOrDefault("key_signal_push_chain", "solana"));
    }

    /**
     * Only the home tab may subscribe pushed prices; calls from any other tab do nothing.
     */
    public void subscribeHomeHotPrice(List<String> tokenList) {
        if (currentMainMenu != homeMenuId) {
            return;
        }
        WebSocketControl.getInstance().subscribe("pricev2", tokenList);
    }

    /**
     * Unsubscribes the home price topic; onDestroy calls it.
     */
    public void unsubscribeHomeHotPrice() {
        WebSocketControl.getInstance().unSubscribe("pricev2");
    }

    /**
     * Only runs while the overlay is shown. An empty coin list drops the subscription; otherwise
     * each coin is sent as token and chain joined by a hyphen.
     */
    public void subscribePriceChange() {
        if (desktopView == null) {
            return;
        }
        if (floatCoinList.isEmpty()) {
            unSubscribePriceChange();
            return;
        }
        ArrayList<String> tokenIds = new ArrayList<>();
        for (CoinInfo coinInfo : floatCoinList) {
            tokenIds.add(coinInfo.token + "-" + coinInfo.chain);
        }
        WebSocketControl.getInstance().subscribe("price", "floatWindow", tokenIds);
    }

    /**
     * Drops the overlay price subscription.
     */
    public void unSubscribePriceChange() {
        WebSocketControl.getInstance().unSubscribe("price", "floatWindow");
    }

    /**
     * Moves trace and paysub to the wallet address now in use. When an earlier address exists and
     * differs, its topics are unsubscribed first: A to B unsubscribes A and subscribes B, while A
     * to A subscribes A again with no unsubscribe. The field is updated even when the new address
     * is empty; then nothing is subscribed, and onMessage drops every trace and paysub frame
     * because no address equals it.
     */
    public void subscribeSkyEyeMonitorData() {
        String address = AveAppUtils.getWalletAddress(activity);
        if (!TextUtils.isEmpty(subscribedWalletAddress) && !TextUtils.equals(address, subscribedWalletAddress)) {
            unSubscribeSkyEyeMonitorData();
        }
        subscribedWalletAddress = address;
        if (TextUtils.isEmpty(address)) {
            return;
        }
        WebSocketControl.getInstance().subscribe("trace", subscribedWalletAddress);
        WebSocketControl.getInstance().subscribe("paysub", subscribedWalletAddress);
    }

    /**
     * Needs the address the topics were subscribed under, so it has to run before
     * subscribedWalletAddress changes.
     */
    public void unSubscribeSkyEyeMonitorData() {
        if (TextUtils.isEmpty(subscribedWalletAddress)) {
            return;
        }
        WebSocketControl.getInstance().unSubscribe("trace", subscribedWalletAddress);
        WebSocketControl.getInstance().unSubscribe("paysub", subscribedWalletAddress);
    }


    /**
     * Opens the market page for the coin through openMarketPage.
     */
    public void showCoinMarket(CoinInfo coinInfo) {
        AveAppUtils.openMarketPage(this, coinInfo);
    }

    /**
     * Opens the discovery tab, then its DApp page.
     */
    public void showDAppPage() {
        discoveryTabButton.performClick();
        if (discoveryFragment != null) {
            discoveryFragment.showDAppPage();
        }
    }

    /**
     * Opens the discovery tab, then its BRC-20 page.
     */
    public void showBrc20Page() {
        discoveryTabButton.performClick();
        if (discoveryFragment != null) {
            discoveryFragment.showBrc20Page();
        }
    }

    /**
     * Binding again while a binder is held would register floatServiceConnection twice, so the
     * held binder ends the call. BIND_AUTO_CREATE starts the service if needed; floatPriceBinder
     * is set later in onServiceConnected.
     */
    public final void bindFloatPriceService() {
        if (floatPriceBinder != null) {
            return;
        }
        Intent intent = new Intent(this, FloatPriceService.class);
        bindService(intent, floatServiceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Opens the wallet list with back_to_invite_page false.
     */
    public void gotoWalletListPage() {
        gotoWalletListPage(false);
    }

    /**
     * Request code 5 makes onActivityResult handle the wallet change, and the flag comes back in
     * the result to decide whether the invite code page opens.
     */
    public void gotoWalletListPage(boolean shouldBackToInviteCodePage) {
        Intent intent = new Intent(activity, WalletListActivity.class);
        intent.putExtra("back_to_invite_page", shouldBackToInviteCodePage);
        startActivityForResult(intent, 5);
        overridePendingTransition(R.anim.activity_open_like_dialog, R.anim.activity_keep_no_animation);
    }

    /**
     * Polls the feed notice every thirty seconds, starting at once. onDestroy cancels the timer.
     */
    public final void startFeedPolling() {
        feedPollTimer = new LifeTimer(this);
        LifeTimerTask task = new LifeTimerTask(this) {
            @Override
            public void actualRun() {
                requestFeedNotice();
            }
        };
        feedPollTimer.schedule(task, 0, 30 * 1000L);
    }

    /**
     * Asks for up to three feed notices newer than the stored feed_new_time, in Chinese or English
     * by locale. Turning feed pushes off stops the request but not the timer, and non-empty
     * results go to parseFeedNotification.
     */
    public final void requestFeedNotice() {
        boolean pushOpen = SharedPreferenceUtils.getInstance(activity).getBoolean("feed_push_switch", true);
        if (!pushOpen) {
            return;
        }
        long feedLastTime = SharedPreferenceUtils.getInstance(activity).getLong("feed_new_time");
        String headLang = AveAppUtils.isChinese(this) ? "zh" : "en";
        String mainUrl = String.format("/v2/discover/newsNotice?lastTime=%d&pageSize=%d&lang=%s", feedLastTime, 3, headLang);
        OkHttpClientManager.getInstance().requestByGet(this,
                mainUrl,
                new HttpResponseCallback<FeedInfo>() {
                    @Override
                    public void onSuccess(FeedInfo feedInfo) {
                        if (feedInfo != null && feedInfo.list != null && !feedInfo.list.isEmpty()) {
                            NotificationHelper.INSTANCE.parseFeedNotification(activity, feedInfo.list);
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                    }
                });
    }

    /**
     * Returns the pending bot trade coin and clears it, so a second call returns null.
     */
    public CoinInfo getBotTradingCoinInfo() {
        CoinInfo result = botTradingCoinInfo;
        botTradingCoinInfo = null;
        return result;
    }

    /**
     * Returns the pending sell type and resets it to 0, the value that hasBotTradingSellType
     * treats as none.
     */
    public int getBotTradingSellType() {
        int result = botTradingSellType;
        botTradingSellType = 0;
        return result;
    }

    public boolean hasBotTradingCoinInfo() {
        return botTradingCoinInfo != null;
    }

    public boolean hasBotTradingSellType() {
        return botTradingSellType > 0;
    }

    /**
     * Results other than RESULT_OK are ignored. Code 2 reads the overlay coin list from
     * preferences again, code 4 opens the returned coin's market page, and code 5 handles a wallet
     * change and its follow-up dialogs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 2) {
            floatCoinList = SharedPreferenceUtils.getInstance(this).getFloatCoinList();
        } else if (requestCode == 4) {
            CoinInfo coinInfo = (CoinInfo) data.getSerializableExtra("coinInfo");
            showCoinMarket(coinInfo);
        } else if (requestCode == 5) {
            onWalletAddressChanged();
            // The invite code page opens again only if the flag came back and the new wallet is
            // not an observe wallet.
            if (data.getBooleanExtra("back_to_invite_page", false)) {
                if (!WalletConfig.isObserveWallet(AveAppUtils.getAppWalletInfo(activity))) {
                    AveAppUtils.openInviteCodePage(activity);
                }
            }
            if (data.hasExtra("tip_type")) {
                int tipType = data.getIntExtra("tip_type", -1);
                // A success dialog is shown for a positive tip type, except for bot wallets.
                if (tipType > 0 && !WalletConfig.isBotWallet(activity)) {
                    AveDialogUtils.showWalletSuccessDialog(activity, tipType);
                }
            }
        }
    }

    /**
     * When the app is in the background, a tap relaunches HomeActivity with CLEAR_TOP and the coin
     * as the coinInfo extra, which onNewIntent turns into the market page. While resumed, the
     * market page opens directly.
     */
    public final void onDesktopCoinClicked(CoinInfo coin) {
        String key = coin.token;
        if (!isResumed) {
            Log.e("yf", "start invoked");
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("coinInfo", (Serializable) coin);
            startActivity(intent);
        } else {
            showCoinMarket(coin);
        }
    }

    /**
     * Keeps floatPriceBinder in step with the service. On connect it asks the server at once
     * whether price alerts should run, since the onResume check may have run before the binder
     * existed.
     */
    public final ServiceConnection floatServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            floatPriceBinder = (FloatPriceService.FloatPriceBinder) service;
            requestPriceNotifyStatus();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            floatPriceBinder = null;
        }
    };
    /**
     * Shows the reward points and a referral code field. An empty code shows a message and keeps
     * the dialog open; otherwise the code is stored in AveCacheData.lastWalletAddress and the done
     * dialog opens with isByInput true.
     */
    public void showInputInviteCodeDialog(String points) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_input_invite_code, null);
        ((TextView) view.findViewById(R.id.tv_points)).setText(points + getString(R.string.integral));
        EditText editText = view.findViewById(R.id.edt_invite_code);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = editText.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(HomeActivity.this, R.string.fill_invitee_referral_id, Toast.LENGTH_SHORT).show();
                } else {
                    AveCacheData.lastWalletAddress = code;
                    showInputInviteCodeDoneDialog(true, points);
                    dialog.dismiss();
                }
            }
        });
        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        int width = (int) (HardwareUtils.getScreenSize(this)[0] * 0.85);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = width;
        window.setAttributes(attr);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * From the server path (isByInput false) the title and content change to the new user reward,
     * with the code and points coloured. The spans start at fixed character positions of the
     * formatted text, different for English and other locales, and grow by the code and points
     * lengths, so a change to the reward content string has to change these numbers too. Confirm
     * opens the wallet list with back_to_invite_page true.
     */
    public void showInputInviteCodeDoneDialog(boolean isByInput, String points) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_input_invite_code_done, null);
        if (!isByInput) {
            ((TextView) view.findViewById(R.id.tv_reward_title)).setText(R.string.new_user_reward);
            SpannableString txt = new SpannableString(String.format(getString(R.string.new_user_reward_content), AveCacheData.lastWalletAddress, points));
            if (AveAppUtils.isEnglishConfig(activity)) {
                txt.setSpan(new ForegroundColorSpan(getColor(R.color.colorAccent)), 65, 65 + AveCacheData.lastWalletAddress.length(), Spanned.SPAN_MARK_MARK);
                txt.setSpan(new ForegroundColorSpan(getColor(R.color.colorAccent)), 99 + AveCacheData.lastWalletAddress.length(), 99 + AveCacheData.lastWalletAddress.length() + points.length(), Spanned.SPAN_MARK_MARK);
            } else {
                txt.setSpan(new ForegroundColorSpan(getColor(R.color.colorAccent)), 10, 10 + AveCacheData.lastWalletAddress.length(), Spanned.SPAN_MARK_MARK);
                txt.setSpan(new ForegroundColorSpan(getColor(R.color.colorAccent)), 20 + AveCacheData.lastWalletAddress.length(), 20 + AveCacheData.lastWalletAddress.length() + points.length(), Spanned.SPAN_MARK_MARK);
            }
            ((TextView) view.findViewById(R.id.tv_reward_content)).setText(txt);
        }
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoWalletListPage(true);
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        int width = (int) (HardwareUtils.getScreenSize(this)[0] * 0.85);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = width;
        window.setAttributes(attr);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Creates the wallet connect float view on first use and shows it.
     */
    public void showWalletConnectFloatView() {
        if (walletConnectFloatView == null) {
            walletConnectFloatView = new WalletConnectFloatView(this, R.mipmap.ic_wallet_connect);
        }
        walletConnectFloatView.show();
    }

    /**
     * Hides the float view if it was ever created.
     */
    public void hideWalletConnectFloatView() {
        if (walletConnectFloatView != null) {
            walletConnectFloatView.hide();
        }
    }

    /**
     * Passes the refresh switch to the favourite tab when it exists.
     */
    public void setRefreshEnable(boolean enable) {
        if (favouriteFragment != null) {
            favouriteFragment.isRefreshEnable(enable);
        }
    }

    /**
     * Only URIs with host "home" are handled. The index query parameter picks the tab, and
     * subIndex goes to the tab fragment when it implements ISwitchTab. index=market with
     * subIndex=2 opens the market tab and passes "2" to zonesFragment. A URI without a host throws
     * inside the try and is ignored, like any other error.
     */
    public void routePage(String pageUrl) {
        try {
            Uri pageUri = Uri.parse(pageUrl);
            String host = pageUri.getHost();
            if (!host.equals("home")) {
                return;
            }
            String page = pageUri.getQueryParameter("index");
            String sub = pageUri.getQueryParameter("subIndex");
            int result = menuIdForPage(page);
            if (result == -1) {
                return;
            }
            changeMainMenuPage(result);
            // switchMainFragment assigns the fragment field before the transaction commits, so the
            // fragment is found here even on the first visit to the tab.
            Fragment fragment = fragmentForMenu(result);
            if (fragment instanceof ISwitchTab) {
                ISwitchTab switchTab = (ISwitchTab) fragment;
                switchTab.switchSubTab(sub);
            }
        } catch (Throwable err) {
            err.printStackTrace();
        }
    }

    /**
     * Maps route names to menu ids; an unknown or null name gives -1, which routePage ignores.
     */
    public final int menuIdForPage(String page) {
        if ("home".equals(page)) {
            return homeMenuId;
        } else if ("market".equals(page)) {
            return projectMenuId;
        } else if ("trades".equals(page)) {
            return favouriteMenuId;
        } else if ("smarter".equals(page)) {
            return checkMenuId;
        } else if ("wallet".equals(page)) {
            return moreMenuId;
        } else {
            return -1;
        }
    }

    /**
     * Returns the fragment field for a menu id, which is null before that tab is first shown.
     */
    public final Fragment fragmentForMenu(int menuId) {
        if (menuId == homeMenuId) {
            return homeFragment;
        } else if (menuId == projectMenuId) {
            return zonesFragment;
        } else if (menuId == favouriteMenuId) {
            return favouriteFragment;
        } else if (menuId == checkMenuId) {
            return discoveryFragment;
        } else if (menuId == moreMenuId) {
            return walletFragment;
        }
        return null;
    }
}
