/*
 * Serializable holder for a single Long lamports-per-signature value.
 */
package com.solana.api

import kotlinx.serialization.Serializable

/**
 * Decoding fails without a "lamportsPerSignature" key, because there is no default.
 */
@Serializable
data class FeeCalculator(val lamportsPerSignature: Long)
