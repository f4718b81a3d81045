// Stand-in for Scarlet's lifecycle-android (see com/tinder/scarlet/Scarlet.kt): the application is in the foreground
// while one of its activities is started; the client is set up from a screen, so it starts in the foreground.
package com.tinder.scarlet.lifecycle.android

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.ShutdownReason
import com.tinder.scarlet.lifecycle.LifecycleRegistry

object AndroidLifecycle {
    @JvmStatic
    @JvmOverloads
    fun ofApplicationForeground(application: Application, throttleTimeoutMillis: Long = 1000L): Lifecycle {
        val registry = LifecycleRegistry(throttleTimeoutMillis)
        registry.onNext(Lifecycle.State.Started)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            private var started = 0

            override fun onActivityStarted(activity: Activity) {
                started++
                registry.onNext(Lifecycle.State.Started)
            }

            override fun onActivityStopped(activity: Activity) {
                started = maxOf(0, started - 1)
                if (started == 0) registry.onNext(Lifecycle.State.Stopped.WithReason(ShutdownReason(1000, "App is paused")))
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        return registry
    }
}
