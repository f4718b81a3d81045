package com.ixririo.api

import kotlinx.serialization.Serializable

@Serializable
internal data class FeeCalculator(val lamportsPerSignature: Long)
