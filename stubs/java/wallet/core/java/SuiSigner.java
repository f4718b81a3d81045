// Stand-in for Trust Wallet Core's Sui signer: signs the given transaction bytes (intent-prefixed, BLAKE2b-256) with ed25519; the transaction itself is built by the node.
package wallet.core.java;

import java.util.Base64;

import org.bouncycastle.crypto.digests.Blake2bDigest;

import wallet.core.jni.Curve;
import wallet.core.jni.PrivateKey;
import wallet.core.jni.proto.Sui;

class SuiSigner {

    /** Signature is Base64 of flag 0x00 (ed25519), the 64-byte signature and the 32-byte public key. */
    static Sui.SigningOutput sign(Sui.SigningInput input) {
        PrivateKey key = new PrivateKey(input.getPrivateKey().toByteArray());
        byte[] txBytes = Base64.getDecoder().decode(input.getSignDirectMessage().getUnsignedTxMsg());
        Blake2bDigest blake = new Blake2bDigest(256);
        // Intent: transaction data, version 0, Sui app.
        blake.update(new byte[]{0, 0, 0}, 0, 3);
        blake.update(txBytes, 0, txBytes.length);
        byte[] digest = new byte[32];
        blake.doFinal(digest, 0);
        byte[] signature = key.sign(digest, Curve.ED25519);
        byte[] publicKey = key.getPublicKeyEd25519().data();
        byte[] serialized = new byte[1 + 64 + 32];
        System.arraycopy(signature, 0, serialized, 1, 64);
        System.arraycopy(publicKey, 0, serialized, 65, 32);
        return Sui.SigningOutput.newBuilder().setSignature(Base64.getEncoder().encodeToString(serialized)).build();
    }
}
