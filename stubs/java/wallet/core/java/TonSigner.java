// Stand-in for Trust Wallet Core's TON signer: builds the wallet contract's signed external message with ton4j (wallet
// v3 r2 or v4 r2; seqno, expire_at, mode, bounce, comment; a jetton transfer body to the sender's jetton wallet) and
// returns it as a Base64 BOC. The first message (seqno 0) carries the wallet's state init, which deploys it.
package wallet.core.java;

import com.iwebpp.crypto.TweetNaclFast;

import java.math.BigInteger;

import org.ton.java.address.Address;
import org.ton.java.cell.Cell;
import org.ton.java.smartcontract.token.ft.JettonWallet;
import org.ton.java.smartcontract.types.WalletV3Config;
import org.ton.java.smartcontract.types.WalletV4R2Config;
import org.ton.java.smartcontract.utils.MsgUtils;
import org.ton.java.smartcontract.wallet.Contract;
import org.ton.java.smartcontract.wallet.v3.WalletV3R2;
import org.ton.java.smartcontract.wallet.v4.WalletV4R2;
import org.ton.java.utils.Utils;

import wallet.core.jni.proto.TheOpenNetwork;

class TonSigner {

    /** Wallet Core's wallet id for workchain 0. */
    private static final long WALLET_ID = 698983191;

    static TheOpenNetwork.SigningOutput sign(TheOpenNetwork.SigningInput input) {
        TweetNaclFast.Signature.KeyPair keyPair = Utils.generateSignatureKeyPairFromSeed(input.getPrivateKey().toByteArray());
        TheOpenNetwork.Transfer transfer = input.hasJettonTransfer() ? input.getJettonTransfer().getTransfer() : input.getTransfer();
        Cell payload = transfer.getComment().isEmpty() ? null : MsgUtils.createTextMessageBody(transfer.getComment());
        if (input.hasJettonTransfer()) {
            TheOpenNetwork.JettonTransfer jetton = input.getJettonTransfer();
            payload = JettonWallet.createTransferBody(0, new BigInteger(Long.toUnsignedString(jetton.getJettonAmount())),
                    address(jetton.getToOwner()), address(jetton.getResponseAddress()), null,
                    new BigInteger(Long.toUnsignedString(jetton.getForwardAmount())), payload);
        }
        Address dest = address(transfer.getDest());
        BigInteger amount = new BigInteger(Long.toUnsignedString(transfer.getAmount()));
        Contract wallet;
        Cell body;
        if (transfer.getWalletVersion() == TheOpenNetwork.WalletVersion.WALLET_V3_R2) {
            WalletV3R2 v3 = WalletV3R2.builder().keyPair(keyPair).walletId(WALLET_ID).build();
            body = v3.createTransferBody(WalletV3Config.builder().walletId(WALLET_ID).seqno(transfer.getSequenceNumber())
                    .validUntil(transfer.getExpireAt()).mode(transfer.getMode()).bounce(transfer.getBounceable())
                    .destination(dest).amount(amount).body(payload).build());
            wallet = v3;
        } else {
            WalletV4R2 v4 = WalletV4R2.builder().keyPair(keyPair).walletId(WALLET_ID).build();
            body = v4.createTransferBody(WalletV4R2Config.builder().walletId(WALLET_ID).seqno(transfer.getSequenceNumber())
                    .validUntil(transfer.getExpireAt()).mode(transfer.getMode()).bounce(transfer.getBounceable())
                    .destination(dest).amount(amount).body(payload).build());
            wallet = v4;
        }
        Cell message = MsgUtils.createExternalMessageWithSignedBody(keyPair, wallet.getAddress(),
                transfer.getSequenceNumber() == 0 ? wallet.getStateInit() : null, body).toCell();
        return TheOpenNetwork.SigningOutput.newBuilder().setEncoded(message.toBase64()).build();
    }

    /** ton4j throws an Error for a malformed address; the signer's callers catch exceptions. */
    private static Address address(String text) {
        try {
            return Address.of(text);
        } catch (Error e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
