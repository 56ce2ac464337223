/*
 * Converts a StreamRulesResponse to and from a JSON object with the required keys "data" and
 * "meta". Reading fills two nullable locals as keys arrive in any order and skips unknown keys. It
 * then refuses to build the object unless both were seen with non-null values. Writing emits
 * "data" then "meta" from the non-null fields.
 */
package com.privibex.tweedle.lib.dtos.tweet.rules

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.privibex.tweedle.lib.dtos.tweet.Meta

/**
 * [JsonAdapter] for [StreamRulesResponse].
 *
 */
internal class StreamRulesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StreamRulesResponse>() {
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("StreamRulesResponse").append(')')
    }

    /**
     * selectName gives 0 for "data", 1 for "meta" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

    private val listOfDataAdapter: JsonAdapter<List<Data>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Data::class.java), emptySet(),
            "data")

    private val metaAdapter: JsonAdapter<Meta> = moshi.adapter(Meta::class.java, emptySet(),
        "meta")

    public override fun fromJson(reader: JsonReader): StreamRulesResponse {
        var data: List<Data>? = null
        var meta: Meta? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "data" or "meta" fails immediately with an
                // unexpected-null error rather than a missing-property one.
                0 -> data = listOfDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
                    "data", reader)
                1 -> meta = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta",
                    "meta", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so {} reports "data" as missing before "meta" is ever
        // examined.
        return StreamRulesResponse(
            data = data ?: throw Util.missingProperty("data", "data", reader),
            meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: StreamRulesResponse?) {
        if (value == null) {
            // Passing null is rejected outright; callers needing null output must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfDataAdapter.toJson(writer, value.data)
        writer.name("meta")
        metaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }
}
