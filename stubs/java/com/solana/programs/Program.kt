// Stand-in for SolanaKT's Program (com.solana.programs, not served by the registry), as Token2022Program calls it.
package com.solana.programs

import com.solana.core.AccountMeta
import com.solana.core.PublicKey
import com.solana.core.TransactionInstruction

/**
 * Base of the on-chain programs: builds their instructions.
 */
abstract class Program {
    fun createTransactionInstruction(programId: PublicKey, keys: List<AccountMeta>, data: ByteArray): TransactionInstruction {
        return TransactionInstruction(programId, keys, data)
    }
}
