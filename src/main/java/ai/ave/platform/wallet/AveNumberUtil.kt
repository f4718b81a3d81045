/*
 * Turns a BigInteger into a 16-byte little-endian ByteString, zero-padding or truncating its
 * two's-complement bytes.
 */
package ai.ave.platform.wallet

import com.google.protobuf.ByteString

import java.math.BigInteger

fun BigInteger.getDeposit(): ByteString {
    val amountBytes = this.toByteArray()

    val msg = amountBytes.reversedArray()
    val realList = msg.copyOf(16)
    return ByteString.copyFrom(realList)
}
