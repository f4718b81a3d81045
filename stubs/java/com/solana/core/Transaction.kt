// Stand-in for SolanaKT's Transaction (com.solana.core, not served by the registry), as Token2022Program calls it.
package com.solana.core

import java.io.ByteArrayOutputStream

import org.bitcoinj.base.Base58

/**
 * A legacy Solana transaction. The first signer pays the fee. The message is compiled when the
 * transaction is signed, so instructions and recentBlockHash must be set before sign.
 */
class Transaction {
    private val instructions = ArrayList<TransactionInstruction>()
    private val signatures = ArrayList<ByteArray>()
    private var serializedMessage: ByteArray? = null

    var recentBlockHash: String? = null

    fun add(vararg instruction: TransactionInstruction): Transaction {
        instructions.addAll(instruction)
        return this
    }

    fun sign(signer: HotAccount) {
        val message = compileMessage(signer.publicKey)
        serializedMessage = message
        signatures.clear()
        signatures.add(signer.sign(message))
    }

    /**
     * compact-u16 signature count, the 64-byte signatures, then the message.
     */
    fun serialize(): ByteArray {
        val message = checkNotNull(serializedMessage) { "Transaction is not signed" }
        val out = ByteArrayOutputStream()
        writeCompactU16(out, signatures.size)
        signatures.forEach { out.write(it) }
        out.write(message)
        return out.toByteArray()
    }

    /**
     * Header (required signatures, read-only signed, read-only unsigned), account keys with the fee
     * payer first and then signers before non-signers and writable before read-only, the recent
     * blockhash, and each instruction as program index, account indexes and data.
     */
    private fun compileMessage(feePayer: PublicKey): ByteArray {
        val blockHash = checkNotNull(recentBlockHash) { "recentBlockHash required" }
        val metas = LinkedHashMap<PublicKey, AccountMeta>()
        fun merge(meta: AccountMeta) {
            val known = metas[meta.publicKey]
            metas[meta.publicKey] = if (known == null) meta else
                AccountMeta(meta.publicKey, known.isSigner || meta.isSigner, known.isWritable || meta.isWritable)
        }
        merge(AccountMeta(feePayer, true, true))
        for (instruction in instructions) {
            instruction.keys.forEach { merge(it) }
            merge(AccountMeta(instruction.programId, false, false))
        }
        val payer = metas.getValue(feePayer)
        val others = metas.values.filter { it.publicKey != feePayer }
            .sortedBy { (if (it.isSigner) 0 else 2) + (if (it.isWritable) 0 else 1) }
        val keys = listOf(payer) + others

        val out = ByteArrayOutputStream()
        out.write(keys.count { it.isSigner })
        out.write(keys.count { it.isSigner && !it.isWritable })
        out.write(keys.count { !it.isSigner && !it.isWritable })
        writeCompactU16(out, keys.size)
        keys.forEach { out.write(it.publicKey.toByteArray()) }
        out.write(Base58.decode(blockHash))
        val indexes = keys.map { it.publicKey }
        writeCompactU16(out, instructions.size)
        for (instruction in instructions) {
            out.write(indexes.indexOf(instruction.programId))
            writeCompactU16(out, instruction.keys.size)
            instruction.keys.forEach { out.write(indexes.indexOf(it.publicKey)) }
            writeCompactU16(out, instruction.data.size)
            out.write(instruction.data)
        }
        return out.toByteArray()
    }

    private fun writeCompactU16(out: ByteArrayOutputStream, value: Int) {
        var rest = value
        while (true) {
            val part = rest and 0x7f
            rest = rest ushr 7
            if (rest == 0) {
                out.write(part)
                return
            }
            out.write(part or 0x80)
        }
    }
}
