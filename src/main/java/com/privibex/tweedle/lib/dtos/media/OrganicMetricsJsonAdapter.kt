/*
 * Converts OrganicMetrics to and from a JSON object holding six optional integer counts. fromJson
 * accepts the keys in any order, matches each against options by index and hands its value to one
 * shared nullable Int adapter. Keys that are absent stay null. toJson writes all six keys in a
 * fixed order.
 */
package com.privibex.tweedle.lib.dtos.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrganicMetricsJsonAdapter(moshi: Moshi) : JsonAdapter<OrganicMetrics>() {
  /**
   * The position of each name in this list is its branch number in fromJson's when, so reordering
   * the names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("playback_0_count",
      "playback_100_count", "playback_25_count", "playback_50_count", "playback_75_count",
      "view_count")

  /**
   * A JSON null gives a Kotlin null rather than an error, so a key sent as null ends up the same
   * as a key that is left out.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "playback_0_count")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("OrganicMetrics").append(')') }

  public override fun fromJson(reader: JsonReader): OrganicMetrics {
    var playback_0_count: Int? = null
    var playback_100_count: Int? = null
    var playback_25_count: Int? = null
    var playback_50_count: Int? = null
    var playback_75_count: Int? = null
    var view_count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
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
          // skipValue consumes the whole value, nested objects and arrays included, so an unknown
          // key does not throw off the reader.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrganicMetrics(
        playback_0_count = playback_0_count,
        playback_100_count = playback_100_count,
        playback_25_count = playback_25_count,
        playback_50_count = playback_50_count,
        playback_75_count = playback_75_count,
        view_count = view_count
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrganicMetrics?): Unit {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its count is null; whether those nulls appear depends on the
    // writer's settings.
    writer.beginObject()
    writer.name("playback_0_count")
    nullableIntAdapter.toJson(writer, value_.playback_0_count)
    writer.name("playback_100_count")
    nullableIntAdapter.toJson(writer, value_.playback_100_count)
    writer.name("playback_25_count")
    nullableIntAdapter.toJson(writer, value_.playback_25_count)
    writer.name("playback_50_count")
    nullableIntAdapter.toJson(writer, value_.playback_50_count)
    writer.name("playback_75_count")
    nullableIntAdapter.toJson(writer, value_.playback_75_count)
    writer.name("view_count")
    nullableIntAdapter.toJson(writer, value_.view_count)
    writer.endObject()
  }
}
