/*
 * Converts ConnectErrorProperties to and from a JSON object whose only known key is "message", a
 * required string. fromJson matches each name against the options table, skips any other key, and
 * throws through Moshi's Util helpers when message is null or absent. toJson writes that single
 * key back, so extra keys from the input are lost on a round trip.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ConnectErrorPropertiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConnectErrorProperties>() {
  /**
   * selectName returns 0 for "message" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  /**
   * Delegate string adapter; a null result for "message" is turned into an error by fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * 44 is the exact length of the built text, so the builder never grows.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ConnectErrorProperties").append(')') }

  public override fun fromJson(reader: JsonReader): ConnectErrorProperties {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // message stays null until the key is read, so {} throws here while {"message":"x","extra":1}
    // gives message "x".
    return ConnectErrorProperties(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  /**
   * Null is rejected rather than written as JSON null; callers that need null wrap this adapter
   * with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, `value_`: ConnectErrorProperties?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, `value_`.message)
    writer.endObject()
  }
}
