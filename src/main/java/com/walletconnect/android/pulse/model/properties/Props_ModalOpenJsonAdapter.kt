/*
 * Converts Props.ModalOpen to and from a JSON object with keys event, type and properties.
 * fromJson accepts keys in any order, skips unknown ones, and clears one mask bit each for event
 * and type. properties has no bit and is required. The full mask selects the plain constructor; a
 * partial mask selects a defaults constructor found by reflection and cached in constructorRef.
 * toJson writes the three keys in a fixed order, using one String adapter for event and type.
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
public class Props_ModalOpenJsonAdapter(moshi: Moshi) : JsonAdapter<Props.ModalOpen>() {
    /**
     * selectName maps event to 0, type to 1, properties to 2 and any other key to -1.
     */
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of("event", "type", "properties")

    @JvmField
    public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "event")

    @JvmField
    public val modalConnectedPropertiesAdapter: JsonAdapter<ModalConnectedProperties> =
            moshi.adapter(ModalConnectedProperties::class.java, emptySet(), "properties")

    @Volatile
    @JvmField
    public var constructorRef: Constructor<Props.ModalOpen>? = null

    /**
     * Capacity 37 equals 21 prefix characters, 15 for Props.ModalOpen and the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("Props.ModalOpen").append(')') }

    override fun fromJson(reader: JsonReader): Props.ModalOpen {
        var event: String? = null
        var type: String? = null
        var properties: ModalConnectedProperties? = null
        // Starts with every bit set. Clearing bit 0 marks event read and clearing bit 1 marks type
        // read, so remaining set bits name the parameters to default.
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
                // No mask update here: properties is never defaulted, and its absence is caught by
                // missingProperty on both return paths.
                2 -> {
                    properties = modalConnectedPropertiesAdapter.fromJson(reader)
                    if (properties == null) {
                        throw Util.unexpectedNull("properties", "properties", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discarding the unmatched name and its whole value, including any nested
                    // structure, keeps the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST", "ReplaceJavaStaticMethodWithKotlinAnalog")
        return if (mask0 == 0xfffffffc.toInt()) {
            Props.ModalOpen(
                event = event as String,
                type = type as String,
                properties = properties ?: throw Util.missingProperty("properties", "properties",
                        reader)
            )
        } else {
            // For example, omitting event leaves mask0 at 0xfffffffd. Bit 0 is still set, so the
            // defaults constructor ignores the null event passed and uses its default.
            val localConstructor: Constructor<Props.ModalOpen> = this.constructorRef ?:
                    Props.ModalOpen::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    ModalConnectedProperties::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            localConstructor.newInstance(
                event,
                type,
                properties ?: throw Util.missingProperty("properties", "properties", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Rejects null; nullable values need an adapter wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Props.ModalOpen?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("properties")
        modalConnectedPropertiesAdapter.toJson(writer, value_.properties)
        writer.endObject()
    }
}
