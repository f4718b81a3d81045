/*
 * Reads and writes ConnectSuccessProperties as a JSON object with two required string keys, "name"
 * and "method". fromJson fills two nullable locals in whatever order the keys arrive, skips other
 * keys, and builds the object only after the closing brace. toJson always writes name first, then
 * method.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ConnectSuccessPropertiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConnectSuccessProperties>() {
  /**
   * Index 0 is "name" and index 1 is "method", matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "method")

  /**
   * One string adapter serves both fields; the "name" argument here is only a label.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ConnectSuccessProperties").append(')') }

  public override fun fromJson(reader: JsonReader): ConnectSuccessProperties {
    var name: String? = null
    var method: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method",
            "method", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so when both keys are absent the error names "name".
    return ConnectSuccessProperties(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        method = method ?: throw Util.missingProperty("method", "method", reader)
    )
  }

  /**
   * Null input throws; wrap in nullSafe() to emit JSON null.
   */
  public override fun toJson(writer: JsonWriter, `value_`: ConnectSuccessProperties?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, `value_`.name)
    writer.name("method")
    stringAdapter.toJson(writer, `value_`.method)
    writer.endObject()
  }
}
