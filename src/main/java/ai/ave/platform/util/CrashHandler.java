/*
 * Installs itself, through the shared defaultInstance, as the process-wide handler for uncaught
 * exceptions. init must run first: it keeps whatever handler was installed before, and every crash
 * is passed on to that handler. Only when no earlier handler exists is the throwable logged, the
 * thread paused for two seconds and the process ended.
 */
package ai.ave.platform.util;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String crashDirectory = Environment.DIRECTORY_DOWNLOADS + "/crash/";
    public static CrashHandler defaultInstance = new CrashHandler();
    public Context context;
    public Thread.UncaughtExceptionHandler defaultHandler;
    public Map extraInfo = new HashMap<>();
    public DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    public static CrashHandler getInstance() {
        return defaultInstance;
    }

    // Initialize CrashHandler
    public void init(Context context) {
        this.context = context;
        // Read before replacing it, so the earlier handler still runs for every crash.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    // When a crash occurs
    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            LogFileUtil.INSTANCE.printLog("crash", throwable);
            try {
                // An interruption during the two-second pause is ignored; the process is ended
                // either way.
                Thread.sleep(2000);
            } catch (Exception e) {
            }

            exitProcess();
        }
    }

    public final void exitProcess() {
        // Kills this process by its own pid, then calls System.exit with status 0.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
