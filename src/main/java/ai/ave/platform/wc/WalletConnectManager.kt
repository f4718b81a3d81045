package ai.ave.platform.wc

import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.dapp.DAppSwapUtils
import ai.ave.platform.ui.wallet.AveWalletInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.SharedPreferenceUtils
import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.walletconnect.android.Core
import com.walletconnect.android.CoreClient
import com.walletconnect.android.relay.ConnectionType
import com.walletconnect.web3.wallet.client.Wallet
import com.walletconnect.web3.wallet.client.Web3Wallet
import org.web3j.crypto.Credentials
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric

/**
 * The one WalletConnect connection of the app: pairs a "wc:" URI, hands the session proposal to the
 * screen for approval, approves or drops it, answers the dApp's requests with the wallet, and
 * disconnects. The URI of an approved session is kept under "key_walletconnect_last_uri" so that
 * WalletReconnectBridgeActivity can restore it after a restart.
 *
 * The client is set up once, on first use of the manager; when that fails its error is kept and
 * connect() reports it. Pairing, approve, disconnect and request answers go through the relay in
 * [relay], which hands what they throw to [OnConnectCallback.onFailed].
 */
class WalletConnectManager private constructor() {

    interface OnConnectCallback {
        fun onConnected()

        /** A session proposal arrived and waits for the user's approval. */
        fun onApproved(proposal: Wallet.Model.SessionProposal)

        fun onDisconnected()

        fun onFailed(error: String)
    }

    /** The screen that shows this connection; requests are confirmed on it. */
    var otherActivity: Activity? = null
    var connectCallback: OnConnectCallback? = null
    var walletInfo: AveWalletInfo? = null
    var session: Wallet.Model.Session? = null
        private set
    var sessionProposal: Wallet.Model.SessionProposal? = null
        private set
    private var uri: String? = null
    private var clientError: String? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    private val walletDelegate = object : Web3Wallet.WalletDelegate {
        override fun onSessionProposal(
            sessionProposal: Wallet.Model.SessionProposal,
            verifyContext: Wallet.Model.VerifyContext
        ) {
            this@WalletConnectManager.sessionProposal = sessionProposal
            mainHandler.post { connectCallback?.onApproved(sessionProposal) }
        }

        override fun onSessionSettleResponse(settleSessionResponse: Wallet.Model.SettledSessionResponse) {
            mainHandler.post {
                if (settleSessionResponse is Wallet.Model.SettledSessionResponse.Result) {
                    session = settleSessionResponse.session
                    uri?.let { saveLastUri(it) }
                    connectCallback?.onConnected()
                } else if (settleSessionResponse is Wallet.Model.SettledSessionResponse.Error) {
                    connectCallback?.onFailed(settleSessionResponse.errorMessage)
                }
            }
        }

        override fun onSessionRequest(
            sessionRequest: Wallet.Model.SessionRequest,
            verifyContext: Wallet.Model.VerifyContext
        ) {
            mainHandler.post { handleRequest(sessionRequest) }
        }

        override fun onSessionDelete(sessionDelete: Wallet.Model.SessionDelete) {
            mainHandler.post {
                clear()
                connectCallback?.onDisconnected()
            }
        }

        override fun onSessionExtend(session: Wallet.Model.Session) {
            this@WalletConnectManager.session = session
        }

        override fun onAuthRequest(
            authRequest: Wallet.Model.AuthRequest,
            verifyContext: Wallet.Model.VerifyContext
        ) {
        }

        override fun onSessionUpdateResponse(sessionUpdateResponse: Wallet.Model.SessionUpdateResponse) {
        }

        override fun onConnectionStateChange(state: Wallet.Model.ConnectionState) {
        }

        override fun onError(error: Wallet.Model.Error) {
            mainHandler.post { connectCallback?.onFailed(error.throwable.message.toString()) }
        }
    }

    init {
        try {
            val app = AveDexApplication.instance
            val name = app.getString(R.string.app_name)
            val metaData = Core.Model.AppMetaData(
                name = name,
                description = name,
                url = "",
                icons = emptyList(),
                redirect = null
            )
            CoreClient.initialize(
                app, app.getString(R.string.wallet_connect_project_id), metaData, ConnectionType.AUTOMATIC, null, null, null, false
            ) { error -> clientError = error.throwable.message.toString() }
            if (clientError == null) {
                Web3Wallet.initialize(Wallet.Params.Init(CoreClient), {
                    Web3Wallet.setWalletDelegate(walletDelegate)
                }) { error -> clientError = error.throwable.message.toString() }
            }
        } catch (e: Throwable) {
            clientError = e.toString()
        }
    }

    fun isConnected(): Boolean {
        return session != null
    }

    /**
     * Pairs [uri]; the proposal then arrives at [callback]'s onApproved. With [restoredSession]
     * (a session the client still holds for this URI) nothing is paired and the session is live
     * again at once.
     */
    fun connect(
        activity: Activity,
        uri: String,
        walletInfo: AveWalletInfo,
        callback: OnConnectCallback?,
        restoredSession: Wallet.Model.Session?
    ) {
        otherActivity = activity
        this.walletInfo = walletInfo
        connectCallback = callback
        this.uri = uri
        if (restoredSession != null) {
            session = restoredSession
            callback?.onConnected()
            return
        }
        relay(callback) {
            clientError?.let { throw IllegalStateException(it) }
            Web3Wallet.pair(Wallet.Params.Pair(uri), {}) { error ->
                mainHandler.post { connectCallback?.onFailed(error.throwable.message.toString()) }
            }
        }
    }

    /**
     * Takes up again the session the client holds for the stored [uri]. When the client holds none
     * any more, the stored URI is dropped.
     */
    fun restoreConnected(activity: Activity, uri: String, walletInfo: AveWalletInfo) {
        val topic = uri.substringAfter("wc:").substringBefore("@")
        relay(null) {
            val active = Web3Wallet.getListOfActiveSessions().firstOrNull { it.pairingTopic == topic }
            if (active != null) {
                connect(activity, uri, walletInfo, null, active)
            } else {
                SharedPreferenceUtils.getInstance(AveDexApplication.instance)
                    .remove(KEY_LAST_URI)
            }
        }
    }

    /**
     * Approves the pending proposal with the wallet's address on every EVM chain the dApp asks for,
     * granting of the methods it asks for only those [handleRequest] answers.
     */
    fun approve() {
        val proposal = sessionProposal ?: return
        val address = walletInfo?.address ?: return
        relay(connectCallback) {
            val asked = listOfNotNull(
                proposal.requiredNamespaces["eip155"],
                proposal.optionalNamespaces["eip155"]
            )
            val chains = asked.flatMap { it.chains.orEmpty() }.distinct()
            val namespaces = mapOf(
                "eip155" to Wallet.Model.Namespace.Session(
                    chains = chains,
                    accounts = chains.map { "$it:$address" },
                    methods = asked.flatMap { it.methods }.distinct().filter { it in HANDLED_METHODS },
                    events = asked.flatMap { it.events }.distinct()
                )
            )
            Web3Wallet.approveSession(
                Wallet.Params.SessionApprove(proposal.proposerPublicKey, namespaces), {}
            ) { error ->
                mainHandler.post { connectCallback?.onFailed(error.throwable.message.toString()) }
            }
        }
    }

    fun disconnect() {
        val topic = session?.topic
        relay(connectCallback) {
            if (topic != null) {
                Web3Wallet.disconnectSession(Wallet.Params.SessionDisconnect(topic), {}) { error ->
                    mainHandler.post { connectCallback?.onFailed(error.throwable.message.toString()) }
                }
            }
        }
        clear()
        connectCallback?.onDisconnected()
    }

    /**
     * The net name of the first EVM chain the proposal (or the live session) asks for, e.g.
     * "eip155:56" gives the name of chain id 56; empty when it names none.
     */
    fun parseDAppChain(): String {
        val namespaces = sessionProposal?.let {
            listOfNotNull(it.requiredNamespaces["eip155"], it.optionalNamespaces["eip155"])
        } ?: session?.let {
            listOfNotNull(it.requiredNamespaces["eip155"], it.optionalNamespaces?.get("eip155"))
        } ?: return ""
        val chain = namespaces.flatMap { it.chains.orEmpty() }.firstOrNull() ?: return ""
        return AveAppUtils.chainIdToNetName(chain.substring(chain.indexOf(":") + 1))
    }

    /**
     * personal_sign is signed with the wallet once the user confirms on [otherActivity];
     * eth_sendTransaction goes the way a DApp page's transaction does (DAppSwapUtils.sign: the
     * password, then signed and sent on the wallet's chain) and its hash is the answer. Any other
     * method, a refusal (4001) or a failed send is answered with a JSON-RPC error.
     */
    private fun handleRequest(request: Wallet.Model.SessionRequest) {
        val rpc = request.request
        val info = walletInfo
        val activity = otherActivity
        if (rpc.method !in HANDLED_METHODS || info == null || activity == null) {
            respond(request, Wallet.Model.JsonRpcResponse.JsonRpcError(rpc.id, 4200, "Unsupported method"))
            return
        }
        if (rpc.method == "eth_sendTransaction") {
            val tx = JSON.parseArray(rpc.params).getJSONObject(0).toJSONString()
            DAppSwapUtils.sign(activity, tx, object : DAppSwapUtils.OnAuthorizeCallback {
                override fun onSuccess(result: String?) {
                    mainHandler.post { respond(request, Wallet.Model.JsonRpcResponse.JsonRpcResult(rpc.id, result.orEmpty())) }
                }

                override fun onError(error: String?) {
                    mainHandler.post { respond(request, Wallet.Model.JsonRpcResponse.JsonRpcError(rpc.id, -32000, error ?: "Transaction failed")) }
                }

                override fun onCancel() {
                    respond(request, Wallet.Model.JsonRpcResponse.JsonRpcError(rpc.id, 4001, "User rejected"))
                }
            })
            return
        }
        AveDialogUtils.showPayAuthorizeDialog(activity, info, object : AveDialogUtils.OnConfirmListener() {
            override fun onConfirm() {
                val message = JSON.parseArray(rpc.params).getString(0)
                val bytes = if (message.startsWith("0x")) Numeric.hexStringToByteArray(message)
                else message.toByteArray()
                val data = Sign.signPrefixedMessage(bytes, Credentials.create(info.privateKey).ecKeyPair)
                val signature = Numeric.toHexString(data.r + data.s + data.v)
                respond(request, Wallet.Model.JsonRpcResponse.JsonRpcResult(rpc.id, signature))
            }

            override fun onCancel() {
                respond(request, Wallet.Model.JsonRpcResponse.JsonRpcError(rpc.id, 4001, "User rejected"))
            }
        })
    }

    private fun respond(request: Wallet.Model.SessionRequest, response: Wallet.Model.JsonRpcResponse) {
        relay(connectCallback) {
            Web3Wallet.respondSessionRequest(
                Wallet.Params.SessionRequestResponse(request.topic, response), {}
            ) { error ->
                mainHandler.post { connectCallback?.onFailed(error.throwable.message.toString()) }
            }
        }
    }

    /** Runs a relay call; what it throws (the client may not be set up) goes to [callback]. */
    private fun relay(callback: OnConnectCallback?, block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            callback?.onFailed(e.message ?: e.toString())
        }
    }

    private fun saveLastUri(uri: String) {
        SharedPreferenceUtils.getInstance(AveDexApplication.instance).saveString(KEY_LAST_URI, uri)
    }

    private fun clear() {
        SharedPreferenceUtils.getInstance(AveDexApplication.instance).remove(KEY_LAST_URI)
        session = null
        sessionProposal = null
        uri = null
    }

    companion object {
        private const val KEY_LAST_URI = "key_walletconnect_last_uri"
        private val HANDLED_METHODS = setOf("personal_sign", "eth_sendTransaction")

        @JvmField
        val INSTANCE = WalletConnectManager()

        fun getInstance(): WalletConnectManager = INSTANCE
    }
}
