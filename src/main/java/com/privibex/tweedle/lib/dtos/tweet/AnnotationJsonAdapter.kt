/*
 * Reads and writes Annotation as a JSON object of five keys, with one adapter per value type, so
 * end and start share the Int adapter and normalized_text and type share the String adapter.
 * fromJson skips unknown keys and leaves absent ones null, so {} gives an Annotation with every
 * field null.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AnnotationJsonAdapter(moshi: Moshi) : JsonAdapter<Annotation>() {
  /**
   * Position in this list is the index selectName returns, so the order must match the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("end", "normalized_text",
      "probability", "start", "type")
  /**
   * The boxed Integer type gets Moshi's null-safe standard adapter, so a JSON null reads as null
   * rather than failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "end")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "normalized_text")
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "probability")

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("Annotation").append(')')
  }

  override
  fun fromJson(reader: JsonReader): Annotation {
    var end: Int? = null
    var normalized_text: String? = null
    var probability: Double? = null
    var start: Int? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read each time, and the last value wins since each branch overwrites its
      // local.
      when (reader.selectName(options)) {
        0 -> end = nullableIntAdapter.fromJson(reader)
        1 -> normalized_text = nullableStringAdapter.fromJson(reader)
        2 -> probability = nullableDoubleAdapter.fromJson(reader)
        3 -> start = nullableIntAdapter.fromJson(reader)
        4 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Annotation(
        end = end,
        normalized_text = normalized_text,
        probability = probability,
        start = start,
        type = type
    )
  }

  override
  fun toJson(writer: JsonWriter, value: Annotation?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order, independent of the order they were read in.
    writer.beginObject()
    writer.name("end")
    nullableIntAdapter.toJson(writer, value.end)
    writer.name("normalized_text")
    nullableStringAdapter.toJson(writer, value.normalized_text)
    writer.name("probability")
    nullableDoubleAdapter.toJson(writer, value.probability)
    writer.name("start")
    nullableIntAdapter.toJson(writer, value.start)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
