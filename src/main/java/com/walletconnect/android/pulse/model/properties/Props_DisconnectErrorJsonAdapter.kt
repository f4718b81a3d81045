/*
 * Converts Props.DisconnectError to and from a JSON object with just the keys event and type, both
 * strings, through Moshi. fromJson clears one mask bit per key it reads. When both keys are
 * present it calls the constructor directly; otherwise it uses a cached reflected constructor that
 * fills in defaults. toJson writes both keys in a fixed order.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Props_DisconnectErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Props.DisconnectError>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("event", "type")

    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "event"
    )

    @Volatile
    @JvmField
    var constructorRef: Constructor<Props.DisconnectError>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("Props.DisconnectError").append(')')
    }

    override fun fromJson(reader: JsonReader): Props.DisconnectError {
        var event: String? = null
        var type: String? = null

        // Bit 0 tracks event and bit 1 tracks type; a set bit means that value was not seen.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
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
                    // Unknown keys are consumed with their values, so extra fields never fail
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} leaves the mask at -1, so the reflective constructor gets both bits
        // set and uses defaults for both fields.
        if (mask == 0xfffffffc.toInt()) {
            return Props.DisconnectError(
                event = event!!,
                type = type!!
            )
        } else {
            // The lookup happens at most once per thread race and is then kept in constructorRef.
            val localConstructor: Constructor<Props.DisconnectError> =
                this.constructorRef ?: Props.DisconnectError::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                event,
                type,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Props.DisconnectError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
