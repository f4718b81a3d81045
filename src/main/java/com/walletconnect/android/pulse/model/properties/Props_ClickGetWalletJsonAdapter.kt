/*
 * Converts Props.ClickGetWallet to and from a JSON object with the string fields "event" and
 * "type". fromJson records in a bit mask which keys arrived. When both arrived it calls the
 * constructor directly; otherwise it uses a reflective constructor that is cached after first use.
 * toJson writes both fields in a fixed order.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class Props_ClickGetWalletJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Props.ClickGetWallet>() {
  private val options: JsonReader.Options = JsonReader.Options.of("event", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "event")

  /**
   * Holds the reflective constructor once it has been looked up. Concurrent first calls may each
   * look it up, and the last write is the one kept.
   */
  @Volatile
  private var constructorRef: Constructor<Props.ClickGetWallet>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("Props.ClickGetWallet").append(')') }

  override fun fromJson(reader: JsonReader): Props.ClickGetWallet {
    var event: String? = null
    var type: String? = null
    // Every bit starts set. Reading event clears bit 0 and reading type clears bit 1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here instead of being stored, and a repeated key overwrites the
          // earlier value.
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
    // With both keys read the mask is 0xfffffffc. With only event read it stays 0xfffffffe, and
    // the still-set bit 1 tells the defaults constructor to use type's default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Props.ClickGetWallet(
        event = event!!,
        type = type!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Props.ClickGetWallet> = this.constructorRef ?:
          Props.ClickGetWallet::class.java.getDeclaredConstructor(String::class.java, String::class.java,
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

  override fun toJson(writer: JsonWriter, value_: Props.ClickGetWallet?) {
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
