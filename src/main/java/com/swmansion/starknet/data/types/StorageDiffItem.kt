/*
 * Pairs one address with its list of storage entries for serialization.
 */
package com.swmansion.starknet.data.types

import com.swmansion.starknet.data.serializers.FeltSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The address is encoded with FeltSerializer, and the entries use the serial name storage_entries.
 */
@Serializable
data class StorageDiffItem(
    @Serializable(with = FeltSerializer::class)
    val address: Felt,
    @SerialName("storage_entries")
    val storageEntries: List<StorageEntries>,
)
