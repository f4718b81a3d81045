// Stand-in for SolanaKT's AssociatedTokenProgram (com.solana.programs, not served by the registry), as Token2022Program calls it.
package com.solana.programs

import com.solana.core.AccountMeta
import com.solana.core.PublicKey

object AssociatedTokenProgram : Program() {
    val SPL_ASSOCIATED_TOKEN_ACCOUNT_PROGRAM_ID = PublicKey("ATokenGPvbdGVxr1b2hvZbsiqW5xWH25efTNsLJA8knL")
    private val SYSTEM_PROGRAM_ID = PublicKey("11111111111111111111111111111111")

    /**
     * Creates the associated token account of owner for mint, paid by payer. programId is the token
     * program the mint belongs to.
     */
    fun createAssociatedTokenAccountInstruction(
        programId: PublicKey,
        mint: PublicKey,
        associatedAccount: PublicKey,
        owner: PublicKey,
        payer: PublicKey,
    ) = createTransactionInstruction(
        SPL_ASSOCIATED_TOKEN_ACCOUNT_PROGRAM_ID,
        listOf(
            AccountMeta(payer, true, true),
            AccountMeta(associatedAccount, false, true),
            AccountMeta(owner, false, false),
            AccountMeta(mint, false, false),
            AccountMeta(SYSTEM_PROGRAM_ID, false, false),
            AccountMeta(programId, false, false),
        ),
        ByteArray(0),
    )
}
