// Stand-in for Scarlet (com.walletconnect.Scarlet: scarlet, websocket-okhttp, message-adapter-moshi, lifecycle-android),
// the WebSocket client the WalletConnect client (foundation, android-core) opens its relay connection with; the
// registry does not serve it (Tinder's Scarlet 0.1.12 on Maven Central is another API: its LifecycleRegistry takes an
// RxJava Scheduler, where android-core constructs it with a timeout alone). Members its callers use only: a service
// interface becomes a proxy whose @Send methods write a message through the message adapters and whose @Receive
// methods return a stream (through the stream adapters) of the socket's events or of the received messages the
// adapters can read; the socket opens while the lifecycle is started and opens again after the backoff when it fails
// or closes.
package com.tinder.scarlet

import com.tinder.scarlet.retry.BackoffStrategy
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

interface Lifecycle : Publisher<Lifecycle.State> {
    fun combineWith(vararg others: Lifecycle): Lifecycle

    sealed class State {
        object Started : State()

        sealed class Stopped : State() {
            data class WithReason(val shutdownReason: ShutdownReason = ShutdownReason.GRACEFUL) : Stopped()
            object AndAborted : Stopped()
        }

        object Destroyed : State()
    }
}

data class ShutdownReason(val code: Int, val reason: String) {
    companion object {
        @JvmField
        val GRACEFUL = ShutdownReason(1000, "Normal closure")
    }
}

sealed class Message {
    data class Text(val value: String) : Message()
    class Bytes(val value: ByteArray) : Message()
}

interface MessageAdapter<T> {
    fun fromMessage(message: Message): T
    fun toMessage(data: T): Message

    interface Factory {
        fun create(type: Type, annotations: Array<Annotation>): MessageAdapter<*>
    }
}

/** A hot stream: each subscriber gets what is emitted after it subscribed. */
interface Stream<T> : Publisher<T>

interface StreamAdapter<T, out R> {
    fun adapt(stream: Stream<T>): R

    interface Factory {
        fun create(type: Type): StreamAdapter<Any, Any>
    }
}

interface WebSocket {
    fun open(): Stream<Event>
    fun send(message: Message): Boolean
    fun close(shutdownReason: ShutdownReason): Boolean
    fun cancel()

    interface Factory {
        fun create(): WebSocket
    }

    sealed class Event {
        data class OnConnectionOpened<out WEB_SOCKET : Any>(val webSocket: WEB_SOCKET) : Event()
        data class OnMessageReceived(val message: Message) : Event()
        data class OnConnectionClosing(val shutdownReason: ShutdownReason) : Event()
        data class OnConnectionClosed(val shutdownReason: ShutdownReason) : Event()
        data class OnConnectionFailed(val throwable: Throwable) : Event()
    }
}

/** Hands each value to the subscribers of the moment (and, with [replayLast], the last value to a new one). */
open class Emitter<T>(private val replayLast: Boolean = false) : Stream<T> {
    private val subscribers = CopyOnWriteArrayList<Subscriber<in T>>()
    @Volatile
    var last: T? = null
        private set

    override fun subscribe(s: Subscriber<in T>) {
        s.onSubscribe(object : Subscription {
            override fun request(n: Long) {}
            override fun cancel() {
                subscribers.remove(s)
            }
        })
        synchronized(this) {
            subscribers.add(s)
            if (replayLast) last?.let { s.onNext(it) }
        }
    }

    fun emit(value: T) {
        synchronized(this) { last = value }
        subscribers.forEach { it.onNext(value) }
    }
}

private class MappedStream<T>(
    private val source: Stream<WebSocket.Event>,
    private val first: () -> T? = { null },
    private val map: (WebSocket.Event) -> T?
) : Stream<T> {
    override fun subscribe(s: Subscriber<in T>) {
        source.subscribe(object : Subscriber<WebSocket.Event> {
            override fun onSubscribe(sub: Subscription) {
                s.onSubscribe(sub)
                first()?.let { s.onNext(it) }
            }
            override fun onNext(e: WebSocket.Event) {
                map(e)?.let { s.onNext(it) }
            }
            override fun onError(t: Throwable) = s.onError(t)
            override fun onComplete() = s.onComplete()
        })
    }
}

class Scarlet internal constructor(
    private val webSocketFactory: WebSocket.Factory,
    private val lifecycle: Lifecycle,
    private val backoffStrategy: BackoffStrategy,
    private val messageAdapterFactories: List<MessageAdapter.Factory>,
    private val streamAdapterFactories: List<StreamAdapter.Factory>
) {
    private val events = Emitter<WebSocket.Event>()
    /** The socket's last opened/closed/failed event: a new observer of the socket's events starts with it. */
    @Volatile
    private var connectionEvent: WebSocket.Event? = null
    private val timer = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "scarlet").apply { isDaemon = true } }
    @Volatile
    private var socket: WebSocket? = null
    private var started = false
    private var retries = 0

    init {
        lifecycle.subscribe(object : Subscriber<Lifecycle.State> {
            override fun onSubscribe(s: Subscription) = s.request(Long.MAX_VALUE)
            override fun onNext(state: Lifecycle.State) = timer.execute { onLifecycle(state) }
            override fun onError(t: Throwable) {}
            override fun onComplete() {}
        })
    }

    private fun onLifecycle(state: Lifecycle.State) {
        started = state == Lifecycle.State.Started
        if (started && socket == null) {
            open()
        } else if (!started) {
            socket?.close((state as? Lifecycle.State.Stopped.WithReason)?.shutdownReason ?: ShutdownReason.GRACEFUL)
            socket = null
        }
    }

    private fun open() {
        val ws = webSocketFactory.create()
        socket = ws
        ws.open().subscribe(object : Subscriber<WebSocket.Event> {
            override fun onSubscribe(s: Subscription) = s.request(Long.MAX_VALUE)
            override fun onNext(e: WebSocket.Event) {
                if (e is WebSocket.Event.OnConnectionOpened<*>) timer.execute { retries = 0 }
                if (e !is WebSocket.Event.OnMessageReceived) connectionEvent = e
                events.emit(e)
                if (e is WebSocket.Event.OnConnectionFailed || e is WebSocket.Event.OnConnectionClosed) {
                    timer.execute {
                        if (socket !== ws) return@execute
                        socket = null
                        if (started) timer.schedule({ if (started && socket == null) open() },
                            backoffStrategy.backoffDurationMillisAt(retries++), TimeUnit.MILLISECONDS)
                    }
                }
            }
            override fun onError(t: Throwable) {}
            override fun onComplete() {}
        })
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> create(service: Class<T>): T = Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { proxy, method, args ->
        when {
            method.declaringClass == Any::class.java -> when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                else -> "Scarlet(${service.name})"
            }
            method.isAnnotationPresent(Send::class.java) -> {
                val adapter = messageAdapter(method.genericParameterTypes[0], method.parameterAnnotations[0]) as MessageAdapter<Any>
                val message = adapter.toMessage(args!![0])
                socket?.send(message)
                if (method.returnType == Boolean::class.javaPrimitiveType) true else null
            }
            method.isAnnotationPresent(Receive::class.java) -> {
                val type = method.genericReturnType
                val element = (type as ParameterizedType).actualTypeArguments[0].let { if (it is WildcardType) it.upperBounds[0] else it }
                val stream: Stream<Any> = if (com.tinder.scarlet.utils.TypeUtils.getRawType(element) == WebSocket.Event::class.java) {
                    MappedStream(events, { connectionEvent }) { it }
                } else {
                    val adapter = messageAdapter(element, method.annotations)
                    MappedStream(events) { e: WebSocket.Event ->
                        if (e !is WebSocket.Event.OnMessageReceived) null
                        else try { adapter.fromMessage(e.message) } catch (t: Throwable) { null }
                    }
                }
                streamAdapterFactories.firstNotNullOf { f -> try { f.create(type) } catch (e: IllegalArgumentException) { null } }.adapt(stream)
            }
            else -> throw IllegalArgumentException("$method has neither @Send nor @Receive")
        }
    } as T

    private fun messageAdapter(type: Type, annotations: Array<Annotation>): MessageAdapter<*> =
        messageAdapterFactories.firstNotNullOf { f -> try { f.create(type, annotations) } catch (e: IllegalArgumentException) { null } }

    class Builder {
        private var webSocketFactory: WebSocket.Factory? = null
        private var lifecycle: Lifecycle = com.tinder.scarlet.lifecycle.LifecycleRegistry().also { it.onNext(Lifecycle.State.Started) }
        private var backoffStrategy: BackoffStrategy = com.tinder.scarlet.retry.ExponentialBackoffStrategy(1000, 10000)
        private val messageAdapterFactories = mutableListOf<MessageAdapter.Factory>()
        private val streamAdapterFactories = mutableListOf<StreamAdapter.Factory>()

        fun webSocketFactory(factory: WebSocket.Factory) = apply { webSocketFactory = factory }
        fun lifecycle(lifecycle: Lifecycle) = apply { this.lifecycle = lifecycle }
        fun backoffStrategy(strategy: BackoffStrategy) = apply { backoffStrategy = strategy }
        fun addMessageAdapterFactory(factory: MessageAdapter.Factory) = apply { messageAdapterFactories.add(factory) }
        fun addStreamAdapterFactory(factory: StreamAdapter.Factory) = apply { streamAdapterFactories.add(factory) }
        fun build() = Scarlet(checkNotNull(webSocketFactory) { "no WebSocket factory" }, lifecycle, backoffStrategy,
            messageAdapterFactories.toList(), streamAdapterFactories.toList())
    }
}
