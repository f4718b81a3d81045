/*
 * Converts Props.DisconnectSuccess to and from a JSON object whose only keys are the strings event
 * and type, through Moshi. fromJson reads the keys in any order and notes each one in a bit mask.
 * A complete object goes through the plain constructor; an incomplete one goes through a
 * reflected, cached default-argument constructor. toJson writes event and then type.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Props_DisconnectSuccessJsonAdapter(moshi: Moshi) : JsonAdapter<Props.DisconnectSuccess>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("event", "type")

    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "event"
    )

    /**
     * Cached once found, and volatile so that a value written by one thread is visible to the
     * others.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<Props.DisconnectSuccess>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("Props.DisconnectSuccess").append(')')
    }

    override fun fromJson(reader: JsonReader): Props.DisconnectSuccess {
        var event: String? = null
        var type: String? = null
        // -1 sets every bit; reading event clears bit 0 and reading type clears bit 1.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present key with a JSON null value throws here rather than falling back to
                    // a default.
                    event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "event", "event", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader)
                    mask = mask and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is skipped before its value, so the reader stays aligned on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the value 0xfffffffc, with both bits cleared, proves that event and type are
        // non-null.
        if (mask == 0xfffffffc.toInt()) {
            return Props.DisconnectSuccess(
                event = event!!,
                type = type!!
            )
        } else {
            val localConstructor: Constructor<Props.DisconnectSuccess> =
                this.constructorRef ?: Props.DisconnectSuccess::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: only type read gives mask 0xfffffffd; bit 0 is still set, so the
            // constructor's default for event is used.
            return localConstructor.newInstance(
                event,
                type,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Props.DisconnectSuccess?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both fields are written without null checks because their Kotlin types are non-null.
        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
