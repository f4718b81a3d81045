/*
 * Converts ModalConnectedProperties to and from a JSON object with one required boolean key,
 * "connected". fromJson keeps the value in a nullable Boolean so it can tell an absent key from
 * false, skips unknown keys, and throws on null or missing values. toJson writes only the
 * "connected" key.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ModalConnectedPropertiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ModalConnectedProperties>() {
  private val options: JsonReader.Options = JsonReader.Options.of("connected")

  /**
   * Boolean adapter from Moshi; a JSON null read through it makes fromJson throw.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "connected")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ModalConnectedProperties").append(')') }

  public override fun fromJson(reader: JsonReader): ModalConnectedProperties {
    // Null means the key has not been seen yet, which is distinct from a real false.
    var connected: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> connected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connected",
            "connected", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"connected":false} yields false, but {} throws because connected is still null.
    return ModalConnectedProperties(
        connected = connected ?: throw Util.missingProperty("connected", "connected", reader)
    )
  }

  /**
   * Passing null throws instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, `value_`: ModalConnectedProperties?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("connected")
    booleanAdapter.toJson(writer, `value_`.connected)
    writer.endObject()
  }
}
