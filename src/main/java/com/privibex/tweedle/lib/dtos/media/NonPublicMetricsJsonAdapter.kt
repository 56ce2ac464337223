/*
 * Reads and writes NonPublicMetrics, a JSON object of five optional integer playback counters,
 * using Moshi. fromJson fills one nullable local variable per known key, skips unknown keys and
 * builds the object after endObject, so a counter that is absent or null stays null. toJson writes
 * all five keys through one shared Int adapter.
 */
package com.privibex.tweedle.lib.dtos.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NonPublicMetricsJsonAdapter(moshi: Moshi) : JsonAdapter<NonPublicMetrics>() {
  /**
   * Indices follow the listed order 0, 100, 25, 50, 75, not the order of the percentages; for
   * example, "playback_25_count" selects index 2, which the when assigns to playback_25_count.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("playback_0_count",
      "playback_100_count", "playback_25_count", "playback_50_count", "playback_75_count")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "playback_0_count")

  /**
   * 38 is the exact length: 21 prefix characters, 16 for NonPublicMetrics and 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("NonPublicMetrics").append(')') }

  public override fun fromJson(reader: JsonReader): NonPublicMetrics {
    var playback_0_count: Int? = null
    var playback_100_count: Int? = null
    var playback_25_count: Int? = null
    var playback_50_count: Int? = null
    var playback_75_count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> playback_0_count = nullableIntAdapter.fromJson(reader)
        1 -> playback_100_count = nullableIntAdapter.fromJson(reader)
        2 -> playback_25_count = nullableIntAdapter.fromJson(reader)
        3 -> playback_50_count = nullableIntAdapter.fromJson(reader)
        4 -> playback_75_count = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NonPublicMetrics(
        playback_0_count = playback_0_count,
        playback_100_count = playback_100_count,
        playback_25_count = playback_25_count,
        playback_50_count = playback_50_count,
        playback_75_count = playback_75_count
    )
  }

  /**
   * A null value throws instead of being written as JSON null; wrapping the adapter with
   * nullSafe() covers that case. Keys are written in the same order as the options list.
   */
  public override fun toJson(writer: JsonWriter, value: NonPublicMetrics?) {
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
    writer.endObject()
  }
}
