/*
 * Entry point to the event bus: each lookup returns the shared channel for a string key, which
 * EventBusInner creates on first use.
 */
package ai.ave.platform.util.eventbus

/**
 * EventBus实现
 */

object AveEventBus {
    /**
     * 获取指定key对应的事件通道
     */
    operator fun <T : Any> get(key: String, type: Class<T>): EventBusInner.LiveEvent<T> =
        EventBusInner.with(key, type)

    operator fun get(key: String): EventBusInner.LiveEvent<Any> =
        EventBusInner.with(key, Any::class.java)

    /**
     * Uses the class's full name as the key, so a string lookup of that same name reaches the same
     * channel.
     */
    operator fun <T: Any> get(eventType: Class<T>): EventBusInner.LiveEvent<T> {
        val key = eventType.name
        return get(key, eventType)
    }
}
