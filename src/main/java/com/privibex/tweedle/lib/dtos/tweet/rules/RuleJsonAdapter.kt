/*
 * Converts a Rule to and from a JSON object whose only recognised key is "add", handing the list
 * itself to Moshi's adapter for List<Add>. Reading walks the object's keys, keeps the value of
 * "add", skips every other key, and fails if "add" is absent or null. Writing always emits exactly
 * one "add" key.
 */
package com.privibex.tweedle.lib.dtos.tweet.rules

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.privibex.tweedle.lib.dtos.tweet.Add

/**
 * [JsonAdapter] for [Rule].
 *
 */
internal class RuleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Rule>() {
    public override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Rule").append(')')
    }

    /**
     * selectName returns 0 for "add" and -1 for any other name, which drives the branch in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("add")

    private val listOfAddAdapter: JsonAdapter<List<Add>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Add::class.java), emptySet(),
            "add")

    public override fun fromJson(reader: JsonReader): Rule {
        var add: List<Add>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "add" throws here at once, so it never reaches the
                // missing-property check; if the key repeats, the last value wins.
                0 -> add = listOfAddAdapter.fromJson(reader) ?: throw Util.unexpectedNull("add",
                    "add",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value must both be skipped, or the reader would be left
                    // inside the unknown entry.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When "add" never appeared, add is still null and the error names the missing property.
        return Rule(
            add = add ?: throw Util.missingProperty("add", "add", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: Rule?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("add")
        listOfAddAdapter.toJson(writer, value.add)
        writer.endObject()
    }
}
