// Stand-in for Trust Wallet Core's TON signer. Plain stand-in: no served package builds TON cells or BOCs, so this signs the transfer's fields with ed25519 and returns them Base64-encoded; the result is not a BOC a TON node accepts.
package wallet.core.java;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import com.alibaba.fastjson.JSONObject;

import org.web3j.utils.Numeric;

import wallet.core.jni.Curve;
import wallet.core.jni.PrivateKey;
import wallet.core.jni.proto.TheOpenNetwork;

class TonSigner {

    static TheOpenNetwork.SigningOutput sign(TheOpenNetwork.SigningInput input) {
        PrivateKey key = new PrivateKey(input.getPrivateKey().toByteArray());
        TheOpenNetwork.Transfer transfer = input.hasJettonTransfer() ? input.getJettonTransfer().getTransfer() : input.getTransfer();
        JSONObject message = new JSONObject(true);
        message.put("wallet_version", transfer.getWalletVersion().name());
        message.put("dest", transfer.getDest());
        message.put("amount", Long.toUnsignedString(transfer.getAmount()));
        message.put("seqno", transfer.getSequenceNumber());
        message.put("mode", transfer.getMode());
        message.put("expire_at", transfer.getExpireAt());
        message.put("comment", transfer.getComment());
        message.put("bounceable", transfer.getBounceable());
        if (input.hasJettonTransfer()) {
            TheOpenNetwork.JettonTransfer jetton = input.getJettonTransfer();
            message.put("jetton_amount", Long.toUnsignedString(jetton.getJettonAmount()));
            message.put("to_owner", jetton.getToOwner());
            message.put("response_address", jetton.getResponseAddress());
            message.put("forward_amount", Long.toUnsignedString(jetton.getForwardAmount()));
        }
        message.put("public_key", Numeric.toHexStringNoPrefix(key.getPublicKeyEd25519().data()));
        byte[] body = message.toJSONString().getBytes(StandardCharsets.UTF_8);
        message.put("signature", Numeric.toHexStringNoPrefix(key.sign(AnySigner.sha256(body), Curve.ED25519)));
        return TheOpenNetwork.SigningOutput.newBuilder()
                .setEncoded(Base64.getEncoder().encodeToString(message.toJSONString().getBytes(StandardCharsets.UTF_8)))
                .build();
    }
}
