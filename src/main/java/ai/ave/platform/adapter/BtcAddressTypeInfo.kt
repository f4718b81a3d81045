/*
 * Holds one BTC address option: its type key, label and address.
 */
package ai.ave.platform.adapter

data class BtcAddressTypeInfo(
    val type: String,
    val title: String,
    val address: String
)
