package ai.ave.platform;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.server.StubServer;

/**
 * The start: the launcher activity picks the host, gets a token, and opens HomeActivity, whose Home tab
 * shows the stand-in server's tokens; a price pushed over the WebSocket changes the shown price. It prints what
 * the screen shows and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static final String ETH = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee-eth";
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTestSupport.server();
    }

    @Test
    public void launcherReachesHomeAndShowsPushedPrice() throws Exception {
        HomeActivity activity = AppTestSupport.launchHome();
        View screen = activity.getWindow().getDecorView();
        assertTrue("Home shows no primary token price from the server",
                AppTestSupport.idleUntil(() -> AppTestSupport.visibleTexts(screen).contains("$3,150"), 20_000));
        System.out.println("Home screen shows: " + AppTestSupport.visibleTexts(screen));
        System.out.println("screenshot: " + AppTestSupport.screenshot(activity, "home.png"));

        server.tick(ETH, 3321.5);
        assertTrue("the pushed price did not reach the Home tab",
                AppTestSupport.idleUntil(() -> AppTestSupport.visibleTexts(screen).contains("$3,321.5"), 20_000));
        List<String> after = AppTestSupport.visibleTexts(screen);
        System.out.println("after a price push the Home screen shows: " + after);
    }
}
