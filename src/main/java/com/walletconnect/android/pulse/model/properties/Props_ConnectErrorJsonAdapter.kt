/*
 * Converts Props.ConnectError to and from a JSON object with the keys event, type and properties
 * through Moshi. fromJson accepts the keys in any order and records in a bit mask which of event
 * and type it has read. It then builds the object with the plain constructor, or with a reflected
 * default-argument constructor that is cached in constructorRef. toJson writes the three keys back
 * in a fixed order through the same delegate adapters.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Props_ConnectErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Props.ConnectError>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("event", "type", "properties")

    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "event"
    )

    @JvmField
    val connectErrorPropertiesAdapter: JsonAdapter<ConnectErrorProperties> =
        moshi.adapter(ConnectErrorProperties::class.java, emptySet(), "properties")

    /**
     * Holds the constructor after its first reflective lookup. It is volatile so other threads see
     * it once set; if two threads race, the lookup just runs twice.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<Props.ConnectError>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("Props.ConnectError").append(')')
    }

    override fun fromJson(reader: JsonReader): Props.ConnectError {
        var event: String? = null
        var type: String? = null
        var properties: ConnectErrorProperties? = null

        // All bits start set. Bit 0 is cleared when event is read and bit 1 when type is read, so
        // a bit that is still set marks a parameter left to the constructor's default.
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
                2 -> {
                    // properties has no mask bit, so it is always required: a JSON null throws
                    // here, and an absent key throws missingProperty after the loop.
                    properties = connectErrorPropertiesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("properties", "properties", reader)

                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so both strings were read and the !!
        // assertions cannot fail. For example, a body with only event gives 0xfffffffe and takes
        // the else branch.
        if (mask == 0xfffffffc.toInt()) {
            return Props.ConnectError(
                event = event!!,
                type = type!!,
                properties = properties
                    ?: throw Util.missingProperty("properties", "properties", reader)
            )
        } else {
            val localConstructor: Constructor<Props.ConnectError> =
                this.constructorRef ?: Props.ConnectError::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, ConnectErrorProperties::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing mask and null marker follow Kotlin's default-argument constructor form,
            // which fills in each parameter whose bit is still set.
            return localConstructor.newInstance(
                event,
                type,
                properties ?: throw Util.missingProperty("properties", "properties", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Props.ConnectError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("properties")
        connectErrorPropertiesAdapter.toJson(writer, value_.properties)
        writer.endObject()
    }
}
