// Stand-in for java-multibase's Base58 (see Multibase.java), on bitcoinj's Base58.
package io.ipfs.multibase;

public class Base58 {
    public static String encode(byte[] data) {
        return org.bitcoinj.base.Base58.encode(data);
    }

    public static byte[] decode(String data) {
        return org.bitcoinj.base.Base58.decode(data);
    }
}
