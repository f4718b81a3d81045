package com.ixririo.core

/**
 * An account an instruction reads or writes, and whether it must sign.
 */
data class AccountMeta(val publicKey: PublicKey, val isSigner: Boolean, val isWritable: Boolean)
