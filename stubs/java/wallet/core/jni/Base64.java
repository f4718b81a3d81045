// Stand-in for Trust Wallet Core's wallet.core.jni.Base64: standard Base64 through java.util; decode returns null on bad input.
package wallet.core.jni;

public class Base64 {

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String string) {
        try {
            return java.util.Base64.getDecoder().decode(string);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
