package ai.ave.platform;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ai.ave.platform.service.FloatPriceService;
import ai.ave.platform.ui.SelectAppThemeActivity;
import ai.ave.platform.ui.WelcomeActivity;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveWalletUtils;
import ai.ave.platform.util.SharedPreferenceUtils;
import stub.server.StubServer;

/** Runs the app as its launcher does, against the stand-in server, and reads what its screens show. */
final class AppTestSupport {
    private AppTestSupport() {}

    /** Starts the stand-in server once and points this JVM's HTTP(S) and WebSocket traffic at it. */
    static StubServer server() {
        if (Boolean.getBoolean("app.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        StubServer.start();
        StubServer.installAsProxy();
        // a device's runtime registers its key store provider at start
        stub.keystore.AndroidKeyStoreProvider.install();
        return StubServer.get();
    }

    /**
     * Runs the main looper, moving its clock on with the real one (timers fire), and lets the network threads
     * answer, until the condition holds or the time is up.
     */
    static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /**
     * Each test's Application is a fresh install, but SharedPreferenceUtils keeps the first Application's
     * preferences in a static for the whole JVM: it is let go, and the start-up reads of AveDexApplication.onCreate
     * that depend on it are made again on the fresh preferences.
     */
    static void freshInstall() {
        SharedPreferenceUtils.instance = null;
        AveDexApplication app = (AveDexApplication) RuntimeEnvironment.getApplication();
        AveAppUtils.initFirstLocalLanguage(app);
        SelectAppThemeActivity.switchUiTheme(app);
        AveDexApplication.soundPushEnabled = SharedPreferenceUtils.getInstance(app).getBoolean("key_dynamic_push_notification_sound_enabled");
        app.riseRedSwitch = SharedPreferenceUtils.getInstance(app).getBoolean("key_rise_red_switch");
    }

    /** Launches WelcomeActivity as the launcher does (on a fresh install) and waits for the activity it starts. */
    static Intent launch(long timeoutMillis) {
        freshInstall();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        org.robolectric.android.controller.ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMillis);
        // the system destroys the splash screen once it has finished, which Robolectric leaves to the test (a finished
        // but living one stays among the app's open screens, and a language change would recreate it and open Home again)
        if (welcome.get().isFinishing()) welcome.pause().stop().destroy();
        return started[0];
    }

    /**
     * Does for the app's bound service what the system does on bindService(BIND_AUTO_CREATE), which Robolectric
     * leaves to the test: creates FloatPriceService and hands its binder to whoever binds it.
     */
    static void provideBoundServices() {
        FloatPriceService service = Robolectric.buildService(FloatPriceService.class).create().get();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FloatPriceService.class), service.onBind(new Intent()));
    }

    /**
     * Does what the system does for a network callback (which Robolectric leaves to the test): reports the active
     * network, validated Wi-Fi with internet, to the callbacks the app has registered.
     */
    private static void reportNetwork() {
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.Network network = cm.getActiveNetwork();
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(cm).setNetworkCapabilities(network, caps);
        for (android.net.ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, caps);
        }
    }

    /** Launches the app and opens the Home screen it leads to. */
    static HomeActivity launchHome() {
        Intent home = launch(30_000);
        if (home == null || !HomeActivity.class.getName().equals(home.getComponent().getClassName())) {
            throw new AssertionError("the launcher did not open HomeActivity: " + home);
        }
        provideBoundServices();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        reportNetwork();
        return activity;
    }

    /** Runs the main looper until the app's HTTP requests have all been answered (a later answer may rebind a list). */
    static void awaitAnswers() {
        idleUntil(() -> ai.ave.platform.http.OkHttpClientManager.defaultClient.dispatcher().runningCallsCount() == 0, 10_000);
    }

    /** Stores a watch-only wallet for the address and makes it the current one, as adding a watched wallet does. */
    static void watchWallet(String address, String chain) {
        AveWalletInfo wallet = new AveWalletInfo();
        wallet.name = "Watched";
        wallet.address = address;
        wallet.chainDefault = chain;
        AveWalletUtils.addWalletInfo(wallet, 0);
        AveAppUtils.switchWalletInfo(RuntimeEnvironment.getApplication(), AveCacheData.walletList.size() - 1);
    }

    /** The texts of the visible text views under the root, in layout order. */
    static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * The words of the view with this id under root as the user sees them: "" unless it is shown, laid out wider and
     * taller than 0 px, and a text view with words.
     */
    static String wordsShown(View root, int id) {
        View v = root.findViewById(id);
        if (v == null) throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        idleUntil(() -> v.isShown() && v.getWidth() > 0 && v.getHeight() > 0, 2_000);
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0 || !(v instanceof TextView)) return "";
        return ((TextView) v).getText().toString().trim();
    }

    /** Draws the activity's window into a PNG file. */
    static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
