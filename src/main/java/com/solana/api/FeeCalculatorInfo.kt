/*
 * Serializable wrapper that holds one FeeCalculator, encoded under the key feeCalculator.
 */
package com.solana.api

import kotlinx.serialization.Serializable

@Serializable
internal data class FeeCalculatorInfo(val feeCalculator: FeeCalculator)
