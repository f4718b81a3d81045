// Stand-in for SolanaKT's PublicKey (com.solana.core, not served by the registry), as Token2022Program calls it.
package com.solana.core

import org.bitcoinj.base.Base58
import org.bouncycastle.math.ec.rfc8032.Ed25519

import java.io.ByteArrayOutputStream
import java.security.MessageDigest

/**
 * A 32-byte Solana account address, written in Base58.
 */
class PublicKey(private val pubkey: ByteArray) {

    constructor(pubkey: String) : this(Base58.decode(pubkey))

    init {
        require(pubkey.size == PUBLIC_KEY_LENGTH) { "Invalid public key input" }
    }

    fun toByteArray(): ByteArray = pubkey

    fun toBase58(): String = Base58.encode(pubkey)

    override fun equals(other: Any?): Boolean = other is PublicKey && pubkey.contentEquals(other.pubkey)

    override fun hashCode(): Int = pubkey.contentHashCode()

    override fun toString(): String = toBase58()

    /**
     * A program-derived address and the bump seed (nonce) that put it off the ed25519 curve.
     */
    class ProgramDerivedAddress(val address: PublicKey, val nonce: Int)

    companion object {
        const val PUBLIC_KEY_LENGTH = 32

        /**
         * SHA-256 of the seeds, the program id and "ProgramDerivedAddress". A hash that is a valid
         * ed25519 point could have a private key, so it is rejected.
         */
        @Throws(Exception::class)
        fun createProgramAddress(seeds: List<ByteArray>, programId: PublicKey): PublicKey {
            val buffer = ByteArrayOutputStream()
            for (seed in seeds) {
                require(seed.size <= 32) { "Max seed length exceeded" }
                buffer.write(seed)
            }
            buffer.write(programId.toByteArray())
            buffer.write("ProgramDerivedAddress".toByteArray())
            val hash = MessageDigest.getInstance("SHA-256").digest(buffer.toByteArray())
            if (Ed25519.validatePublicKeyPartial(hash, 0)) {
                throw Exception("Invalid seeds, address must fall off the curve")
            }
            return PublicKey(hash)
        }

        /**
         * Tries bump seeds from 255 down and returns the first address off the curve.
         */
        @Throws(Exception::class)
        fun findProgramAddress(seeds: List<ByteArray>, programId: PublicKey): ProgramDerivedAddress {
            for (nonce in 255 downTo 0) {
                try {
                    val address = createProgramAddress(seeds + listOf(byteArrayOf(nonce.toByte())), programId)
                    return ProgramDerivedAddress(address, nonce)
                } catch (e: Exception) {
                    // on the curve: try the next bump
                }
            }
            throw Exception("Unable to find a viable program address nonce")
        }
    }
}
