/*
 * Maps Props.ClickNetworks to a JSON object with string fields "event" and "type", and back.
 * fromJson tolerates any key order and skips unknown keys. It uses a bit mask to see whether both
 * fields arrived, then chooses direct construction or a cached reflective constructor. toJson
 * writes the two fields in a fixed order and rejects a null value.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class Props_ClickNetworksJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Props.ClickNetworks>() {
  /**
   * selectName returns 0 for "event", 1 for "type" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "event")

  /**
   * After the first lookup the constructor is kept here. Concurrent first lookups can each write
   * it, and the last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<Props.ClickNetworks>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("Props.ClickNetworks").append(')') }

  override fun fromJson(reader: JsonReader): Props.ClickNetworks {
    var event: String? = null
    var type: String? = null
    // The mask starts at -1, with all bits set. Reading event clears bit 0 and reading type clears
    // bit 1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event",
              "event", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an empty object leaves the mask at -1, so both bits stay set and both
    // parameters take their defaults through the reflective constructor.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Props.ClickNetworks(
        event = event!!,
        type = type!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Props.ClickNetworks> = this.constructorRef ?:
          Props.ClickNetworks::class.java.getDeclaredConstructor(String::class.java, String::class.java,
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

  override fun toJson(writer: JsonWriter, value_: Props.ClickNetworks?) {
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
