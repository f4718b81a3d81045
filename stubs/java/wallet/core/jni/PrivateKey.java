// Stand-in for Trust Wallet Core's wallet.core.jni.PrivateKey: a 32-byte key; secp256k1 through bitcoinj/web3j/BouncyCastle, ed25519 through BouncyCastle.
package wallet.core.jni;

import java.math.BigInteger;

import org.bitcoinj.crypto.ECKey;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.bouncycastle.crypto.signers.HMacDSAKCalculator;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Sign;

public class PrivateKey {
    private final byte[] bytes;

    public PrivateKey(byte[] data) {
        if (data == null || data.length != 32) {
            throw new IllegalArgumentException("Invalid private key data");
        }
        this.bytes = data.clone();
    }

    public byte[] data() {
        return bytes.clone();
    }

    public PublicKey getPublicKeySecp256k1(boolean compressed) {
        return new PublicKey(ECKey.publicKeyFromPrivate(new BigInteger(1, bytes), compressed));
    }

    public PublicKey getPublicKeyEd25519() {
        return new PublicKey(new Ed25519PrivateKeyParameters(bytes, 0).generatePublicKey().getEncoded());
    }

    public PublicKey getPublicKey(CoinType coinType) {
        return coinType.publicKey(this);
    }

    /**
     * ED25519 signs the message itself (64 bytes). SECP256K1 signs a 32-byte digest and returns
     * r, s and the recovery id (65 bytes).
     */
    public byte[] sign(byte[] digest, Curve curve) {
        if (curve == Curve.ED25519) {
            Ed25519Signer signer = new Ed25519Signer();
            signer.init(true, new Ed25519PrivateKeyParameters(bytes, 0));
            signer.update(digest, 0, digest.length);
            return signer.generateSignature();
        }
        Sign.SignatureData signature = Sign.signMessage(digest, ECKeyPair.create(bytes), false);
        byte[] result = new byte[65];
        System.arraycopy(signature.getR(), 0, result, 0, 32);
        System.arraycopy(signature.getS(), 0, result, 32, 32);
        result[64] = (byte) (signature.getV()[0] - 27);
        return result;
    }

    /** secp256k1 signature of the digest, low-S, DER-encoded. */
    public byte[] signAsDER(byte[] digest) {
        ECDSASigner signer = new ECDSASigner(new HMacDSAKCalculator(new SHA256Digest()));
        signer.init(true, new ECPrivateKeyParameters(new BigInteger(1, bytes), new ECDomainParameters(Sign.CURVE_PARAMS)));
        BigInteger[] rs = signer.generateSignature(digest);
        return new ECKey.ECDSASignature(rs[0], rs[1]).toCanonicalised().encodeToDER();
    }
}
