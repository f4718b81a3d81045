// Stand-in for Scarlet's websocket-okhttp (see com/tinder/scarlet/Scarlet.kt): a socket is an OkHttp WebSocket to
// the URL, its callbacks become the socket's events.
package com.tinder.scarlet.websocket.okhttp

import com.tinder.scarlet.Emitter
import com.tinder.scarlet.Message
import com.tinder.scarlet.ShutdownReason
import com.tinder.scarlet.Stream
import com.tinder.scarlet.WebSocket
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

object OkHttpClientUtils {
    @JvmStatic
    fun newWebSocketFactory(client: OkHttpClient, url: String): WebSocket.Factory = object : WebSocket.Factory {
        override fun create(): WebSocket = OkHttpWebSocket(client, url)
    }
}

private class OkHttpWebSocket(private val client: OkHttpClient, private val url: String) : WebSocket {
    private val events = Emitter<WebSocket.Event>()
    private var socket: okhttp3.WebSocket? = null

    /** The stream of the socket's events; the socket connects when the stream is first subscribed to. */
    override fun open(): Stream<WebSocket.Event> = object : Stream<WebSocket.Event> {
        override fun subscribe(s: org.reactivestreams.Subscriber<in WebSocket.Event>) {
            events.subscribe(s)
            synchronized(this@OkHttpWebSocket) { if (socket == null) connect() }
        }
    }

    private fun connect() {
        socket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: okhttp3.WebSocket, response: Response) =
                events.emit(WebSocket.Event.OnConnectionOpened(webSocket))

            override fun onMessage(webSocket: okhttp3.WebSocket, text: String) =
                events.emit(WebSocket.Event.OnMessageReceived(Message.Text(text)))

            override fun onMessage(webSocket: okhttp3.WebSocket, bytes: ByteString) =
                events.emit(WebSocket.Event.OnMessageReceived(Message.Bytes(bytes.toByteArray())))

            override fun onClosing(webSocket: okhttp3.WebSocket, code: Int, reason: String) {
                events.emit(WebSocket.Event.OnConnectionClosing(ShutdownReason(code, reason)))
                webSocket.close(code, reason)
            }

            override fun onClosed(webSocket: okhttp3.WebSocket, code: Int, reason: String) =
                events.emit(WebSocket.Event.OnConnectionClosed(ShutdownReason(code, reason)))

            override fun onFailure(webSocket: okhttp3.WebSocket, t: Throwable, response: Response?) =
                events.emit(WebSocket.Event.OnConnectionFailed(t))
        })
    }

    override fun send(message: Message): Boolean = when (message) {
        is Message.Text -> socket?.send(message.value) ?: false
        is Message.Bytes -> socket?.send(message.value.toByteString()) ?: false
    }

    override fun close(shutdownReason: ShutdownReason) = socket?.close(shutdownReason.code, shutdownReason.reason) ?: false

    override fun cancel() {
        socket?.cancel()
    }
}
