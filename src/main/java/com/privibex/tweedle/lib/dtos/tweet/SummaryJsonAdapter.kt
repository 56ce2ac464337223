/*
 * Reads and writes a Summary as a JSON object with four keys whose values are integers or null,
 * using one shared nullable Int adapter from the supplied Moshi for every field. A missing or null
 * key leaves its field null, unknown keys are skipped, and a repeated key keeps its last value.
 * Writing emits all four names in their declared order.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Summary>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("created", "invalid", "not_created", "valid")
    /**
     * Int::class.javaObjectType asks for the boxed Integer type so that null can be held, and this
     * one instance serves all four fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "created")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Summary").append(')')
    }

    override fun fromJson(reader: JsonReader): Summary {
        var created: Int? = null
        var invalid: Int? = null
        var not_created: Int? = null
        var valid: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so the branch numbers must follow
            // that list's order; -1 means the name matched nothing.
            when (reader.selectName(options)) {
                0 -> created = nullableIntAdapter.fromJson(reader)
                1 -> invalid = nullableIntAdapter.fromJson(reader)
                2 -> not_created = nullableIntAdapter.fromJson(reader)
                3 -> valid = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader in step for the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Summary(
            created = created,
            invalid = invalid,
            not_created = not_created,
            valid = valid,
        )
    }

    override fun toJson(writer: JsonWriter, value: Summary?) {
        // A null Summary is rejected, so callers that need null handling wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created")
        nullableIntAdapter.toJson(writer, value.created)
        writer.name("invalid")
        nullableIntAdapter.toJson(writer, value.invalid)
        writer.name("not_created")
        nullableIntAdapter.toJson(writer, value.not_created)
        writer.name("valid")
        nullableIntAdapter.toJson(writer, value.valid)
        writer.endObject()
    }
}
