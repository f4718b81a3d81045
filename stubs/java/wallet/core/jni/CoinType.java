// Stand-in for Trust Wallet Core's wallet.core.jni.CoinType: the coins the app uses, with their SLIP-44 number, curve, default path and address encoding (TON: the wallet contract's address, by ton4j).
package wallet.core.jni;

import java.security.MessageDigest;
import java.util.Arrays;

import org.bitcoinj.base.Bech32;
import org.bitcoinj.base.BitcoinNetwork;
import org.bitcoinj.base.SegwitAddress;
import org.bitcoinj.crypto.internal.CryptoUtils;
import org.bouncycastle.crypto.digests.Blake2bDigest;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Keys;
import org.web3j.utils.Numeric;

public enum CoinType {
    BITCOIN(0, Curve.SECP256K1, "m/84'/0'/0'/0/0"),
    ETHEREUM(60, Curve.SECP256K1, "m/44'/60'/0'/0/0"),
    COSMOS(118, Curve.SECP256K1, "m/44'/118'/0'/0/0"),
    TRON(195, Curve.SECP256K1, "m/44'/195'/0'/0/0"),
    NEAR(397, Curve.ED25519, "m/44'/397'/0'"),
    SOLANA(501, Curve.ED25519, "m/44'/501'/0'"),
    TON(607, Curve.ED25519, "m/44'/607'/0'"),
    SUI(784, Curve.ED25519, "m/44'/784'/0'/0'/0'");

    private final int value;
    final Curve curve;
    final String derivationPath;

    CoinType(int value, Curve curve, String derivationPath) {
        this.value = value;
        this.curve = curve;
        this.derivationPath = derivationPath;
    }

    public int value() {
        return value;
    }

    public String deriveAddress(PrivateKey privateKey) {
        return address(publicKey(privateKey));
    }

    PublicKey publicKey(PrivateKey privateKey) {
        switch (this) {
            case ETHEREUM:
            case TRON:
                return privateKey.getPublicKeySecp256k1(false);
            case BITCOIN:
            case COSMOS:
                return privateKey.getPublicKeySecp256k1(true);
            default:
                return privateKey.getPublicKeyEd25519();
        }
    }

    String address(PublicKey publicKey) {
        byte[] key = publicKey.data();
        switch (this) {
            case BITCOIN:
                return SegwitAddress.fromHash(BitcoinNetwork.MAINNET, CryptoUtils.sha256hash160(key)).toBech32();
            case ETHEREUM:
                return Keys.toChecksumAddress(Numeric.toHexString(ethereumHash(key)));
            case COSMOS:
                return Bech32.encodeBytes(Bech32.Encoding.BECH32, "cosmos", CryptoUtils.sha256hash160(key));
            case TRON:
                return org.bitcoinj.base.Base58.encodeChecked(0x41, ethereumHash(key));
            case NEAR:
                return Numeric.toHexStringNoPrefix(key);
            case SOLANA:
                return org.bitcoinj.base.Base58.encode(key);
            case SUI: {
                Blake2bDigest blake = new Blake2bDigest(256);
                blake.update((byte) 0x00);
                blake.update(key, 0, key.length);
                byte[] out = new byte[32];
                blake.doFinal(out, 0);
                return Numeric.toHexString(out);
            }
            case TON:
                // the address of the key's wallet v4 r2 contract (Wallet Core's default wallet id), user-friendly URL-safe
                // non-bounceable, the form the app stores
                return tonWallet(key).getAddress().toNonBounceable();
            default:
                throw new IllegalStateException(name());
        }
    }

    /** The key's TON wallet v4 r2 contract (workchain 0, wallet id 698983191), built by ton4j. */
    public static org.ton.java.smartcontract.wallet.v4.WalletV4R2 tonWallet(byte[] publicKey) {
        return org.ton.java.smartcontract.wallet.v4.WalletV4R2.builder()
                .keyPair(new com.iwebpp.crypto.TweetNaclFast.Signature.KeyPair() {
                    @Override
                    public byte[] getPublicKey() {
                        return publicKey;
                    }
                }).walletId(698983191).build();
    }

    /** Last 20 bytes of Keccak-256 of the uncompressed key without its 0x04 prefix. */
    private static byte[] ethereumHash(byte[] uncompressedKey) {
        byte[] hash = Hash.sha3(Arrays.copyOfRange(uncompressedKey, 1, uncompressedKey.length));
        return Arrays.copyOfRange(hash, 12, 32);
    }

    static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
