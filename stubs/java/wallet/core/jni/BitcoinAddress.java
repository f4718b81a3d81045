// Stand-in for Trust Wallet Core's wallet.core.jni.BitcoinAddress: Base58Check of a prefix byte and the key's HASH160 (bitcoinj).
package wallet.core.jni;

import org.bitcoinj.crypto.internal.CryptoUtils;

public class BitcoinAddress {
    private final String description;

    public BitcoinAddress(PublicKey publicKey, byte prefix) {
        this.description = org.bitcoinj.base.Base58.encodeChecked(prefix & 0xff, CryptoUtils.sha256hash160(publicKey.data()));
    }

    public String description() {
        return description;
    }
}
