// Stand-in for java-multibase (io.ipfs.multibase, not served by the registry), as the WalletConnect client calls it
// for its did:key identifiers: base58btc with the multibase prefix "z".
package io.ipfs.multibase;

public class Multibase {
    public enum Base {
        Base58BTC('z');

        public final char prefix;

        Base(char prefix) {
            this.prefix = prefix;
        }
    }

    public static String encode(Base b, byte[] data) {
        return b.prefix + Base58.encode(data);
    }

    public static byte[] decode(String data) {
        if (data.isEmpty() || data.charAt(0) != Base.Base58BTC.prefix) {
            throw new IllegalStateException("Unknown Multibase type: " + (data.isEmpty() ? "" : data.charAt(0)));
        }
        return Base58.decode(data.substring(1));
    }
}
