/*
 * Converts Add to and from a JSON object with keys value and tag, both handled by one shared
 * string adapter. fromJson gathers fields in any order, skips unknown keys, and builds the Add
 * only after the object closes, so each field must be present and non-null.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddJsonAdapter(moshi: Moshi) : JsonAdapter<Add>() {
  /**
   * selectName returns the index in this list, so 0 means value and 1 means tag.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "tag")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun toString(): String = buildString(25) {
    append("GeneratedJsonAdapter(").append("Add").append(')')
  }

  override
  fun fromJson(reader: JsonReader): Add {
    var value_: String? = null
    var tag: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once, before the rest of the object is read.
        0 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_", "value",
            reader)
        1 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local null, which throws missingProperty instead of using a
    // default.
    return Add(
        value = value_ ?: throw Util.missingProperty("value_", "value", reader),
        tag = tag ?: throw Util.missingProperty("tag", "tag", reader)
    )
  }

  override
  fun toJson(writer: JsonWriter, value: Add?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("tag")
    stringAdapter.toJson(writer, value.tag)
    writer.endObject()
  }
}
