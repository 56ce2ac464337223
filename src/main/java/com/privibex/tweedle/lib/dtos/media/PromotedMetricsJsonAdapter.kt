/*
 * Converts a JSON object with six optional integer counters to and from PromotedMetrics using
 * Moshi. fromJson reads the object in one pass. It maps each key through the options table to a
 * local variable, skips unknown keys, and builds the result at the end. toJson writes the six keys
 * in a fixed order. One nullable Int adapter, taken from the Moshi instance at construction,
 * handles every value in both directions.
 */
package com.privibex.tweedle.lib.dtos.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PromotedMetricsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromotedMetrics>() {
  /**
   * The position in this list is the index that selectName returns, so the when branches in
   * fromJson depend on this exact order; for example "playback_25_count" is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("playback_0_count",
      "playback_100_count", "playback_25_count", "playback_50_count", "playback_75_count",
      "view_count")

  /**
   * Uses the boxed Integer type so that a JSON null reads back as null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "playback_0_count")

  /**
   * Capacity 37 is the exact length: 21 for the prefix, 15 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PromotedMetrics").append(')') }

  public override fun fromJson(reader: JsonReader): PromotedMetrics {
    var playback_0_count: Int? = null
    var playback_100_count: Int? = null
    var playback_25_count: Int? = null
    var playback_50_count: Int? = null
    var playback_75_count: Int? = null
    var view_count: Int? = null
    reader.beginObject()
    // A key that appears twice keeps its last value, and a key that never appears stays null,
    // since no field is required.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> playback_0_count = nullableIntAdapter.fromJson(reader)
        1 -> playback_100_count = nullableIntAdapter.fromJson(reader)
        2 -> playback_25_count = nullableIntAdapter.fromJson(reader)
        3 -> playback_50_count = nullableIntAdapter.fromJson(reader)
        4 -> playback_75_count = nullableIntAdapter.fromJson(reader)
        5 -> view_count = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PromotedMetrics(
        playback_0_count = playback_0_count,
        playback_100_count = playback_100_count,
        playback_25_count = playback_25_count,
        playback_50_count = playback_50_count,
        playback_75_count = playback_75_count,
        view_count = view_count
    )
  }

  public override fun toJson(writer: JsonWriter, value: PromotedMetrics?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("playback_0_count")
    nullableIntAdapter.toJson(writer, value.playback_0_count)
    writer.name("playback_100_count")
    nullableIntAdapter.toJson(writer, value.playback_100_count)
    writer.name("playback_25_count")
    nullableIntAdapter.toJson(writer, value.playback_25_count)
    writer.name("playback_50_count")
    nullableIntAdapter.toJson(writer, value.playback_50_count)
    writer.name("playback_75_count")
    nullableIntAdapter.toJson(writer, value.playback_75_count)
    writer.name("view_count")
    nullableIntAdapter.toJson(writer, value.view_count)
    writer.endObject()
  }
}
