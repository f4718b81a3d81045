// Stand-in for SolanaKT's HotAccount (com.solana.core, not served by the registry), as Token2022Program calls it.
package com.solana.core

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer

/**
 * A signing account held in memory. The secret is the 64-byte Solana keypair (32-byte seed then
 * the public key) or the 32-byte seed alone.
 */
class HotAccount(secretKey: ByteArray) {
    private val privateKey = Ed25519PrivateKeyParameters(secretKey, 0)

    val publicKey: PublicKey = PublicKey(privateKey.generatePublicKey().encoded)

    fun sign(message: ByteArray): ByteArray {
        val signer = Ed25519Signer()
        signer.init(true, privateKey)
        signer.update(message, 0, message.size)
        return signer.generateSignature()
    }
}
