/*
 * Builds and signs a Solana token transfer for the program held in tokenProgramId and returns it
 * as Base58 text. createSignTx derives the sender's and receiver's associated token accounts and
 * adds compute-unit limit and price instructions first. When needed it then creates the receiver's
 * account, and it ends with a transferChecked instruction. The private helpers pack each
 * instruction's data little-endian with ByteBuffer.
 */
package ai.ave.platform.wallet

import ai.ave.platform.ui.wallet.AveWalletInfo
import ai.ave.platform.util.AveWalletUtils

import com.solana.core.AccountMeta
import com.solana.core.HotAccount
import com.solana.core.PublicKey
import com.solana.core.Transaction
import com.solana.core.TransactionInstruction
import com.solana.programs.AssociatedTokenProgram
import com.solana.programs.Program

import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder

import wallet.core.jni.Base58

object Token2022Program : Program(
) {
    /**
     * Serves as a seed when deriving associated accounts and as the program of the create and
     * transfer instructions, so the derived addresses belong to this program.
     */
    private val tokenProgramId: PublicKey = PublicKey("TokenzQdBNbLqP5VEhdkAS6EPFLC1PHnBqCXEpPxuEb")
    private val computeBudgetProgramId: PublicKey = PublicKey("ComputeBudget111111111111111111111111111111")

    /**
     * Seeds go in the order wallet, token program, mint, under the associated token program; a
     * different order or program yields a different address.
     */
    @Throws(Exception::class)
    fun findAssociatedTokenAddress(walletAddress: PublicKey, tokenMintAddress: PublicKey): PublicKey.ProgramDerivedAddress {
        return PublicKey.findProgramAddress(
            listOf(walletAddress.toByteArray(), tokenProgramId.toByteArray(), tokenMintAddress.toByteArray()),
            AssociatedTokenProgram.SPL_ASSOCIATED_TOKEN_ACCOUNT_PROGRAM_ID,
        )
    }

    /**
     * Data is 5 bytes: id 2, then the limit as u32 little-endian, e.g. 200000 gives 02 40 0D 03
     * 00; no accounts are passed.
     */
    private fun createSetComputeUnitLimitInstruction(gasLimit: Int): TransactionInstruction {
        val keys: MutableList<AccountMeta> = ArrayList()
        val data = ByteBuffer.allocate(1 + 4) // 1 byte for instruction id, 4 bytes for the u32
        data.order(ByteOrder.LITTLE_ENDIAN)
        data.put(2.toByte()) // The instruction ID for setComputeUnitLimit
        data.putInt(gasLimit)
        return createTransactionInstruction(computeBudgetProgramId, keys, data.array())
    }

    /**
     * Data is 9 bytes: id 3, then the price as u64 little-endian, in micro-lamports per compute
     * unit.
     */
    private fun createSetComputeUnitPriceInstruction(gasPrice: Long): TransactionInstruction {
        val keys: MutableList<AccountMeta> = ArrayList()
        val data = ByteBuffer.allocate(1 + 8) // 1 byte for instruction id, 8 bytes for the u64
        data.order(ByteOrder.LITTLE_ENDIAN)
        data.put(3.toByte()) // The instruction ID for setComputeUnitPrice
        data.putLong(gasPrice)
        return createTransactionInstruction(computeBudgetProgramId, keys, data.array())
    }

    /**
     * 创建一笔创建代币转账交易
     * @param walletInfo 钱包信息, Sender
     * @param toAddress 接收地址
     * @param mintAddress 代币特征
     * @param amount 转账数量
     * @param bockHash blockhash
     * @param decimal 代币精度
     * @param isHasTokenAccount toAddress是否有该代币，没有则需要额外花费租金创建
     * @return Base58 格式的转账交易
     */
    @Throws(Exception::class)
    fun createSignTx(walletInfo: AveWalletInfo, toAddress: String, mintAddress: String, amount: BigInteger, bockHash: String, decimal: Int, isHasTokenAccount: Boolean, gasLimit: Int, gasPrice: Long): String{
        val sender = PublicKey(walletInfo.address)
        val toPublicKey = PublicKey(toAddress)
        val mint = PublicKey(mintAddress)
        // The hex private key is re-encoded to Base58 and decoded back to the raw bytes that
        // HotAccount signs with.
        val priKeyBase58 = AveWalletUtils.hexPrivateKeyToBase58(walletInfo.privateKey)
        val priRaw = Base58.decodeNoCheck(priKeyBase58)
        val hot = HotAccount(priRaw)
        // The receiver's token account is derived with toAddress as the owner wallet, so toAddress
        // names a wallet, not a token account.
        val toAssociatedTokenAddress = findAssociatedTokenAddress(toPublicKey, mint)
        val toKey = toAssociatedTokenAddress.address
        val fromAssociatedTokenAddress = findAssociatedTokenAddress(sender, mint)
        val fromKey = fromAssociatedTokenAddress.address

        val transaction = Transaction()

        val limitInstruction = createSetComputeUnitLimitInstruction(gasLimit)
        val priceInstruction = createSetComputeUnitPriceInstruction(gasPrice)

        transaction.add(limitInstruction)
        transaction.add(priceInstruction)

        // A create instruction paid by the sender goes ahead of the transfer, so the account
        // exists by the time the transfer runs.
        if(!isHasTokenAccount){
            transaction.add(
                AssociatedTokenProgram.createAssociatedTokenAccountInstruction(
                    programId = tokenProgramId,
                    mint = mint,
                    associatedAccount = toKey,
                    owner = toPublicKey,
                    payer = hot.publicKey
                )
            )
        }

        // amount is in base units, e.g. 1.5 tokens with decimal 6 is 1500000; toLong keeps only
        // the low 64 bits of a larger BigInteger.
        val transferInstruction = createTransferCheckedInstruction(
            fromKey,
            toKey,
            mint,
            hot.publicKey,
            amount.toLong(),
            decimal
        )

        transaction.add(transferInstruction)
        // The blockhash is part of the signed message, so it is set before sign.
        transaction.recentBlockHash = bockHash
        transaction.sign(hot)

        return Base58.encodeNoCheck(transaction.serialize())
    }

    /**
     * 构建 transferChecked 指令数据
     * @param source 源代币账户的公钥
     * @param destination 目标代币账户的公钥
     * @param mint 代币铸造账户的公钥
     * @param owner 源代币账户所有者的公钥，签名者
     * @param amount 转账数量
     * @param decimal 代币精度
     */
    private fun createTransferCheckedInstruction(source: PublicKey,
                                         destination: PublicKey,
                                         mint: PublicKey,
                                         owner: PublicKey,
                                         amount: Long,
                                         decimal: Int): TransactionInstruction {

        // Account order source, mint, destination, owner is the layout transferChecked expects;
        // the flags are signer then writable.
        val keys: MutableList<AccountMeta> = ArrayList()
        keys.add(AccountMeta(source, false, true))
        keys.add(AccountMeta(mint, false, false))
        keys.add(AccountMeta(destination, false, true))
        // 源代币账户的所有者是签名者
        keys.add(AccountMeta(owner, true, false))
        val data =
            encodeTransferCheckedData(amount, decimal)
        return createTransactionInstruction(tokenProgramId, keys, data)
    }

    /**
     * Data is 10 bytes: id 12, the amount as u64 little-endian, then decimals, e.g. 1500000 with 6
     * gives 0C 60 E3 16 00 00 00 00 00 06.
     */
    private fun encodeTransferCheckedData(amount: Long, decimal: Int): ByteArray {
        val data = ByteBuffer.allocate(1 + 8 + 1) // 1 byte for instruction id, 8 bytes for amount, 1 byte for decimal
        data.order(ByteOrder.LITTLE_ENDIAN)

        // 指令索引 12
        data.put(12.toByte())

        // 写入 Amount
        data.putLong(amount)

        // 写入 Decimals
        data.put(decimal.toByte())
        return data.array()
    }
}
