package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The tracked modal events. Each carries an event kind and a type; event and type have defaults,
 * so a JSON object may leave them out, while properties, where an event has them, are required.
 */
sealed class Props {
    abstract val event: String
    abstract val type: String

    @JsonClass(generateAdapter = true)
    data class ModalCreated(
        @Json(name = "event") override val event: String = TRACK,
        @Json(name = "type") override val type: String = "MODAL_CREATED"
    ) : Props()

    @JsonClass(generateAdapter = true)
    data class ModalLoaded(
        @Json(name = "event") override val event: String = TRACK,
        @Json(name = "type") override val type: String = "MODAL_LOADED"
    ) : Props()

    @JsonClass(generateAdapter = true)
    data class ModalOpen(
        @Json(name = "event") override val event: String = TRACK,
        @Json(name = "type") override val type: String = "MODAL_OPEN",
        @Json(name = "properties") val properties: ModalConnectedProperties
    ) : Props()

    @JsonClass(generateAdapter = true)
    data class ModalClose(
        @Json(name = "event") override val event: String = TRACK,
        @Json(name = "type") override val type: String = "MODAL_CLOSE",
        @Json(name = "properties") val properties: ModalConnectedProperties
    ) : Props()

    @JsonClass(generateAdapter = true)
    data class ClickNetworks(
        @Json(name = "event") override val event: String = TRACK,
        @Json(name = "type") override val type: String = "CLICK_NETWORKS"
    ) : Props()

    @JsonClass(generateAdapter = true)
    data class ClickAllWallets(
        @Json(name = "event") override val event: String = TRACK,
        @Json(name = "type") override val type: String = "CLICK_ALL_WALLETS"
    ) : Props()

    @JsonClass(generateAdapter = true)
    data class ClickGetWallet(
        @Json(name = "event") override val event: String = TRACK,
        @Json(name = "type") override val type: String = "CLICK_GET_WALLET"
    ) : Props()

    @JsonClass(generateAdapter = true)
    data class ClickWalletHelp(
        @Json(name = "event") override val event: String = TRACK,
        @Json(name = "type") override val type: String = "CLICK_WALLET_HELP"
    ) : Props()

    @JsonClass(generateAdapter = true)
    data class ClickNetworkHelp(
        @Json(name = "event") override val event: String = TRACK,
        @Json(name = "type") override val type: String = "CLICK_NETWORK_HELP"
    ) : Props()

    @JsonClass(generateAdapter = true)
    data class ConnectSuccess(
        @Json(name = "event") override val event: String = TRACK,
        @Json(name = "type") override val type: String = "CONNECT_SUCCESS",
        @Json(name = "properties") val properties: ConnectSuccessProperties
    ) : Props()

    @JsonClass(generateAdapter = true)
    data class ConnectError(
        @Json(name = "event") override val event: String = TRACK,
        @Json(name = "type") override val type: String = "CONNECT_ERROR",
        @Json(name = "properties") val properties: ConnectErrorProperties
    ) : Props()

    @JsonClass(generateAdapter = true)
    data class DisconnectSuccess(
        @Json(name = "event") override val event: String = TRACK,
        @Json(name = "type") override val type: String = "DISCONNECT_SUCCESS"
    ) : Props()

    @JsonClass(generateAdapter = true)
    data class DisconnectError(
        @Json(name = "event") override val event: String = TRACK,
        @Json(name = "type") override val type: String = "DISCONNECT_ERROR"
    ) : Props()

    private companion object {
        const val TRACK = "track"
    }
}
