// Stand-in for Trust Wallet Core's wallet.core.jni.Base58: Bitcoin-alphabet Base58 through bitcoinj; decoders return null on bad input.
package wallet.core.jni;

import org.bitcoinj.base.exceptions.AddressFormatException;

public class Base58 {

    public static String encodeNoCheck(byte[] data) {
        return org.bitcoinj.base.Base58.encode(data);
    }

    public static byte[] decodeNoCheck(String string) {
        try {
            return org.bitcoinj.base.Base58.decode(string);
        } catch (AddressFormatException e) {
            return null;
        }
    }

    /** Decodes and verifies the trailing 4-byte double-SHA256 checksum, which is removed. */
    public static byte[] decode(String string) {
        try {
            return org.bitcoinj.base.Base58.decodeChecked(string);
        } catch (AddressFormatException e) {
            return null;
        }
    }
}
