/*
 * Converts PromotedMetrics to and from a JSON object with six optional integer counters, using
 * Moshi's streaming reader and writer. fromJson looks up each key's index in a fixed options
 * table, reads the value with one shared nullable-Int adapter, and builds the object only after
 * the whole object is consumed. toJson writes the same six keys in the same order. A missing key
 * or a JSON null leaves its field null, and unknown keys are skipped.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PromotedMetricsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromotedMetrics>() {

  /**
   * The order of these names must match the when branches 0 to 5 in fromJson, or values would land
   * in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("impression_count",
      "like_count", "reply_count", "retweet_count", "url_link_clicks", "user_profile_clicks")

  /**
   * One adapter serves all six fields because they share the type Int? and have no qualifier
   * annotations.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "impression_count")

  /**
   * The capacity 37 is exactly the length of "GeneratedJsonAdapter(PromotedMetrics)": 21 + 15 + 1.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PromotedMetrics").append(')')
  }

  override fun fromJson(reader: JsonReader): PromotedMetrics {
    var impression_count: Int? = null
    var like_count: Int? = null
    var reply_count: Int? = null
    var retweet_count: Int? = null
    var url_link_clicks: Int? = null
    var user_profile_clicks: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> impression_count = nullableIntAdapter.fromJson(reader)
        1 -> like_count = nullableIntAdapter.fromJson(reader)
        2 -> reply_count = nullableIntAdapter.fromJson(reader)
        3 -> retweet_count = nullableIntAdapter.fromJson(reader)
        4 -> url_link_clicks = nullableIntAdapter.fromJson(reader)
        5 -> user_profile_clicks = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value must both be skipped, or the next selectName would land on the
          // value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PromotedMetrics(
        impression_count = impression_count,
        like_count = like_count,
        reply_count = reply_count,
        retweet_count = retweet_count,
        url_link_clicks = url_link_clicks,
        user_profile_clicks = user_profile_clicks
    )
  }

  override fun toJson(writer: JsonWriter, value: PromotedMetrics?) {
    // A null object is rejected rather than written as JSON null; wrapping with nullSafe handles
    // that case.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("impression_count")
    // Null fields go through the adapter as JSON null, and the writer's serializeNulls setting
    // decides whether the pair is written.
    nullableIntAdapter.toJson(writer, value.impression_count)
    writer.name("like_count")
    nullableIntAdapter.toJson(writer, value.like_count)
    writer.name("reply_count")
    nullableIntAdapter.toJson(writer, value.reply_count)
    writer.name("retweet_count")
    nullableIntAdapter.toJson(writer, value.retweet_count)
    writer.name("url_link_clicks")
    nullableIntAdapter.toJson(writer, value.url_link_clicks)
    writer.name("user_profile_clicks")
    nullableIntAdapter.toJson(writer, value.user_profile_clicks)
    writer.endObject()
  }
}
