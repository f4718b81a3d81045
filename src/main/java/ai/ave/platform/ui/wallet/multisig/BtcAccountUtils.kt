/*
 * Builds and inspects Bitcoin mainnet multisig wallets with bitcoinj. createAccount turns hex
 * public keys and a threshold into an M-of-N redeem script, derives a P2SH, P2WSH or nested
 * P2SH-P2WSH address from it, and packs the result into an AveWalletInfo with the key list stored
 * as JSON. importScript goes the other way: it reads the public keys out of an existing script and
 * labels each one by finding a cached single-key wallet whose private key yields that same public
 * key. The other helpers derive single-key addresses of four kinds, read the M and N counts from a
 * script, and check keys, scripts and addresses.
 */
package ai.ave.platform.ui.wallet.multisig

import ai.ave.platform.AveCacheData
import ai.ave.platform.model.MultiSigKeyInfo
import ai.ave.platform.ui.wallet.AveWalletInfo
import ai.ave.platform.ui.wallet.WalletConfig
import com.alibaba.fastjson.JSON
import java.math.BigInteger
import org.bitcoinj.base.Address
import org.bitcoinj.base.AddressParser
import org.bitcoinj.base.BitcoinNetwork
import org.bitcoinj.base.LegacyAddress
import org.bitcoinj.base.ScriptType
import org.bitcoinj.base.SegwitAddress
import org.bitcoinj.base.Sha256Hash
import org.bitcoinj.base.internal.ByteUtils
import org.bitcoinj.crypto.DumpedPrivateKey
import org.bitcoinj.crypto.ECKey
import org.bitcoinj.crypto.internal.CryptoUtils
import org.bitcoinj.script.Script
import org.bitcoinj.script.ScriptBuilder
import org.bitcoinj.script.ScriptPattern
import org.bouncycastle.math.ec.ECPoint

object BtcAccountUtils {

    /**
     * Returns null when type is not "P2SH", "P2WSH" or "P2SH-P2WSH". Bad hex in any key throws out
     * of this method, because nothing here catches it.
     */
    fun createAccount(
        type: String,
        keys: MutableList<MultiSigKeyInfo>,
        name: String,
        minRequest: Int
    ): AveWalletInfo? {

        val pubKeys: MutableList<ECKey> = mutableListOf()
        for (key in keys) {
            val pubKey: ECKey = ECKey.fromPublicOnly(ByteUtils.parseHex(key.key))
            pubKeys.add(pubKey)
        }
        val redeemScript = ScriptBuilder.createRedeemScript(minRequest, pubKeys)
        var address: Address? = null
        when (type) {
            "P2SH" -> {
                // For P2SH, the address carries the HASH160 of the redeem script, taken back out
                // of the P2SH output script.
                address = LegacyAddress.fromScriptHash(
                    BitcoinNetwork.MAINNET,
                    ScriptPattern.extractHashFromP2SH(ScriptBuilder.createP2SHOutputScript(redeemScript))
                )
            }

            "P2WSH" -> {
                // For P2WSH, the witness program is the 32-byte SHA-256 of the redeem script,
                // encoded as a bech32 address.
                address = SegwitAddress.fromHash(
                    BitcoinNetwork.MAINNET,
                    ScriptPattern.extractHashFromP2WH(
                        ScriptBuilder.createP2WSHOutputScript(
                            redeemScript
                        )
                    )
                )
            }

            "P2SH-P2WSH" -> {
                // For the nested form, the P2WSH output script (OP_0 followed by the 32-byte hash)
                // itself acts as the P2SH redeem script. The result is a legacy script-hash
                // address.
                address = LegacyAddress.fromScriptHash(
                    BitcoinNetwork.MAINNET,
                    ScriptPattern.extractHashFromP2SH(
                        ScriptBuilder.createP2SHOutputScript(
                            ScriptBuilder.createP2WSHOutputScript(
                                redeemScript
                            )
                        )
                    )
                )
            }
        }
        if (address == null) return null
        val wallet = AveWalletInfo()
        wallet.name = name
        wallet.multiSigScript = ByteUtils.formatHex(redeemScript.program())
        wallet.address = address.toString()
        wallet.addressType = type
        // The full key infos are kept as JSON so they can be shown later, while multiSigScript
        // keeps only the script bytes.
        wallet.keystoreJson = JSON.toJSONString(keys)
        wallet.chainDefault = "brc20"
        return wallet
    }


    /**
     * Expects a mainnet WIF string. The returned public key is compressed or uncompressed
     * according to the WIF flag, and invalid input throws.
     */
    fun getAccountPubKeyByPriKey(priKey: String): String {
        val privateKey = DumpedPrivateKey.fromBase58(BitcoinNetwork.MAINNET, priKey).key
        return ByteUtils.formatHex(privateKey.pubKey)
    }

    /**
     * Returns an empty string for an unknown addressType, and also when any step throws, for
     * example on bad hex or an invalid point.
     */
    fun getAddressByPubKey(addressType: String, pubKey: String): String {
        try {
            val key = ECKey.fromPublicOnly(ByteUtils.parseHex(pubKey))
            when (addressType) {
                "Legacy" -> {
                    return key.toAddress(ScriptType.P2PKH, BitcoinNetwork.MAINNET).toString()
                }

                "segwit_native" -> {
                    return key.toAddress(ScriptType.P2WPKH, BitcoinNetwork.MAINNET).toString()
                }

                "segwit_nested" -> {
                    // Nested segwit hashes the P2WPKH output script (OP_0 followed by a 20-byte
                    // key hash) with HASH160 and uses the result as the P2SH script hash.
                    val scriptPubKey = ScriptBuilder.createP2WPKHOutputScript(key)
                    val hash = CryptoUtils.sha256hash160(scriptPubKey.program())
                    return LegacyAddress.fromScriptHash(BitcoinNetwork.MAINNET, hash).toString()
                }

                "segwit_taproot" -> {
                    // Tweak the even-Y internal key with the tagged hash "TapTweak" and use its x-coordinate as witness v1 program
                    var pubKeyPoint: ECPoint = key.getPubKeyPoint()
                    // Taproot keys are x-only and stand for the point with even Y. An odd Y is
                    // negated, so that P and -P share one x and give the same address.
                    val isOdd: Boolean = pubKeyPoint.yCoord.toBigInteger().testBit(0)
                    if (isOdd) {
                        pubKeyPoint = pubKeyPoint.negate()
                    }
                    val tapTweakHashContent = pubKeyPoint.xCoord.encoded
                    val tag = "TapTweak".toByteArray()
                    var tagHash = Sha256Hash.hash(tag)
                    // The buffer holds 32 + 32 + 32 = 96 bytes: the tag hash twice, then the
                    // 32-byte x-coordinate.
                    var concatBytes = ByteArray(tagHash.size * 2 + tapTweakHashContent.size)
                    System.arraycopy(tagHash, 0, concatBytes, 0, tagHash.size)
                    System.arraycopy(tagHash, 0, concatBytes, tagHash.size, tagHash.size)
                    System.arraycopy(
                        tapTweakHashContent,
                        0,
                        concatBytes,
                        tagHash.size * 2,
                        tapTweakHashContent.size
                    )

                    val bytes = Sha256Hash.hash(concatBytes)
                    // The hash is read as an unsigned number and reduced mod the curve order n.
                    // The output key is P + t*G, and only x is hashed, so no script tree is
                    // committed.
                    val tweakVal = BigInteger(1, bytes).mod(ECKey.ecDomainParameters().getN())
                    val tweakKey = pubKeyPoint.add(ECKey.ecDomainParameters().getG().multiply(tweakVal)).normalize()

                    val tweakedKeyBytes: ByteArray = tweakKey.xCoord.encoded

                    // Witness version 1 with a 32-byte program yields a bech32m address.
                    return SegwitAddress.fromProgram(
                        BitcoinNetwork.MAINNET,
                        1,
                        tweakedKeyBytes
                    ).toString()
                }

            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return ""
    }

    fun getMaxSigNumber(scriptStr: String): Int {
        val script = Script.parse(ByteUtils.parseHex(scriptStr))
        val chunks = script.chunks()
        // A multisig script has the layout OP_M, the key pushes, OP_N, OP_CHECKMULTISIG, so the
        // second-to-last chunk is OP_N. OP_1 to OP_16 are opcodes 81 to 96, so subtracting 80
        // gives N; for example, OP_3 is 83 and gives 3.
        return chunks[chunks.size - 2].opcode - 80
    }

    fun getMinSigNumber(scriptStr: String): Int {
        val script = Script.parse(ByteUtils.parseHex(scriptStr))
        val chunks = script.chunks()
        // The first chunk is OP_M. For example, a 2-of-3 script starts with OP_2 (82), which gives
        // 2.
        return chunks[0].opcode - 80
    }

    fun getPubKeys(script: Script): MutableList<String> {
        val pubKeys = mutableListOf<String>()
        val chunks = script.chunks()
        // N is read as in getMaxSigNumber, and chunks 1 to N are the key pushes. A script without
        // this layout can produce wrong keys or an index error.
        val nStr = chunks[chunks.size - 2].opcode - 80
        for (i in 1..nStr) {
            val pubKey = ByteUtils.formatHex(chunks[i].data)
            pubKeys.add(pubKey)
        }
        return pubKeys
    }

    fun getWalletInfoByPubKey(pubKey: String, chain: String): AveWalletInfo? {
        // Reads the shared wallet cache. Candidates are only wallets on the given chain that are
        // neither multisig nor observe wallets and that hold a non-empty private key.
        val walletList: MutableList<AveWalletInfo> = AveCacheData.walletList
        val candidates = mutableListOf<AveWalletInfo>()
        for (wallet in walletList) {
            if (wallet.chainDefault == chain) {
                if (WalletConfig.isMultiSigWallet(wallet)) continue
                if (WalletConfig.isObserveWallet(wallet)) continue
                val key = wallet.privateKey
                if (key.isNullOrEmpty()) continue
                candidates.add(wallet)
            }
        }
        var match: AveWalletInfo? = null
        // Every candidate's private key is decoded, with no early exit, so when several wallets
        // match, the last one in the list wins. A malformed key throws out of this method.
        for (account in candidates) {
            val key = account.privateKey
            val accountPubKey = getAccountPubKeyByPriKey(key)
            if (accountPubKey == pubKey) {
                match = account
            }
        }
        return match
    }

    /**
     * script is the output script and reedScript the redeem script. The result is an empty string
     * when the output is neither P2SH nor P2WSH. Any P2SH output that is not the P2WSH wrap of
     * reedScript is labeled plain "P2SH", without checking its hash.
     */
    fun getWalletTypeByScript(script: Script, reedScript: Script): String {
        var type = ""
        if (ScriptPattern.isP2SH(script)) {
            if (script == ScriptBuilder.createP2SHOutputScript(
                    ScriptBuilder.createP2WSHOutputScript(
                        reedScript
                    )
                )
            ) {
                type = "P2SH-P2WSH"
            } else {
                type = "P2SH"
            }
        } else if (ScriptPattern.isP2WSH(script)) {
            type = "P2WSH"
        }
        return type
    }

    fun importScript(name: String, scriptHex: String, type: String): AveWalletInfo? {

        // Bad hex or a bad script throws here. getPubKeys assumes the standard multisig layout, so
        // callers can check the input with isScriptByHex first.
        val script = Script.parse(ByteUtils.parseHex(scriptHex))
        val pubKeys = getPubKeys(script)
        val keys = mutableListOf<MultiSigKeyInfo>()
        for (pk in pubKeys) {
            // A key with no matching local wallet keeps only its hex, and its address and remark
            // stay unset.
            val wallet = getWalletInfoByPubKey(pk, "brc20")
            val item = MultiSigKeyInfo()
            item.key = pk
            if (wallet != null) {
                item.address = wallet.address
                item.remark = wallet.name
            }
            keys.add(item)
        }

        var address: Address? = null
        when (type) {
            "P2SH" -> {
                address = LegacyAddress.fromScriptHash(
                    BitcoinNetwork.MAINNET,
                    ScriptPattern.extractHashFromP2SH(ScriptBuilder.createP2SHOutputScript(script))
                )
            }

            "P2WSH" -> {
                address = SegwitAddress.fromHash(
                    BitcoinNetwork.MAINNET,
                    ScriptPattern.extractHashFromP2WH(ScriptBuilder.createP2WSHOutputScript(script))
                )
            }

            "P2SH-P2WSH" -> {
                address = LegacyAddress.fromScriptHash(
                    BitcoinNetwork.MAINNET,
                    ScriptPattern.extractHashFromP2SH(
                        ScriptBuilder.createP2SHOutputScript(
                            ScriptBuilder.createP2WSHOutputScript(script)
                        )
                    )
                )
            }
        }
        if (address == null) return null
        val wallet = AveWalletInfo()
        wallet.name = name
        // The caller's hex is stored as given rather than re-serialized from the parsed script.
        wallet.multiSigScript = scriptHex
        wallet.address = address.toString()
        wallet.addressType = type
        wallet.keystoreJson = JSON.toJSONString(keys)
        wallet.chainDefault = "brc20"
        return wallet
    }

    fun isPubKeyValid(pubKey: String): Boolean {
        // 66 hex characters is a 33-byte compressed key. isPubKeyCompressed throws on a bad
        // prefix, parseHex throws on non-hex input, and decoding the point throws when x is not
        // on the curve; all return false.
        if (pubKey.length != 66) return false
        // Decoding the point as well as checking the prefix rejects a 02 or 03 prefix whose x is
        // not on the curve.
        return try {
            val isCompress = ECKey.isPubKeyCompressed(ByteUtils.parseHex(pubKey))
            ECKey.fromPublicOnly(ByteUtils.parseHex(pubKey)).getPubKeyPoint()
            return true
        } catch (e: Throwable) {
            false
        }
    }

    fun isScriptByHex(scriptHex: String): Boolean {
        try {
            val script = Script.parse(ByteUtils.parseHex(scriptHex))
            // Only the standard bare multisig pattern is accepted. Any parse error returns false.
            if (ScriptPattern.isSentToMultisig(script)) {
                return true
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }

    fun isValidAddress(toAddress: String?): Boolean {
        if (toAddress.isNullOrEmpty()) return false
        return try {
            // A string that fails to parse throws, and that is mapped to false.
            val address = AddressParser.getDefault().parseAddress(toAddress)
            address != null
        } catch (e: java.lang.Exception) {
            false
        }
    }
}
