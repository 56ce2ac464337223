/*
 * Converts NonPublicMetrics to and from a JSON object with three optional integer counts. fromJson
 * reads each name, looks up its index in a fixed options table and reads the value with one shared
 * nullable Int adapter before building the object; toJson writes the three names back in a fixed
 * order.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NonPublicMetricsJsonAdapter(
  moshi: Moshi,
): JsonAdapter<NonPublicMetrics>() {
  /**
   * The indices of these names (0, 1, 2) are what the when branches in fromJson match on, so the
   * two must be reordered together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("impression_count",
      "url_link_clicks", "user_profile_clicks")

  /**
   * One Int? adapter serves every field, so a JSON null is read as a null count.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "impression_count")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NonPublicMetrics").append(')') }

  /**
   * A missing key leaves its field null; if a key repeats, the last value read wins.
   */
  public override fun fromJson(reader: JsonReader): NonPublicMetrics {
    var impression_count: Int? = null
    var url_link_clicks: Int? = null
    var user_profile_clicks: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> impression_count = nullableIntAdapter.fromJson(reader)
        1 -> url_link_clicks = nullableIntAdapter.fromJson(reader)
        2 -> user_profile_clicks = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NonPublicMetrics(
        impression_count = impression_count,
        url_link_clicks = url_link_clicks,
        user_profile_clicks = user_profile_clicks
    )
  }

  /**
   * Only a null object is rejected. Null counts are passed on to the writer, which emits or drops
   * them according to its own null handling.
   */
  public override fun toJson(writer: JsonWriter, `value`: NonPublicMetrics?) {
    if (`value` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("impression_count")
    nullableIntAdapter.toJson(writer, `value`.impression_count)
    writer.name("url_link_clicks")
    nullableIntAdapter.toJson(writer, `value`.url_link_clicks)
    writer.name("user_profile_clicks")
    nullableIntAdapter.toJson(writer, `value`.user_profile_clicks)
    writer.endObject()
  }
}
