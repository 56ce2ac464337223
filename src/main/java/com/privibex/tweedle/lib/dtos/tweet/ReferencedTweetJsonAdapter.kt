/*
 * Converts ReferencedTweet to and from JSON, reading the "id" and "type" keys by index and
 * skipping any others. The id is required: a JSON null fails as soon as it is read, and an absent
 * key fails after the object ends. The type may be null or absent. toJson always writes both keys
 * in order.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReferencedTweetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReferencedTweet>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "type")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ReferencedTweet").append(')')
  }

  override fun fromJson(reader: JsonReader): ReferencedTweet {
    var id: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null id throws here, naming both the property and the JSON key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With input {"type":null}, id stays null, so missingProperty throws, while type alone would
    // be allowed.
    return ReferencedTweet(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value: ReferencedTweet?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
