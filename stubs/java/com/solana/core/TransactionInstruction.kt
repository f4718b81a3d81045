// Stand-in for SolanaKT's TransactionInstruction (com.solana.core, not served by the registry), as Token2022Program calls it.
package com.solana.core

/**
 * One call of a program: the accounts it uses, in the order the program expects, and its data.
 */
class TransactionInstruction(val programId: PublicKey, val keys: List<AccountMeta>, val data: ByteArray)
