package com.ixririo.programs

import com.ixririo.core.AccountMeta
import com.ixririo.core.PublicKey
import com.ixririo.core.TransactionInstruction

/**
 * Base of the on-chain programs: builds their instructions.
 */
abstract class Program {
    fun createTransactionInstruction(programId: PublicKey, keys: List<AccountMeta>, data: ByteArray): TransactionInstruction {
        return TransactionInstruction(programId, keys, data)
    }
}
