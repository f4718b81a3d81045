/*
 * Reads and writes Props.ModalLoaded as a JSON object holding the strings event and type. fromJson
 * skips unknown keys and rejects explicit nulls. It tracks present keys in mask0, and uses the
 * plain constructor when both are present or the cached reflective defaults constructor when
 * either is missing. toJson emits both keys in a fixed order.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "unused",
    "ClassName",
    "REDUNDANT_PROJECTION",
    "RedundantExplicitType",
    "LocalVariableName",
    "RedundantVisibilityModifier",
    "PublicApiImplicitType",
    "ClassOrdering",
    "SyntheticAccessor"
)
public class Props_ModalLoadedJsonAdapter(moshi: Moshi) : JsonAdapter<Props.ModalLoaded>() {
    /**
     * Indices returned by selectName follow this order: 0 event, 1 type, -1 anything else.
     */
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of("event", "type")

    @JvmField
    public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "event")

    @Volatile
    @JvmField
    public var constructorRef: Constructor<Props.ModalLoaded>? = null

    /**
     * 39 is the exact output length: 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("Props.ModalLoaded").append(')') }

    override fun fromJson(reader: JsonReader): Props.ModalLoaded {
        var event: String? = null
        var type: String? = null
        // Bits 0 and 1 stand for event and type; each is cleared once its key has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    event = stringAdapter.fromJson(reader)
                    if (event == null) {
                        throw Util.unexpectedNull("event", "event", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST", "ReplaceJavaStaticMethodWithKotlinAnalog")
        return if (mask0 == 0xfffffffc.toInt()) {
            Props.ModalLoaded(
                event = event as String,
                type = type as String
            )
        } else {
            val localConstructor: Constructor<Props.ModalLoaded> = this.constructorRef ?:
                    Props.ModalLoaded::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            localConstructor.newInstance(
                event,
                type,
                mask0,
                null
            )
        }
    }

    /**
     * Null is refused; use nullSafe to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: Props.ModalLoaded?) {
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
