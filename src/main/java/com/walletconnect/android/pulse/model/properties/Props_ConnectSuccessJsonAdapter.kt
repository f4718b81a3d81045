/*
 * Converts Props.ConnectSuccess to and from a JSON object with the keys event, type and properties
 * through Moshi. fromJson reads the keys in any order and skips unknown ones. A bit mask tracks
 * which of the two strings were present, and it picks either the direct constructor or a cached
 * reflected constructor that applies Kotlin defaults. toJson always writes all three keys, in a
 * fixed order.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Props_ConnectSuccessJsonAdapter(moshi: Moshi) : JsonAdapter<Props.ConnectSuccess>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("event", "type", "properties")

    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "event"
    )

    @JvmField
    val connectSuccessPropertiesAdapter: JsonAdapter<ConnectSuccessProperties> =
        moshi.adapter(ConnectSuccessProperties::class.java, emptySet(), "properties")

    /**
     * Filled lazily by the first fromJson call that lacks event or type, then reused by later
     * calls.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<Props.ConnectSuccess>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("Props.ConnectSuccess").append(')')
    }

    override fun fromJson(reader: JsonReader): Props.ConnectSuccess {
        var event: String? = null
        var type: String? = null
        var properties: ConnectSuccessProperties? = null

        // Starts at -1 (all bits set); each string key that is read clears its own bit.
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
                    // Clearing bit 1 alone: a body with only type gives -1 and ~2, that is
                    // 0xfffffffd, so the reflective branch supplies the default for event.
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    // A JSON null throws unexpectedNull, while an absent key is caught later by
                    // missingProperty in either branch.
                    properties = connectSuccessPropertiesAdapter.fromJson(reader)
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
        // Both low bits cleared means both strings were read, so no default is needed.
        if (mask == 0xfffffffc.toInt()) {
            return Props.ConnectSuccess(
                event = event!!,
                type = type!!,
                properties = properties
                    ?: throw Util.missingProperty("properties", "properties", reader)
            )
        } else {
            val localConstructor: Constructor<Props.ConnectSuccess> =
                this.constructorRef ?: Props.ConnectSuccess::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, ConnectSuccessProperties::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // properties is checked before the call, so a missing key fails with a named error
            // instead of a reflection failure.
            return localConstructor.newInstance(
                event,
                type,
                properties ?: throw Util.missingProperty("properties", "properties", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Props.ConnectSuccess?) {
        if (value_ == null) {
            // Writing null needs a nullSafe wrapper around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("properties")
        connectSuccessPropertiesAdapter.toJson(writer, value_.properties)
        writer.endObject()
    }
}
