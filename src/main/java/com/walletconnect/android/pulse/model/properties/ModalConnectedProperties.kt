package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Whether a wallet was connected when the modal opened or closed. The field has no default, so
 * JSON without "connected" fails to parse.
 */
@JsonClass(generateAdapter = true)
data class ModalConnectedProperties(
    @Json(name = "connected") val connected: Boolean
)
