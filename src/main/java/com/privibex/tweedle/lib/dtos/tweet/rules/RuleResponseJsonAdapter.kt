/*
 * Converts a RuleResponse to and from a JSON object with the keys "errors" and "meta", both
 * optional. Reading leaves a field null when its key is absent or holds JSON null, and skips
 * unknown keys. An empty object, {}, therefore yields RuleResponse(errors = null, meta = null)
 * without error. Writing always emits both keys, each through its nullable adapter.
 */
package com.privibex.tweedle.lib.dtos.tweet.rules

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.privibex.tweedle.lib.dtos.tweet.Error
import com.privibex.tweedle.lib.dtos.tweet.Meta

/**
 * [JsonAdapter] for [RuleResponse].
 *
 */
internal class RuleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RuleResponse>() {
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("RuleResponse").append(')')
    }

    /**
     * Index 0 maps to "errors" and index 1 to "meta", matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errors", "meta")

    private val nullableListOfErrorAdapter: JsonAdapter<List<Error>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Error::class.java), emptySet(),
            "errors")

    private val nullableMetaAdapter: JsonAdapter<Meta?> = moshi.adapter(Meta::class.java,
        emptySet(), "meta")

    public override fun fromJson(reader: JsonReader): RuleResponse {
        var errors: List<Error>? = null
        var meta: Meta? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here: a JSON null simply stores null, and a repeated key
                // overwrites the earlier value.
                0 -> errors = nullableListOfErrorAdapter.fromJson(reader)
                1 -> meta = nullableMetaAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missing-property check is made, because both constructor parameters accept null.
        return RuleResponse(
            errors = errors,
            meta = meta
        )
    }

    public override fun toJson(writer: JsonWriter, value: RuleResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are written even when their values are null, so the output always carries
        // "errors" and "meta".
        writer.name("errors")
        nullableListOfErrorAdapter.toJson(writer, value.errors)
        writer.name("meta")
        nullableMetaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }
}
