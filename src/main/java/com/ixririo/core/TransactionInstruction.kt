package com.ixririo.core

/**
 * One call of a program: the accounts it uses, in the order the program expects, and its data.
 */
class TransactionInstruction(val programId: PublicKey, val keys: List<AccountMeta>, val data: ByteArray)
