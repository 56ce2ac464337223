/*
 * Converts a SingleTweetPayload to and from a JSON object with the keys "data" and "includes",
 * passing each value to an adapter fetched from the supplied Moshi when the adapter is built.
 * Reading fails if "data" is null or absent, while "includes" may be null or missing, and unknown
 * keys are skipped. Writing emits both names in a fixed order.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.privibex.tweedle.lib.dtos.shared.Includes

class SingleTweetPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SingleTweetPayload>() {
    /**
     * The option indices match the branches in fromJson: 0 is "data" and 1 is "includes".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "includes")
    private val tweetDataAdapter: JsonAdapter<com.privibex.tweedle.lib.dtos.tweet.TweetData> =
        moshi.adapter(com.privibex.tweedle.lib.dtos.tweet.TweetData::class.java, emptySet(), "data")
    private val nullableIncludesAdapter: JsonAdapter<Includes?> =
        moshi.adapter(Includes::class.java, emptySet(), "includes")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SingleTweetPayload").append(')')
    }

    override fun fromJson(reader: JsonReader): SingleTweetPayload {
        var data: com.privibex.tweedle.lib.dtos.tweet.TweetData? = null
        var includes: Includes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "data" throws here straight away instead of waiting for the
                // missing-property check after the loop.
                0 -> data = tweetDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data", "data", reader)
                1 -> includes = nullableIncludesAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognised key has both its name and its value skipped, so extra fields
                    // in the response don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no "data" key appeared, data is still null here and missingProperty throws; if a key
        // repeats, its last value wins.
        return SingleTweetPayload(
            data = data ?: throw Util.missingProperty("data", "data", reader),
            includes = includes,
        )
    }

    override fun toJson(writer: JsonWriter, value: SingleTweetPayload?) {
        // A null payload is rejected, so callers that need null handling wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        tweetDataAdapter.toJson(writer, value.data)
        writer.name("includes")
        nullableIncludesAdapter.toJson(writer, value.includes)
        writer.endObject()
    }
}
