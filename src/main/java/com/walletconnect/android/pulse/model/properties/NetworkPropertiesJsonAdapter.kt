/*
 * Converts NetworkProperties to and from a JSON object with one required string key, "network".
 * fromJson loops over the object's names, keeps the last "network" value, skips any other key, and
 * raises an error if the value is null or never appears. toJson writes only that key, so unknown
 * input keys do not survive a round trip.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkPropertiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkProperties>() {
  /**
   * selectName gives 0 for "network" and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("network")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "network")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NetworkProperties").append(')') }

  /**
   * The reader must be positioned at the start of an object, or beginObject throws.
   */
  public override fun fromJson(reader: JsonReader): NetworkProperties {
    var network: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> network = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("network",
            "network", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"network":"a","network":"b"} the result holds "b", while {} throws.
    return NetworkProperties(
        network = network ?: throw Util.missingProperty("network", "network", reader)
    )
  }

  /**
   * A null value throws; nullSafe() is needed to write JSON null.
   */
  public override fun toJson(writer: JsonWriter, `value_`: NetworkProperties?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("network")
    stringAdapter.toJson(writer, `value_`.network)
    writer.endObject()
  }
}
