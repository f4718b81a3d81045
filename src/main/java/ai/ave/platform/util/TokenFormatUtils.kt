/*
 * Shortens an address to its first and last four characters around "...", so any address of four
 * or more characters becomes 11 characters. Anything shorter makes substring throw, and the
 * address is returned unchanged.
 */
package ai.ave.platform.util

object TokenFormatUtils {
    fun formatAddressString(address: String): String {
        return kotlin.runCatching {
            val start = address.substring(0, 4)
            val end = address.substring(address.length - 4)

            "${start}...$end"
        }.getOrDefault(address)
    }


}
