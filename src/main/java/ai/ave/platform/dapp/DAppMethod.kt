package ai.ave.platform.dapp

/**
 * The requests the injected provider posts to WebAppInterface, by the "name" of each message.
 */
enum class DAppMethod(val value: String) {
    RPCREQUEST("rpcRequest"),
    ADDETHEREUMCHAIN("addEthereumChain"),
    REQUESTACCOUNTS("requestAccounts"),
    SIGNMESSAGE("signMessage"),
    SIGNPERSONALMESSAGE("signPersonalMessage"),
    MULTISIGNTRANSACTION("multiSignTransaction"),
    SIGNRAWTRANSACTION("signRawTransaction"),
    SIGNTYPEDMESSAGE("signTypedMessage"),
    SIGNTRANSACTION("signTransaction"),
    SWITCHETHEREUMCHAIN("switchEthereumChain");

    companion object {
        /**
         * The method a message names, or null for a name not listed here.
         */
        fun fromValue(value: String?): DAppMethod? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
