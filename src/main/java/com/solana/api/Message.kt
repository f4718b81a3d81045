package com.solana.api

import kotlinx.serialization.Serializable

/**
 * The message of a transaction in the RPC "json" encoding. Property names are the serialized keys.
 */
@Serializable
data class Message(
    val accountKeys: List<String>,
    val header: Header,
    val recentBlockhash: String,
    val instructions: List<Instruction>
) {
    @Serializable
    data class Header(
        val numRequiredSignatures: Int,
        val numReadonlySignedAccounts: Int,
        val numReadonlyUnsignedAccounts: Int
    )

    @Serializable
    data class Instruction(
        val programIdIndex: Int,
        val accounts: List<Int>,
        val data: String
    )
}
