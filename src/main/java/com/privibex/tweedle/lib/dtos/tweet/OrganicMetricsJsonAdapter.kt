/*
 * Converts OrganicMetrics to and from a JSON object holding six optional integer counts, from
 * impressions to profile clicks. fromJson makes a single pass over the object: each name is
 * matched to an index in a prebuilt options table, that index picks which local variable receives
 * the value, and one shared nullable Int adapter reads every value. Unknown names are skipped
 * along with their values. toJson mirrors this by writing all six names in the same fixed order,
 * each through that same adapter.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrganicMetricsJsonAdapter(
  moshi: Moshi,
): JsonAdapter<OrganicMetrics>() {
  /**
   * The position of each name here (0 to 5) must match the numbered branches in fromJson;
   * inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("impression_count", "like_count",
      "reply_count", "retweet_count", "url_link_clicks", "user_profile_clicks")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "impression_count")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("OrganicMetrics").append(')') }

  /**
   * Each count starts as null, so a key absent from the input stays null in the result, and a key
   * seen twice keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): OrganicMetrics {
    var impression_count: Int? = null
    var like_count: Int? = null
    var reply_count: Int? = null
    var retweet_count: Int? = null
    var url_link_clicks: Int? = null
    var user_profile_clicks: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> impression_count = nullableIntAdapter.fromJson(reader)
        1 -> like_count = nullableIntAdapter.fromJson(reader)
        2 -> reply_count = nullableIntAdapter.fromJson(reader)
        3 -> retweet_count = nullableIntAdapter.fromJson(reader)
        4 -> url_link_clicks = nullableIntAdapter.fromJson(reader)
        5 -> user_profile_clicks = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrganicMetrics(
        impression_count = impression_count,
        like_count = like_count,
        reply_count = reply_count,
        retweet_count = retweet_count,
        url_link_clicks = url_link_clicks,
        user_profile_clicks = user_profile_clicks
    )
  }

  /**
   * Only a null object throws. Each null count is handed to the writer, which decides whether the
   * key is written as null or dropped.
   */
  public override fun toJson(writer: JsonWriter, `value`: OrganicMetrics?) {
    if (`value` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("impression_count")
    nullableIntAdapter.toJson(writer, `value`.impression_count)
    writer.name("like_count")
    nullableIntAdapter.toJson(writer, `value`.like_count)
    writer.name("reply_count")
    nullableIntAdapter.toJson(writer, `value`.reply_count)
    writer.name("retweet_count")
    nullableIntAdapter.toJson(writer, `value`.retweet_count)
    writer.name("url_link_clicks")
    nullableIntAdapter.toJson(writer, `value`.url_link_clicks)
    writer.name("user_profile_clicks")
    nullableIntAdapter.toJson(writer, `value`.user_profile_clicks)
    writer.endObject()
  }
}
