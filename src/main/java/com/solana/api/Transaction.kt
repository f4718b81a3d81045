/*
 * Pairs a transaction message with its list of signature strings.
 */
package com.solana.api

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates a serializer for both properties.
 */
@Serializable
data class Transaction(
    val message: Message,
    val signatures: List<String>
)
