/*
 * Receives a string-keyed, possibly null, result map from a bridge call.
 */
package ai.ave.platform.ui.tron.bridge

import java.util.HashMap

interface Callback {
    fun call(returnValue: HashMap<String, Any?>?)
}
