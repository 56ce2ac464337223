/*
 * Reads and writes PublicMetrics as a JSON object of four integer counts, sending every count
 * through one nullable Int adapter obtained from Moshi. fromJson starts each count at null, fills
 * in those whose names appear and skips every other name. toJson writes all four names in a fixed
 * order.
 */
package com.privibex.tweedle.lib.dtos.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PublicMetricsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PublicMetrics>() {
  /**
   * selectName returns a name's position in this list, so the branch numbers in fromJson must
   * follow this order; reordering the names would put counts into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("followers_count",
      "following_count", "listed_count", "tweet_count")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "followers_count")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PublicMetrics").append(')') }

  public override fun fromJson(reader: JsonReader): PublicMetrics {
    var followers_count: Int? = null
    var following_count: Int? = null
    var listed_count: Int? = null
    var tweet_count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> followers_count = nullableIntAdapter.fromJson(reader)
        1 -> following_count = nullableIntAdapter.fromJson(reader)
        2 -> listed_count = nullableIntAdapter.fromJson(reader)
        3 -> tweet_count = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next name, so an unknown
          // key is passed over whole and the loop goes on.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PublicMetrics(
        followers_count = followers_count,
        following_count = following_count,
        listed_count = listed_count,
        tweet_count = tweet_count
    )
  }

  public override fun toJson(writer: JsonWriter, value: PublicMetrics?) {
    // A null object is rejected here, so callers that need to write null must wrap the adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("followers_count")
    nullableIntAdapter.toJson(writer, value.followers_count)
    writer.name("following_count")
    nullableIntAdapter.toJson(writer, value.following_count)
    writer.name("listed_count")
    nullableIntAdapter.toJson(writer, value.listed_count)
    writer.name("tweet_count")
    nullableIntAdapter.toJson(writer, value.tweet_count)
    writer.endObject()
  }
}
