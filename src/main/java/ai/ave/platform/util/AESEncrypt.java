/*
 * Provides static AES/CBC/PKCS5Padding helpers that take Base64 (no line wrap) ciphertext and
 * return text or bytes, or encrypt text or bytes and return Base64. A null result means the
 * failure was logged through logException. Loading the class also loads the native "aveguard"
 * library, which backs the two native password getters.
 */
package ai.ave.platform.util;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESEncrypt {

    public final static String TAG = AESEncrypt.class.getSimpleName() + " --> ";
    public final static Charset CHARSET = StandardCharsets.UTF_8;

    /**
     * Prints the stack trace and also writes it to the Android error log under TAG.
     */
    public static void logException(Exception e) {
        e.printStackTrace();
        Log.e(TAG, TAG + e);
    }



    /**
     * Appends fill (maxLength - length) times and never truncates. For example, ("abc", 5, "0")
     * gives "abc00". A fill longer than one character can overshoot maxLength.
     */
    public static String padRight(String s, int maxLength, String fill) {
        int length = s.length();
        if (length < maxLength) {
            StringBuilder sb = new StringBuilder();
            sb.append(s);
            for (int i = 0; i < maxLength - length; i++) {
                sb.append(fill);
            }
            return sb.toString();
        } else {
            return s;
        }
    }

    static {
        // Runs once, when the class is first used. If the library cannot be found, loadLibrary
        // throws UnsatisfiedLinkError and the class fails to initialise.
        System.loadLibrary("aveguard");
    }

    public static native String getPasswordForToken();
    public static native String getPasswordForAuth();

    public static byte[] base64Decode(String str) {
        return Base64.decode(str, Base64.NO_WRAP);
    }

    public static String base64Encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Decodes the decrypted bytes as UTF-8, and passes through null when decryption failed.
     */
    public static String decrypt(String cipherText, String key, String iv) {
        byte[] out = decryptToByte(cipherText, key, iv);
        if (out != null) {
            return new String(out, CHARSET);
        } else {
            return null;
        }
    }

    public static byte[] decryptToByte(String cipherText, String key, String iv) {
        try {
            byte[] textByte = base64Decode(cipherText);
            // For CBC the IV must come to exactly 16 bytes, and the key to 16, 24 or 32 bytes.
            // Otherwise init throws and null is returned. Both strings are turned into bytes with
            // the platform default charset.
            IvParameterSpec ivParams = new IvParameterSpec(iv.getBytes());
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParams);
            // A wrong key, a wrong IV or damaged data usually fails the padding check
            // (BadPaddingException) and ends up in the catch below.
            return cipher.doFinal(textByte);
        } catch (Exception e) {
            logException(e);
            return null;
        }
    }

    public static String encrypt(String data, String key, String iv) {
        // Plaintext is encoded as UTF-8 before encrypting.
        return encrypt(data.getBytes(CHARSET), key, iv);
    }

    public static SecretKeySpec getSecretKey(String key) {
        // Right-pads the key with '0' up to 32 characters. For example, "abc" becomes "abc"
        // followed by 29 zeros. Longer keys are kept whole, so the key comes out at 32 bytes only
        // for ASCII keys of at most 32 characters.
        int maxLength = 32;
        String paddedKey = padRight(key, maxLength, "0");
        return new SecretKeySpec(paddedKey.getBytes(CHARSET), "AES");
    }

    public static String encrypt(byte[] byteContent, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParams = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), ivParams);
            byte[] result = cipher.doFinal(byteContent);
            // Returns the ciphertext as Base64 with no line wrap, or null after logging any
            // exception.
            return base64Encode(result);
        } catch (Exception e) {
            logException(e);
        }
        return null;
    }
}
