// Stand-in for SolanaKT's AccountMeta (com.solana.core, not served by the registry), as Token2022Program calls it.
package com.solana.core

/**
 * An account an instruction reads or writes, and whether it must sign.
 */
data class AccountMeta(val publicKey: PublicKey, val isSigner: Boolean, val isWritable: Boolean)
