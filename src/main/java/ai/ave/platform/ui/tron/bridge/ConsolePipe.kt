/*
 * Accepts console message strings one at a time through post.
 */
package ai.ave.platform.ui.tron.bridge

interface ConsolePipe {
    fun post(message: String)
}
