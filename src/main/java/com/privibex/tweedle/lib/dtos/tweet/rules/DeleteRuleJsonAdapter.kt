/*
 * Converts DeleteRule to and from a JSON object whose single required key, delete, holds a nested
 * object. The nested value goes to whatever adapter the Moshi instance supplies for Delete.
 * Reading skips unknown keys and keeps the last delete seen, and writing emits just that key.
 */
package com.privibex.tweedle.lib.dtos.tweet.rules

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteRuleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteRule>() {
  private val options: JsonReader.Options = JsonReader.Options.of("delete")

  private val deleteAdapter: JsonAdapter<Delete> = moshi.adapter(Delete::class.java, emptySet(),
      "delete")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DeleteRule").append(')') }

  override fun fromJson(reader: JsonReader): DeleteRule {
    var delete: Delete? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A literal null fails immediately, so a Delete is never built from null.
        0 -> delete = deleteAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("delete", "delete", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"other":1}, the unknown key is skipped, delete stays null and a missing-property error
    // is thrown.
    return DeleteRule(
        delete = delete ?: throw Util.missingProperty("delete", "delete", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeleteRule?) {
    // A null top-level value throws instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("delete")
    deleteAdapter.toJson(writer, value.delete)
    writer.endObject()
  }
}
