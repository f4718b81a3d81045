/*
 * Converts Props.ClickAllWallets to and from a JSON object with string keys "event" and "type",
 * both of which may be absent. fromJson records which keys it read in a bit mask; when both are
 * present it calls the normal constructor, otherwise it calls the Kotlin default-arguments
 * constructor through reflection so missing fields take their declared defaults. That constructor
 * lookup is cached in constructorRef after the first use. toJson always writes both keys.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Props_ClickAllWalletsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Props.ClickAllWallets>() {
  private val options: JsonReader.Options = JsonReader.Options.of("event", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  /**
   * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Props.ClickAllWallets>? = null

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("Props.ClickAllWallets").append(')') }

  public override fun fromJson(reader: JsonReader): Props.ClickAllWallets {
    var event: String? = null
    var type: String? = null
    // Starts with every bit set; bit 0 stands for event and bit 1 for type, and a set bit means
    // the value was not read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event",
              reader)
          // Clears bit 0, e.g. -1 becomes 0xfffffffe once event is read.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          // Clears bit 1, so reading both keys leaves 0xfffffffc.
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
    // Only when both bits are cleared are event and type non-null, which makes the !! below hold.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters present, invoke the constructor.
      Props.ClickAllWallets(
          event = event!!,
          type = type!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
          "USELESS_CAST")
      // Signature is both strings, the int mask and a marker parameter, the shape Kotlin uses for
      // default-argument constructors.
      val localConstructor: Constructor<Props.ClickAllWallets> =
          this.constructorRef ?: Props.ClickAllWallets::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With only event read, mask0 is 0xfffffffd, so bit 1 tells the constructor to ignore the
      // null type and use its default.
      localConstructor.newInstance(
          event,
          type,
          mask0,
          null
      )
    }
  }

  /**
   * Null input throws; missing fields are never omitted on write.
   */
  public override fun toJson(writer: JsonWriter, `value_`: Props.ClickAllWallets?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, `value_`.event)
    writer.name("type")
    stringAdapter.toJson(writer, `value_`.type)
    writer.endObject()
  }
}
