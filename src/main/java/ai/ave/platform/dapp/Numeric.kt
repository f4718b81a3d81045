package ai.ave.platform.dapp

/**
 * Hex helpers for the DApp bridges and the wallets: "0x"-prefixed hex out, prefix optional in.
 */
object Numeric {

    private const val HEX_PREFIX = "0x"
    private val HEX_CHARS = "0123456789abcdef".toCharArray()

    fun cleanHexPrefix(input: String): String {
        return if (input.startsWith(HEX_PREFIX) || input.startsWith("0X")) input.substring(2) else input
    }

    /**
     * An odd number of digits reads as if led by a 0: "0xabc" gives 0x0a, 0xbc.
     */
    fun hexStringToByteArray(input: String): ByteArray {
        val cleanInput = cleanHexPrefix(input)
        val len = cleanInput.length
        if (len == 0) {
            return ByteArray(0)
        }
        val data: ByteArray
        val startIdx: Int
        if (len % 2 != 0) {
            data = ByteArray(len / 2 + 1)
            data[0] = Character.digit(cleanInput[0], 16).toByte()
            startIdx = 1
        } else {
            data = ByteArray(len / 2)
            startIdx = 0
        }
        var i = startIdx
        while (i < len) {
            data[(i + 1) / 2] = ((Character.digit(cleanInput[i], 16) shl 4) + Character.digit(cleanInput[i + 1], 16)).toByte()
            i += 2
        }
        return data
    }

    fun toHexString(input: ByteArray): String {
        val sb = StringBuilder(HEX_PREFIX.length + input.size * 2)
        sb.append(HEX_PREFIX)
        for (b in input) {
            val v = b.toInt() and 0xff
            sb.append(HEX_CHARS[v ushr 4]).append(HEX_CHARS[v and 0x0f])
        }
        return sb.toString()
    }
}
