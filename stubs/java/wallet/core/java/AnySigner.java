// Stand-in for Trust Wallet Core's wallet.core.java.AnySigner: hands each coin's signing input to the Java signer of this package and reads the output back through the caller's parser.
package wallet.core.java;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import wallet.core.jni.CoinType;
import wallet.core.jni.proto.Bitcoin;
import wallet.core.jni.proto.Cosmos;
import wallet.core.jni.proto.NEAR;
import wallet.core.jni.proto.Solana;
import wallet.core.jni.proto.Sui;
import wallet.core.jni.proto.TheOpenNetwork;
import wallet.core.jni.proto.Tron;

public class AnySigner {

    public static <T extends MessageLite> T sign(MessageLite input, CoinType coin, Parser<T> parser) {
        MessageLite output;
        switch (coin) {
            case BITCOIN:
                output = BitcoinSigner.sign((Bitcoin.SigningInput) input);
                break;
            case SOLANA:
                output = SolanaSigner.sign((Solana.SigningInput) input);
                break;
            case TRON:
                output = TronSigner.sign((Tron.SigningInput) input);
                break;
            case COSMOS:
                output = CosmosSigner.sign((Cosmos.SigningInput) input);
                break;
            case NEAR:
                output = NearSigner.sign((NEAR.SigningInput) input);
                break;
            case SUI:
                output = SuiSigner.sign((Sui.SigningInput) input);
                break;
            case TON:
                output = TonSigner.sign((TheOpenNetwork.SigningInput) input);
                break;
            default:
                throw new UnsupportedOperationException("No signer for " + coin);
        }
        return parse(output, parser);
    }

    public static <T extends MessageLite> T plan(MessageLite input, CoinType coin, Parser<T> parser) {
        if (coin != CoinType.BITCOIN) {
            throw new UnsupportedOperationException("No planner for " + coin);
        }
        return parse(BitcoinSigner.plan((Bitcoin.SigningInput) input), parser);
    }

    static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T extends MessageLite> T parse(MessageLite output, Parser<T> parser) {
        try {
            return parser.parseFrom(output.toByteString());
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
