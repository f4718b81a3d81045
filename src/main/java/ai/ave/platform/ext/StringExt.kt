/*
 * Extension helpers that turn strings into other forms: gzip bytes and back, localized labels for
 * signal sources and trade sides, and QR code bitmaps. The label helpers read their strings
 * through the application instance, so they need it to exist when called; the others stand alone.
 */
package ai.ave.platform.ext

import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

fun String.compressGzip(): ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream()
    val gzipOutputStream = GZIPOutputStream(byteArrayOutputStream)
    // Closing the writer through use also closes the gzip stream, which writes the gzip trailer,
    // so the buffer is read only after this block; text is written as UTF-8.
    gzipOutputStream.bufferedWriter().use { it.write(this) }
    return byteArrayOutputStream.toByteArray()
}

fun ByteArray.decompressGzip(): String {
    val byteArrayInputStream = ByteArrayInputStream(this)
    val gzipInputStream = GZIPInputStream(byteArrayInputStream)
    return gzipInputStream.bufferedReader().use { it.readText() }
}

/**
 * Matches by prefix, so "kol_top" gives the KOL label; null, empty or unknown values give an empty
 * string.
 */
fun String?.getActionSource() : String {
    return if (isNullOrEmpty().not()) {
        when {
            this!!.startsWith("smart_money") -> {
                AveDexApplication.instance.getString(R.string.signal_smart_wallet_text)
            }
            this.startsWith("kol") -> {
                AveDexApplication.instance.getString(R.string.signal_kol_wallet_text)
            }
            this.startsWith("big_whale") -> {
                AveDexApplication.instance.getString(R.string.signal_whale_wallet_text)
            }
            else -> {
                ""
            }
        }
    }else{
        ""
    }
}

/**
 * Unlike the source helper, only exact "buy" or "sell" match; "Buy" or null gives an empty string.
 */
fun String?.getActionType() : String {
    return if (isNullOrEmpty().not()) {
        when {
            this == "buy" -> {
                AveDexApplication.instance.getString(R.string.buy)
            }
            this == "sell" -> {
                AveDexApplication.instance.getString(R.string.sell)
            }
            else -> {
                ""
            }
        }
    }else{
        ""
    }
}

/**
 * Converts text to a QR code bitmap.
 *
 * @param size Size of QR code in pixels (width and height)
 * @return QR code as Bitmap or null if generation fails
 */
fun String.toEncodeQrBitmap(size: Int): Bitmap? {
    // Any encoding failure is printed and returned as null instead of being thrown.
    return try {
        // Configure encoding hints
        val hints = mapOf<EncodeHintType, Any>(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
            EncodeHintType.MARGIN to 2
        )

        // Generate QR code
        BarcodeEncoder().encodeBitmap(this, BarcodeFormat.QR_CODE, size, size, hints)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
