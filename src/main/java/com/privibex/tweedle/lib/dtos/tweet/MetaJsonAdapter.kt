/*
 * Converts a Meta object to and from a JSON object using Moshi's streaming reader and writer. The
 * constructor obtains the nested adapters from the given Moshi instance once. fromJson matches
 * each key against a fixed option table and decodes its value into a local variable, then builds
 * Meta after the object closes. toJson writes all six keys in the same order. Every field is
 * nullable, so absent keys and explicit nulls both yield null, and unknown keys are skipped.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class MetaJsonAdapter(moshi: Moshi) : JsonAdapter<Meta>() {
  /**
   * Each name's position here is the index selectName returns, so reordering this list must be
   * matched in the when branches of fromJson; for example, "result_count" is index 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sent", "summary", "newest_id",
      "oldest_id", "result_count", "next_token")

  /**
   * One nullable String adapter serves both sent and next_token; the last argument is only the
   * property name Moshi uses in error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sent")

  private val nullableSummaryAdapter: JsonAdapter<Summary?> = moshi.adapter(Summary::class.java,
      emptySet(), "summary")

  /**
   * The boxed Long type lets the adapter return null; newest_id and oldest_id share this adapter.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "newest_id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "result_count")

  override fun toString(): String {
    return buildString(26) {
      append("GeneratedJsonAdapter(").append("Meta").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): Meta {
    var sent: String? = null
    var summary: Summary? = null
    var newest_id: Long? = null
    var oldest_id: Long? = null
    var result_count: Int? = null
    var next_token: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options, and that name and its value are then
      // skipped.
      when (reader.selectName(options)) {
        0 -> sent = nullableStringAdapter.fromJson(reader)
        1 -> summary = nullableSummaryAdapter.fromJson(reader)
        2 -> newest_id = nullableLongAdapter.fromJson(reader)
        3 -> oldest_id = nullableLongAdapter.fromJson(reader)
        4 -> result_count = nullableIntAdapter.fromJson(reader)
        5 -> next_token = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace so the reader is positioned on whatever follows this
    // object.
    reader.endObject()
    return Meta(
        sent = sent,
        summary = summary,
        newest_id = newest_id,
        oldest_id = oldest_id,
        result_count = result_count,
        next_token = next_token
    )
  }

  override fun toJson(writer: JsonWriter, value: Meta?) {
    // Only non-null values are accepted here; a nullable Meta must be written through nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether a null field appears as an explicit JSON null depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("sent")
    nullableStringAdapter.toJson(writer, value.sent)

    writer.name("summary")
    nullableSummaryAdapter.toJson(writer, value.summary)

    writer.name("newest_id")
    nullableLongAdapter.toJson(writer, value.newest_id)

    writer.name("oldest_id")
    nullableLongAdapter.toJson(writer, value.oldest_id)

    writer.name("result_count")
    nullableIntAdapter.toJson(writer, value.result_count)

    writer.name("next_token")
    nullableStringAdapter.toJson(writer, value.next_token)

    writer.endObject()
  }
}
