/*
 * Converts Cashtag to and from a JSON object with keys end, start and tag. fromJson reads keys in
 * any order into nullable locals and builds the Cashtag once the object ends. Missing keys and
 * JSON nulls both become null, and unknown keys are skipped along with their values.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CashtagJsonAdapter(moshi: Moshi) : JsonAdapter<Cashtag>() {
  /**
   * selectName returns the position in this list, which the when branches below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("end", "start", "tag")
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "end")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tag")

  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Cashtag").append(')')
  }

  override
  fun fromJson(reader: JsonReader): Cashtag {
    var end: Int? = null
    var start: Int? = null
    var tag: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> end = nullableIntAdapter.fromJson(reader)
        // start reuses the Int adapter built for end, since both are nullable Ints.
        1 -> start = nullableIntAdapter.fromJson(reader)
        2 -> tag = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Cashtag(
        end = end,
        start = start,
        tag = tag
    )
  }

  override
  fun toJson(writer: JsonWriter, value: Cashtag?) {
    // Only a null Cashtag is rejected; null fields inside it are passed to the nullable adapters.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("end")
    nullableIntAdapter.toJson(writer, value.end)
    writer.name("start")
    nullableIntAdapter.toJson(writer, value.start)
    writer.name("tag")
    nullableStringAdapter.toJson(writer, value.tag)
    writer.endObject()
  }
}
