// Stand-in for Scarlet's message-adapter-moshi (see com/tinder/scarlet/Scarlet.kt): text messages read and written
// as JSON by a Moshi adapter of the message type.
package com.tinder.scarlet.messageadapter.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.tinder.scarlet.Message
import com.tinder.scarlet.MessageAdapter
import java.lang.reflect.Type

class MoshiMessageAdapter<T> private constructor(private val jsonAdapter: JsonAdapter<T>) : MessageAdapter<T> {

    override fun fromMessage(message: Message): T {
        val text = when (message) {
            is Message.Text -> message.value
            is Message.Bytes -> String(message.value, Charsets.UTF_8)
        }
        return jsonAdapter.fromJson(text) ?: throw IllegalStateException("null message")
    }

    override fun toMessage(data: T): Message = Message.Text(jsonAdapter.toJson(data))

    class Factory(private val moshi: Moshi = Moshi.Builder().build(), private val config: Config = Config()) : MessageAdapter.Factory {
        override fun create(type: Type, annotations: Array<Annotation>): MessageAdapter<*> {
            var adapter: JsonAdapter<Any> = moshi.adapter(type)
            if (config.lenient) adapter = adapter.lenient()
            if (config.serializeNull) adapter = adapter.serializeNulls()
            if (config.failOnUnknown) adapter = adapter.failOnUnknown()
            return MoshiMessageAdapter(adapter)
        }

        data class Config(val lenient: Boolean = false, val serializeNull: Boolean = false, val failOnUnknown: Boolean = false)
    }
}
