/*
 * Maps a media JSON object to Media and back with Moshi, handing the nested metric objects to the
 * adapters for PublicMetrics, PromotedMetrics, OrganicMetrics and NonPublicMetrics. fromJson
 * collects the eleven known keys into nullable local variables, skips every other key, and builds
 * Media after endObject. Only media_key and type are required; the other nine fall back to null.
 * toJson writes all eleven keys in the order of the options list.
 */
package com.privibex.tweedle.lib.dtos.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MediaJsonAdapter(moshi: Moshi) : JsonAdapter<Media>() {
  /**
   * Positions in this list are the indices that selectName returns, so reordering it means
   * renumbering the when branches; for example, "type" is index 5 and "url" is index 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("duration_ms", "height",
      "media_key", "preview_image_url", "public_metrics", "type", "width", "url", "promoted_metrics",
      "organic_metrics", "non_public_metrics")

  /**
   * duration_ms, height and width share this one Int adapter; javaObjectType asks for the boxed
   * Integer type, so a JSON null reads as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "duration_ms")

  /**
   * This adapter reads both media_key and type, and each of those reads is checked for null where
   * it happens.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "media_key")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "preview_image_url")

  private val nullablePublicMetricsAdapter: JsonAdapter<PublicMetrics?> =
      moshi.adapter(PublicMetrics::class.java, emptySet(), "public_metrics")

  private val nullablePromotedMetricsAdapter: JsonAdapter<PromotedMetrics?> =
      moshi.adapter(PromotedMetrics::class.java, emptySet(), "promoted_metrics")

  private val nullableOrganicMetricsAdapter: JsonAdapter<OrganicMetrics?> =
      moshi.adapter(OrganicMetrics::class.java, emptySet(), "organic_metrics")

  private val nullableNonPublicMetricsAdapter: JsonAdapter<NonPublicMetrics?> =
      moshi.adapter(NonPublicMetrics::class.java, emptySet(), "non_public_metrics")

  public override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(").append("Media").append(')') }

  public override fun fromJson(reader: JsonReader): Media {
    var duration_ms: Int? = null
    var height: Int? = null
    var media_key: String? = null
    var preview_image_url: String? = null
    var public_metrics: PublicMetrics? = null
    var type: String? = null
    var width: Int? = null
    var url: String? = null
    var promoted_metrics: PromotedMetrics? = null
    var organic_metrics: OrganicMetrics? = null
    var non_public_metrics: NonPublicMetrics? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> duration_ms = nullableIntAdapter.fromJson(reader)
        1 -> height = nullableIntAdapter.fromJson(reader)
        // An explicit null for media_key fails here through unexpectedNull, which names the key
        // and the reader's position, instead of surfacing after the object ends.
        2 -> media_key = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("media_key", "media_key", reader)
        3 -> preview_image_url = nullableStringAdapter.fromJson(reader)
        4 -> public_metrics = nullablePublicMetricsAdapter.fromJson(reader)
        5 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        6 -> width = nullableIntAdapter.fromJson(reader)
        7 -> url = nullableStringAdapter.fromJson(reader)
        8 -> promoted_metrics = nullablePromotedMetricsAdapter.fromJson(reader)
        9 -> organic_metrics = nullableOrganicMetricsAdapter.fromJson(reader)
        10 -> non_public_metrics = nullableNonPublicMetricsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including nested objects and arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the input leaves its local variable null, so a missing media_key or type
    // fails here through missingProperty; for example, {"media_key":"k"} with no type fails at
    // this point.
    return Media(
        duration_ms = duration_ms,
        height = height,
        media_key = media_key ?: throw Util.missingProperty("media_key", "media_key",
            reader),
        preview_image_url = preview_image_url,
        public_metrics = public_metrics,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        width = width,
        url = url,
        promoted_metrics = promoted_metrics,
        organic_metrics = organic_metrics,
        non_public_metrics = non_public_metrics
    )
  }

  /**
   * Null properties go through the nullable adapters; whether they appear in the output depends on
   * the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: Media?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration_ms")
    nullableIntAdapter.toJson(writer, value.duration_ms)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value.height)
    writer.name("media_key")
    stringAdapter.toJson(writer, value.media_key)
    writer.name("preview_image_url")
    nullableStringAdapter.toJson(writer, value.preview_image_url)
    writer.name("public_metrics")
    nullablePublicMetricsAdapter.toJson(writer, value.public_metrics)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value.width)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("promoted_metrics")
    nullablePromotedMetricsAdapter.toJson(writer, value.promoted_metrics)
    writer.name("organic_metrics")
    nullableOrganicMetricsAdapter.toJson(writer, value.organic_metrics)
    writer.name("non_public_metrics")
    nullableNonPublicMetricsAdapter.toJson(writer, value.non_public_metrics)
    writer.endObject()
  }
}
