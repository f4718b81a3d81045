/*
 * Serializable record pairing a blockhash string with a FeeCalculator and two Long values.
 */
package com.solana.api

import kotlinx.serialization.Serializable

@Serializable
class FeesInfo(
    val blockhash: String,
    val feeCalculator: FeeCalculator,
    val lastValidSlot: Long,
    val lastValidBlockHeight: Long
)
