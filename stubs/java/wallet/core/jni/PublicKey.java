// Stand-in for Trust Wallet Core's wallet.core.jni.PublicKey: the encoded public key (33/65-byte secp256k1 or 32-byte ed25519).
package wallet.core.jni;

public class PublicKey {
    private final byte[] bytes;

    PublicKey(byte[] data) {
        this.bytes = data.clone();
    }

    public byte[] data() {
        return bytes.clone();
    }
}
