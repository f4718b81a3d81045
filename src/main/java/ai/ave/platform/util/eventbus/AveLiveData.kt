/*
 * A LiveData that skips values set before an observer subscribed. Each observer is wrapped with
 * the version current at subscription, and observerMap ties raw observers to their wrappers so
 * they can be removed; when the last observer leaves, the key's channel is dropped.
 */
package ai.ave.platform.util.eventbus

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import java.util.Objects

/**
 * 不带粘性功能的LiveData
 */
class AveLiveData<T>(private val key: String) : ExternalLiveData<T>() {
    private val observerMap = hashMapOf<Observer<in T>, ObserverWrapper<T>>()

    private fun createObserverWrapper(observer: Observer<in T>, version: Int) =
        ObserverWrapper(observer, version)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = createObserverWrapper(observer, version)
        // Each observe creates a fresh wrapper and replaces any earlier map entry for this
        // observer.
        observerMap[observer] = wrapper
        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrapper = if (observerMap.containsKey(observer)) {
            observerMap[observer]?.apply {
                // Re-subscribing resets the start version, so values set in between are not
                // replayed.
                initVersion = version
            }
        } else {
            createObserverWrapper(observer, version).apply {
                observerMap[observer] = this
            }
        }
        wrapper?.let {
            super.observeForever(wrapper)
        }
    }

    override fun removeObserver(observer: Observer<in T>) {
        if (observerMap.containsKey(observer)) {
            val wrapper = observerMap.remove(observer)
            wrapper?.let {
                super.removeObserver(wrapper)
            }
        } else {
            // Reached when given a wrapper, as when LiveData drops one after its owner is
            // destroyed; wrapper equality matches on the inner observer.
            observerMap.values.removeAll { it == observer }
            super.removeObserver(observer)
        }
        if (!hasObservers()) {
            // A later lookup of this key then builds a new channel.
            EventBusInner.removeEvent(key)
        }
    }

    inner class ObserverWrapper<T>(val observer: Observer<in T>, var initVersion: Int) : Observer<T> {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            return observer == (other as ObserverWrapper<*>).observer
        }

        override fun hashCode(): Int {
            return Objects.hash(observer)
        }

        override fun onChanged(t: T) {
            // Example: subscribing at version 3 skips the replayed value 3, while the next set
            // makes version 4, which is delivered.
            if (this@AveLiveData.version > initVersion) {
                observer.onChanged(t)
            }
        }
    }
}
