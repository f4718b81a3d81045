// Stand-in for Trust Wallet Core's wallet.core.jni.HDWallet: BIP39 seed (bitcoinj), BIP32 secp256k1 derivation (bitcoinj) and SLIP-10 ed25519 derivation (BouncyCastle HMAC-SHA512).
package wallet.core.jni;

import java.security.SecureRandom;
import java.util.Arrays;

import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.MnemonicCode;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;

public class HDWallet {
    private final String mnemonic;
    private final byte[] seed;

    /** New wallet from strength bits of fresh entropy (128 gives 12 words). */
    public HDWallet(int strength, String passphrase) {
        byte[] entropy = new byte[strength / 8];
        new SecureRandom().nextBytes(entropy);
        this.mnemonic = String.join(" ", MnemonicCode.INSTANCE.toMnemonic(entropy));
        this.seed = MnemonicCode.toSeed(Mnemonic.words(mnemonic), passphrase);
    }

    public HDWallet(String mnemonic, String passphrase) {
        if (!Mnemonic.isValid(mnemonic)) {
            throw new IllegalArgumentException("Invalid mnemonic");
        }
        this.mnemonic = String.join(" ", Mnemonic.words(mnemonic));
        this.seed = MnemonicCode.toSeed(Mnemonic.words(mnemonic), passphrase);
    }

    public String mnemonic() {
        return mnemonic;
    }

    public PrivateKey getKeyForCoin(CoinType coin) {
        return getKey(coin, coin.derivationPath);
    }

    public String getAddressForCoin(CoinType coin) {
        return coin.deriveAddress(getKeyForCoin(coin));
    }

    public PrivateKey getKeyDerivation(CoinType coin, Derivation derivation) {
        return getKey(coin, "m/" + derivation.purpose + "'/" + coin.value() + "'/0'/0/0");
    }

    /** Derives the key at a path such as m/44'/60'/0'/0/0 on the coin's curve. */
    public PrivateKey getKey(CoinType coin, String derivationPath) {
        String[] parts = derivationPath.trim().split("/");
        int[] indexes = new int[parts.length - 1];
        boolean[] hardened = new boolean[parts.length - 1];
        for (int i = 1; i < parts.length; i++) {
            String part = parts[i];
            hardened[i - 1] = part.endsWith("'") || part.endsWith("h") || part.endsWith("H");
            indexes[i - 1] = Integer.parseInt(hardened[i - 1] ? part.substring(0, part.length() - 1) : part);
        }
        if (coin.curve == Curve.ED25519) {
            return new PrivateKey(deriveEd25519(indexes));
        }
        DeterministicKey key = HDKeyDerivation.createMasterPrivateKey(seed);
        for (int i = 0; i < indexes.length; i++) {
            key = HDKeyDerivation.deriveChildKey(key, new ChildNumber(indexes[i], hardened[i]));
        }
        return new PrivateKey(key.getPrivKeyBytes());
    }

    /** SLIP-10 for ed25519: every level is hardened. */
    private byte[] deriveEd25519(int[] indexes) {
        byte[] i = hmacSha512("ed25519 seed".getBytes(), seed);
        byte[] key = Arrays.copyOfRange(i, 0, 32);
        byte[] chainCode = Arrays.copyOfRange(i, 32, 64);
        for (int index : indexes) {
            byte[] data = new byte[37];
            System.arraycopy(key, 0, data, 1, 32);
            int child = index | 0x80000000;
            data[33] = (byte) (child >>> 24);
            data[34] = (byte) (child >>> 16);
            data[35] = (byte) (child >>> 8);
            data[36] = (byte) child;
            i = hmacSha512(chainCode, data);
            key = Arrays.copyOfRange(i, 0, 32);
            chainCode = Arrays.copyOfRange(i, 32, 64);
        }
        return key;
    }

    private static byte[] hmacSha512(byte[] key, byte[] data) {
        HMac mac = new HMac(new SHA512Digest());
        mac.init(new KeyParameter(key));
        mac.update(data, 0, data.length);
        byte[] out = new byte[64];
        mac.doFinal(out, 0);
        return out;
    }
}
