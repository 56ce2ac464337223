/*
 * Reads and writes PublicMetrics as a JSON object with one optional integer, "view_count", through
 * a nullable Int adapter taken from Moshi. Other keys are skipped on read, and a missing or null
 * "view_count" gives a null field.
 */
package com.privibex.tweedle.lib.dtos.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PublicMetricsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PublicMetrics>() {
  private val options: JsonReader.Options = JsonReader.Options.of("view_count")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "view_count")

  /**
   * Capacity 35 matches the text: 21 for the prefix, 13 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PublicMetrics").append(')') }

  public override fun fromJson(reader: JsonReader): PublicMetrics {
    var view_count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the only entry in options, so every other key reaches -1.
        0 -> view_count = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PublicMetrics(
        view_count = view_count
    )
  }

  public override fun toJson(writer: JsonWriter, value: PublicMetrics?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("view_count")
    nullableIntAdapter.toJson(writer, value.view_count)
    writer.endObject()
  }
}
