/*
 * Reports whether any activity of the app is started by counting start and stop callbacks, posting
 * FOREGROUND when the count rises to one and BACKGROUND when it falls to zero. register must be
 * called with the Application before anything is posted.
 */
package ai.ave.platform.util.timer

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData

object AppLifeHelper : Application.ActivityLifecycleCallbacks {

    private var startedCount = 0
    /**
     * Set by a stop that is part of a configuration change and cleared by the next start, so a
     * rotation (count 1 to 0 to 1) posts neither BACKGROUND nor FOREGROUND.
     */
    private var isChangingConfig = false
    private val appStateLiveData = MutableLiveData<AppState>()

    val appState: MutableLiveData<AppState>
        get() = appStateLiveData

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1 && !isChangingConfig) { // 处于前台
            appStateLiveData.value = AppState.FOREGROUND
        }
        isChangingConfig = false
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        isChangingConfig = activity.isChangingConfigurations
        if (startedCount == 0 && !isChangingConfig) { // 处于后台
            appStateLiveData.value = AppState.BACKGROUND
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }


    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
    }

    enum class AppState {
        FOREGROUND, BACKGROUND
    }
}
