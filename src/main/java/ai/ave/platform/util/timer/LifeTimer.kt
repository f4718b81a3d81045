/*
 * A java.util.Timer tied to a LifecycleOwner: it observes the owner from construction and cancels
 * itself on ON_DESTROY.
 */
package ai.ave.platform.util.timer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Timer

class LifeTimer(private val lifecycleOwner: LifecycleOwner) : Timer(), LifecycleEventObserver {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Also removes the observer, so after a manual cancel a later destroy event no longer calls
     * cancel again.
     */
    override fun cancel() {
        super.cancel()
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                cancel()
            }
            else -> {
            }
        }
    }
}
