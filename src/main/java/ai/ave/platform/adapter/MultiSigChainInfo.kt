/*
 * Holds one chain choice: its id, display name and support flag.
 */
package ai.ave.platform.adapter

data class MultiSigChainInfo(
    val chain: String,
    val name: String,
    val isSupport: Boolean,
)
