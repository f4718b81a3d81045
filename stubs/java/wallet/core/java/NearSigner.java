// Stand-in for Trust Wallet Core's NEAR signer: Borsh-serializes the transaction (transfer, function call, ft_transfer) and signs its SHA-256 with ed25519.
package wallet.core.java;

import com.google.protobuf.ByteString;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import com.alibaba.fastjson.JSONObject;

import wallet.core.jni.Curve;
import wallet.core.jni.PrivateKey;
import wallet.core.jni.proto.NEAR;

class NearSigner {
    private static final int ACTION_FUNCTION_CALL = 2;
    private static final int ACTION_TRANSFER = 3;

    static NEAR.SigningOutput sign(NEAR.SigningInput input) {
        PrivateKey key = new PrivateKey(input.getPrivateKey().toByteArray());
        ByteArrayOutputStream tx = new ByteArrayOutputStream();
        writeString(tx, input.getSignerId());
        tx.write(0); // ed25519 key type
        tx.writeBytes(key.getPublicKeyEd25519().data());
        writeU64(tx, input.getNonce());
        writeString(tx, input.getReceiverId());
        tx.writeBytes(input.getBlockHash().toByteArray());
        writeU32(tx, input.getActionsCount());
        for (NEAR.Action action : input.getActionsList()) {
            switch (action.getPayloadCase()) {
                case FUNCTION_CALL: {
                    NEAR.FunctionCall call = action.getFunctionCall();
                    writeFunctionCall(tx, call.getMethodName(), call.getArgs().toByteArray(), call.getGas(), call.getDeposit());
                    break;
                }
                case TRANSFER:
                    tx.write(ACTION_TRANSFER);
                    writeU128(tx, action.getTransfer().getDeposit());
                    break;
                case TOKEN_TRANSFER: {
                    NEAR.TokenTransfer transfer = action.getTokenTransfer();
                    JSONObject args = new JSONObject(true);
                    args.put("receiver_id", transfer.getReceiverId());
                    args.put("amount", transfer.getTokenAmount());
                    writeFunctionCall(tx, "ft_transfer", args.toJSONString().getBytes(StandardCharsets.UTF_8), transfer.getGas(), transfer.getDeposit());
                    break;
                }
                default:
                    throw new IllegalArgumentException("Unsupported NEAR action");
            }
        }
        byte[] transaction = tx.toByteArray();
        byte[] signature = key.sign(AnySigner.sha256(transaction), Curve.ED25519);
        ByteArrayOutputStream signed = new ByteArrayOutputStream();
        signed.writeBytes(transaction);
        signed.write(0); // ed25519 signature type
        signed.writeBytes(signature);
        return NEAR.SigningOutput.newBuilder().setSignedTransaction(ByteString.copyFrom(signed.toByteArray())).build();
    }

    private static void writeFunctionCall(ByteArrayOutputStream out, String method, byte[] args, long gas, ByteString deposit) {
        out.write(ACTION_FUNCTION_CALL);
        writeString(out, method);
        writeU32(out, args.length);
        out.writeBytes(args);
        writeU64(out, gas);
        writeU128(out, deposit);
    }

    /** u128 little-endian; the callers pass 16 little-endian bytes already. */
    private static void writeU128(ByteArrayOutputStream out, ByteString value) {
        byte[] bytes = new byte[16];
        byte[] given = value.toByteArray();
        System.arraycopy(given, 0, bytes, 0, Math.min(16, given.length));
        out.writeBytes(bytes);
    }

    private static void writeString(ByteArrayOutputStream out, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeU32(out, bytes.length);
        out.writeBytes(bytes);
    }

    private static void writeU32(ByteArrayOutputStream out, int value) {
        out.writeBytes(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
    }

    private static void writeU64(ByteArrayOutputStream out, long value) {
        out.writeBytes(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
    }
}
