/*
 * Serializes Props.ClickWalletHelp as a JSON object with string fields "event" and "type", and
 * parses it back. Parsing notes each key it sees by clearing a bit in a mask. A full mask match
 * calls the constructor directly; otherwise a reflective constructor, cached on first use, fills
 * the missing fields from their defaults. Writing emits event and then type.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class Props_ClickWalletHelpJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Props.ClickWalletHelp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("event", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "event")

  /**
   * The cached reflective constructor, set on the first parse that is missing a key. Racing first
   * parses may each set it, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<Props.ClickWalletHelp>? = null

  /**
   * The capacity of 43 matches the length of the resulting string exactly.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("Props.ClickWalletHelp").append(')') }

  override fun fromJson(reader: JsonReader): Props.ClickWalletHelp {
    var event: String? = null
    var type: String? = null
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
          // If "type" holds a JSON null, this throws instead of keeping null. If "type" appears
          // twice, the second value wins.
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
    // 0xfffffffc means bits 0 and 1 were both cleared. Any bit still set marks that parameter for
    // its default in the reflective call.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Props.ClickWalletHelp(
        event = event!!,
        type = type!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Props.ClickWalletHelp> = this.constructorRef ?:
          Props.ClickWalletHelp::class.java.getDeclaredConstructor(String::class.java, String::class.java,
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

  override fun toJson(writer: JsonWriter, value_: Props.ClickWalletHelp?) {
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
