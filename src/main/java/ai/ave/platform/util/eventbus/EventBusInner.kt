/*
 * Keeps one LiveEvent per string key in a shared map guarded by this object's lock. An entry is
 * created on first lookup and removed by AveLiveData when its last observer goes. Every LiveEvent
 * sends its subscribe, publish and remove calls to the main thread, running them at once when
 * already there and otherwise queuing them on a main-looper Handler, since LiveData's value and
 * observers must be touched there.
 */
package ai.ave.platform.util.eventbus

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * EventBus内部实现
 */

object EventBusInner {
    private val events by lazy {
        hashMapOf<String, LiveEvent<*>>()
    }

    @Synchronized
    fun removeEvent(key: String) {
        events.remove(key)
    }

    /**
     * 获取指定key对应的事件通道，不存在时创建
     */
    @Synchronized
    internal fun <T : Any> with(key: String, type: Class<T>): LiveEvent<T> {
        if (!events.containsKey(key)) {
            events[key] = LiveEvent<T>(key)
        }
        // The class is not checked: whichever type first created the key's channel is returned,
        // cast to the caller's type.
        @Suppress("unchecked_cast")
        return events[key] as LiveEvent<T>
    }

    class LiveEvent<T>(private val key: String) {

        private val mainHandler = Handler(Looper.getMainLooper())

        private val liveData = AveLiveData<T>(key)

        /**
         * 从生命周期的owner订阅通知
         */
        fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            if (Looper.getMainLooper().thread === Thread.currentThread()) {
                liveData.observe(owner, observer)
            } else {
                // The start version is read when this queued block runs, so values set before then
                // are skipped.
                mainHandler.post {
                    liveData.observe(owner, observer)
                }
            }
        }

        /**
         * 订阅通知
         */
        fun observeForever(observer: Observer<in T>) {
            if (Looper.getMainLooper().thread === Thread.currentThread()) {
                liveData.observeForever(observer)
            } else {
                mainHandler.post {
                    liveData.observeForever(observer)
                }
            }
        }

        /**
         * 推送数据
         *
         * 注: 在主线程调用时立即分发，否则切换到主线程后分发
         * @param value 推送的数据内容
         */
        fun post(value: T?) {
            if (Looper.getMainLooper().thread === Thread.currentThread()) {
                liveData.value = value
            } else {
                // Off the main thread delivery is asynchronous, and the handler's queue keeps
                // posts from one thread in order.
                mainHandler.post {
                    liveData.value = value
                }
            }
        }

        /**
         * 延迟推送数据
         *
         * @param value 推送的数据内容
         * @param delay 推送延迟的时长，毫秒
         */
        fun postDelay(value: T?, delay: Long) {
            // Always goes through the handler, even on the main thread; the delay is in
            // milliseconds from now.
            mainHandler.postDelayed({
                liveData.value = value
            }, delay)
        }

        /**
         * 撤销订阅
         *
         * @param observer 需要撤销订阅的observer对象
         */
        fun removeObserver(observer: Observer<in T>) {
            if (Looper.getMainLooper().thread === Thread.currentThread()) {
                liveData.removeObserver(observer)
            } else {
                mainHandler.post {
                    liveData.removeObserver(observer)
                }
            }
        }
    }
}
