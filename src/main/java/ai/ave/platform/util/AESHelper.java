/*
 * Provides AES-GCM encryption and decryption of strings with a 128-bit tag and Base64 (no line
 * wrap) transport. Neither direction stores or sends an IV. Both regenerate the same 12 bytes from
 * createFixedIv, so data decrypts only with the key it was encrypted with.
 */
package ai.ave.platform.util;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESHelper {

    public static byte[] createFixedIv(){
        // Seeding Random with a constant makes every call return the same 12 bytes. encrypt and
        // decrypt both depend on that to agree on the IV.
        Random rand = new Random(1234);
        byte[] iv = new byte[12]; // 推荐使用12字节的IV
        rand.nextBytes(iv);
        return iv;
    }

    public static SecretKeySpec createKey(String key){
        // The key string is turned into bytes with the platform default charset. The cipher
        // accepts it only if that comes to 16, 24 or 32 bytes.
        return new SecretKeySpec(key.getBytes(), "AES/GCM/NoPadding");
    }

    public static String decrypt(String data, String key){
        // Runs before the try, so input that is not valid Base64 throws IllegalArgumentException
        // to the caller rather than returning null.
        byte[] etextBytes = Base64.decode(data, Base64.NO_WRAP);
        byte[] ivBytes = createFixedIv();
        byte[] textBytes = null;
        try {
                Cipher cipher =null;
                cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // With a 128-bit tag the input is the encrypted bytes followed by a 16-byte tag,
                // so it must be at least 16 bytes long.
                GCMParameterSpec params = new GCMParameterSpec(128, ivBytes);

                cipher.init(Cipher.DECRYPT_MODE, createKey(key), params);
                textBytes = cipher.doFinal(etextBytes); // 完成解密操作和验证标签检查

                // A tag mismatch throws AEADBadTagException, a BadPaddingException, so it is
                // caught below and yields null. The plaintext is decoded with the default charset.
                return new String(textBytes);
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String encrypt(String data, String key) {
        byte[] ivBytes =  createFixedIv();
        byte[] ciphertext;
        try {
            Cipher cipher = null;
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            GCMParameterSpec params = new GCMParameterSpec(128, ivBytes);
            cipher.init(Cipher.ENCRYPT_MODE, createKey(key) , params);
            // The output is 16 bytes longer than the input because GCM appends the tag. For
            // example, 10 plaintext bytes give 26 bytes before Base64.
            ciphertext = cipher.doFinal(data.getBytes());

            return Base64.encodeToString(ciphertext, Base64.NO_WRAP);


        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Encrypts a sample string with a 16-character, and so 128-bit, key and discards the result.
     */
    public static void test(){

        String originalData = "ave_android__bbcdd06544854d9baf862ab5fa822b86_1660558141_128";
        String secretKey = "PLACEHOLDER_KEY!";

        String encryptedData = encrypt(originalData, secretKey);
    }
}
