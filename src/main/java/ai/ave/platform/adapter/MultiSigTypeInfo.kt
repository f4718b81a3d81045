/*
 * Pairs a multisig type name with the description shown in its list row.
 */
package ai.ave.platform.adapter

data class MultiSigTypeInfo(
    val type: String,
    val content: String,
)
