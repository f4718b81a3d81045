// Stand-in for Scarlet's LifecycleRegistry and combined lifecycles (see com/tinder/scarlet/Scarlet.kt).
package com.tinder.scarlet.lifecycle

import com.tinder.scarlet.Emitter
import com.tinder.scarlet.Lifecycle
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/** A lifecycle set by hand: its last state goes to each new subscriber. */
open class LifecycleRegistry(private val throttleTimeoutMillis: Long = 0L) : Lifecycle {
    private val states = Emitter<Lifecycle.State>(replayLast = true)

    fun onNext(state: Lifecycle.State) {
        if (states.last != state) states.emit(state)
    }

    override fun subscribe(s: Subscriber<in Lifecycle.State>) = states.subscribe(s)

    override fun combineWith(vararg others: Lifecycle): Lifecycle {
        val all = listOf<Lifecycle>(this) + others
        val latest = arrayOfNulls<Lifecycle.State>(all.size)
        val combined = LifecycleRegistry()
        all.forEachIndexed { i, lifecycle ->
            lifecycle.subscribe(object : Subscriber<Lifecycle.State> {
                override fun onSubscribe(s: Subscription) = s.request(Long.MAX_VALUE)
                override fun onNext(state: Lifecycle.State) {
                    synchronized(latest) {
                        latest[i] = state
                        if (latest.all { it != null }) {
                            // started when every part is; else the first part's state that is not
                            combined.onNext(latest.firstOrNull { it != Lifecycle.State.Started } ?: Lifecycle.State.Started)
                        }
                    }
                }
                override fun onError(t: Throwable) {}
                override fun onComplete() {}
            })
        }
        return combined
    }
}
