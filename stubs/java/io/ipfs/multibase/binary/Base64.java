// Stand-in for java-multibase's Base64 (see ../Multibase.java): decoding takes the standard and the URL-safe
// alphabet, with or without padding; URL-safe encoding has no padding.
package io.ipfs.multibase.binary;

import java.nio.charset.StandardCharsets;

public class Base64 {
    public static byte[] decodeBase64(String data) {
        String s = data.trim().replace('-', '+').replace('_', '/').replace("=", "");
        return java.util.Base64.getDecoder().decode(s + "==".substring(0, (4 - s.length() % 4) % 4));
    }

    public static byte[] decodeBase64(byte[] data) {
        return decodeBase64(new String(data, StandardCharsets.US_ASCII));
    }

    public static byte[] encodeBase64URLSafe(byte[] data) {
        return java.util.Base64.getUrlEncoder().withoutPadding().encode(data);
    }
}
