/*
 * Converts Delete to and from a JSON object with one required key, values. The list itself goes
 * through a list-of-strings adapter taken from the Moshi instance. Reading walks every key, keeps
 * the last values seen and skips all other keys; writing emits only that key.
 */
package com.privibex.tweedle.lib.dtos.tweet.rules

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeleteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Delete>() {
  /**
   * Lets selectName report a match on values as index 0 and any other key as -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("values")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "values")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Delete").append(')') }

  override fun fromJson(reader: JsonReader): Delete {
    var values: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here, while an absent key is caught when the object is built.
        0 -> values = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("values", "values", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input {} reaches this point with values still null and throws a missing-property error.
    return Delete(
        values = values ?: throw Util.missingProperty("values", "values",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Delete?) {
    // Null is rejected rather than written as JSON null, unless callers wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("values")
    listOfStringAdapter.toJson(writer, value.values)
    writer.endObject()
  }
}
