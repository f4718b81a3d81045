package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reason a connection failed. The field has no default, so JSON without "message" fails to
 * parse.
 */
@JsonClass(generateAdapter = true)
data class ConnectErrorProperties(
    @Json(name = "message") val message: String
)
