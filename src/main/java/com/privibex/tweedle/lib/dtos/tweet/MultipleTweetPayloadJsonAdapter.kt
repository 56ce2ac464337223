/*
 * Reads and writes the tweet list response as a MultipleTweetPayload, delegating the list,
 * includes and meta to adapters obtained from Moshi at construction. fromJson collects the three
 * known keys and skips any others. Only the data list is required: a null value or a missing key
 * both throw, while includes and meta default to null. toJson writes the keys in the fixed order
 * data, includes, meta.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.privibex.tweedle.lib.dtos.shared.Includes
import kotlin.collections.emptySet

class MultipleTweetPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<MultipleTweetPayload>() {
  /**
   * Indices 0 to 2 here correspond to the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "includes", "meta")

  /**
   * A parameterized List<TweetData> type is built so Moshi can resolve the element adapter for
   * TweetData.
   */
  private val listOfTweetDataAdapter: JsonAdapter<List<TweetData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TweetData::class.java), emptySet(),
          "data")

  private val nullableIncludesAdapter: JsonAdapter<Includes?> = moshi.adapter(Includes::class.java,
      emptySet(), "includes")

  private val nullableMetaAdapter: JsonAdapter<Meta?> = moshi.adapter(Meta::class.java,
      emptySet(), "meta")

  override fun toString(): String {
    return buildString(42) {
      append("GeneratedJsonAdapter(").append("MultipleTweetPayload").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): MultipleTweetPayload {
    var data: List<TweetData>? = null
    var includes: Includes? = null
    var meta: Meta? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for data fails at once, naming the key, rather than waiting for
        // the end of the object.
        0 -> data = listOfTweetDataAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("data", "data", reader)
        1 -> includes = nullableIncludesAdapter.fromJson(reader)
        2 -> meta = nullableMetaAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If data is still null here, the key never appeared, and this is reported as a missing
    // property; an empty array passes as an empty list.
    return MultipleTweetPayload(
        data = data ?: throw Util.missingProperty("data", "data", reader),
        includes = includes,
        meta = meta
    )
  }

  override fun toJson(writer: JsonWriter, value: MultipleTweetPayload?) {
    // A null payload is rejected; wrapping the adapter with nullSafe() writes null instead.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfTweetDataAdapter.toJson(writer, value.data)

    writer.name("includes")
    nullableIncludesAdapter.toJson(writer, value.includes)

    writer.name("meta")
    nullableMetaAdapter.toJson(writer, value.meta)

    writer.endObject()
  }
}
