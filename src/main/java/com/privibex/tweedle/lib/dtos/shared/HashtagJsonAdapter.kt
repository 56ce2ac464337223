/*
 * Converts Hashtag values to and from JSON objects holding end, start and tag, with nested Int and
 * String adapters from Moshi reading and writing the individual values. fromJson fills local
 * variables in whatever order the keys arrive and constructs the Hashtag after the closing brace.
 * toJson writes end, start and tag in that order.
 */
package com.privibex.tweedle.lib.dtos.shared

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HashtagJsonAdapter(moshi: Moshi) : JsonAdapter<Hashtag>() {
  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("Hashtag").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("end", "start", "tag")

  /**
   * javaObjectType requests the boxed Integer adapter, which matches the Int? fields; this one
   * instance serves both end and start.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "end")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tag")

  public override fun fromJson(reader: JsonReader): Hashtag {
    var end: Int? = null
    var start: Int? = null
    var tag: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> end = nullableIntAdapter.fromJson(reader)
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
    // Missing keys stay null, so {"tag":"kotlin","start":0} gives Hashtag(end = null, start = 0,
    // tag = "kotlin").
    return Hashtag(
        end = end,
        start = start,
        tag = tag
    )
  }

  public override fun toJson(writer: JsonWriter, value: Hashtag?) {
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
