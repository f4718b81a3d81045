/*
 * Reads and writes Props.ClickNetworkHelp as a JSON object holding two strings, "event" and
 * "type". During fromJson a bit mask tracks which of the two keys were seen. If both were seen the
 * object is built directly; if either is missing, a reflective constructor cached on the adapter
 * is used. toJson always emits event first, then type.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class Props_ClickNetworkHelpJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Props.ClickNetworkHelp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("event", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "event")

  /**
   * Filled on the first parse that lacks a key and reused afterwards. Racing first calls may both
   * look it up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<Props.ClickNetworkHelp>? = null

  /**
   * The capacity of 44 is the exact length of the result: 21 + 22 + 1 characters.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("Props.ClickNetworkHelp").append(')') }

  override fun fromJson(reader: JsonReader): Props.ClickNetworkHelp {
    var event: String? = null
    var type: String? = null
    // Bit 0 stands for event and bit 1 for type. Each bit is cleared once its key has been read.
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
    // If the input had only "type", the mask is 0xfffffffd rather than 0xfffffffc. That sends
    // control to the reflective path, where bit 0 marks event for its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Props.ClickNetworkHelp(
        event = event!!,
        type = type!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Props.ClickNetworkHelp> = this.constructorRef ?:
          Props.ClickNetworkHelp::class.java.getDeclaredConstructor(String::class.java, String::class.java,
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

  override fun toJson(writer: JsonWriter, value_: Props.ClickNetworkHelp?) {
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
