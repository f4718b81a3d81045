/*
 * Handles an incoming data map and reports its outcome through a Callback.
 */
package ai.ave.platform.ui.tron.bridge

import java.util.HashMap

interface Handler {
    fun handler(data: HashMap<String, Any?>?, callback: Callback)
}
