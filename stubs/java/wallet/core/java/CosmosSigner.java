// Stand-in for Trust Wallet Core's Cosmos signer: builds the Cosmos SDK TxBody/AuthInfo/SignDoc (SIGN_MODE_DIRECT) for bank sends and signs with secp256k1.
package wallet.core.java;

import java.util.Arrays;
import java.util.Base64;

import com.alibaba.fastjson.JSONObject;

import wallet.core.jni.Curve;
import wallet.core.jni.PrivateKey;
import wallet.core.jni.proto.Cosmos;

class CosmosSigner {

    /** serialized is the JSON body of POST /cosmos/tx/v1beta1/txs. */
    static Cosmos.SigningOutput sign(Cosmos.SigningInput input) {
        PrivateKey key = new PrivateKey(input.getPrivateKey().toByteArray());
        ProtoWriter body = new ProtoWriter();
        for (Cosmos.Message message : input.getMessagesList()) {
            if (!message.hasSendCoinsMessage()) {
                throw new IllegalArgumentException("Unsupported Cosmos message");
            }
            Cosmos.Message.Send send = message.getSendCoinsMessage();
            ProtoWriter msgSend = new ProtoWriter().string(1, send.getFromAddress()).string(2, send.getToAddress());
            for (Cosmos.Amount amount : send.getAmountsList()) {
                msgSend.message(3, coin(amount));
            }
            body.message(1, any("/cosmos.bank.v1beta1.MsgSend", msgSend.toByteArray()));
        }
        body.string(2, input.getMemo());
        byte[] bodyBytes = body.toByteArray();

        byte[] publicKey = new ProtoWriter().bytes(1, key.getPublicKeySecp256k1(true).data()).toByteArray();
        byte[] modeInfo = new ProtoWriter().message(1, new ProtoWriter().varint(1, 1).toByteArray()).toByteArray(); // single, SIGN_MODE_DIRECT
        byte[] signerInfo = new ProtoWriter()
                .message(1, any("/cosmos.crypto.secp256k1.PubKey", publicKey))
                .message(2, modeInfo)
                .varint(3, input.getSequence())
                .toByteArray();
        ProtoWriter fee = new ProtoWriter();
        for (Cosmos.Amount amount : input.getFee().getAmountsList()) {
            fee.message(1, coin(amount));
        }
        fee.varint(2, input.getFee().getGas());
        byte[] authInfoBytes = new ProtoWriter().message(1, signerInfo).message(2, fee.toByteArray()).toByteArray();

        byte[] signDoc = new ProtoWriter()
                .bytes(1, bodyBytes)
                .bytes(2, authInfoBytes)
                .string(3, input.getChainId())
                .varint(4, input.getAccountNumber())
                .toByteArray();
        byte[] signature = Arrays.copyOf(key.sign(AnySigner.sha256(signDoc), Curve.SECP256K1), 64);
        byte[] txRaw = new ProtoWriter().bytes(1, bodyBytes).bytes(2, authInfoBytes).bytes(3, signature).toByteArray();

        JSONObject request = new JSONObject(true);
        request.put("mode", "BROADCAST_MODE_SYNC");
        request.put("tx_bytes", Base64.getEncoder().encodeToString(txRaw));
        return Cosmos.SigningOutput.newBuilder().setSerialized(request.toJSONString()).build();
    }

    private static byte[] coin(Cosmos.Amount amount) {
        return new ProtoWriter().string(1, amount.getDenom()).string(2, amount.getAmount()).toByteArray();
    }

    private static byte[] any(String typeUrl, byte[] value) {
        return new ProtoWriter().string(1, typeUrl).bytes(2, value).toByteArray();
    }
}
