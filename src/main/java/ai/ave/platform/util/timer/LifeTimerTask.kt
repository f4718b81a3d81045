/*
 * A TimerTask that keeps its schedule but skips actualRun while the owner is between interceptOpp
 * and the next ON_RESUME, or while isCanExecute is false, and cancels itself on ON_DESTROY.
 */
package ai.ave.platform.util.timer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.TimerTask

abstract class LifeTimerTask(val lifecycleOwner: LifecycleOwner) : TimerTask(), LifecycleEventObserver {

    private var resumed: Boolean = true
    /**
     * Checked after ON_RESUME and before ON_DESTROY, so setting it to ON_RESUME never suspends and
     * setting it to ON_DESTROY suspends instead of cancelling.
     */
    var interceptOpp = Lifecycle.Event.ON_PAUSE
    var isCanExecute = true

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun cancel(): Boolean {
        lifecycleOwner.lifecycle.removeObserver(this)
        return super.cancel()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when {
            event == Lifecycle.Event.ON_RESUME -> {
                resumed = true
            }
            event == interceptOpp -> {
                resumed = false
            }
            event == Lifecycle.Event.ON_DESTROY -> {
                cancel()
            }
        }
    }

    override fun run() {
        if (!resumed || !isCanExecute) return
        actualRun()
    }

    abstract fun actualRun()
}
