/*
 * Carries one network string, read and written under the JSON key "network".
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkProperties(
    @Json(name = "network") val network: String
)
