/*
 * Replies to page scripts by calling window.ethereum functions with the request's method id and a
 * JSON-quoted message, posted to the WebView's own thread for evaluation.
 */
package ai.ave.platform.dapp

import android.webkit.WebView
import org.json.JSONObject

/**
 * 给web端的错误返回
 */
fun WebView.sendError(message: String, methodId: Long) {
    val script = "window.ethereum.sendError($methodId, ${JSONObject.quote(message)})"

    this.post {
        this.evaluateJavascript(script) { }
    }
}

/**
 * 给web端的结果返回
 */
fun WebView.sendResult(message: String, methodId: Long) {
    val script = "window.ethereum.sendResponse($methodId, ${JSONObject.quote(message)})"

    this.post {
        this.evaluateJavascript(script) { }
    }
}

/**
 * 给web端的结果返回
 */
fun WebView.sendResults(messages: List<String>, methodId: Long) {
    // 添加多个消息
    val script = "window.ethereum.sendResponse($methodId, ${JSONObject.quote(messages.joinToString(","))})"
    // The messages are sent as one quoted string, not an array: ["a","b"] arrives as "a,b".
    this.post {
        this.evaluateJavascript(script) { }
    }
}

fun String.toHexByteArray(): ByteArray = Numeric.hexStringToByteArray(this)
