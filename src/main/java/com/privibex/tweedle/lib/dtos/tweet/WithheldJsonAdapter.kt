/*
 * Reads and writes a Withheld as a JSON object whose three fields are all optional. Names are
 * matched by index to a fixed table, and values go to nullable adapters fetched once from Moshi.
 * Unknown keys are skipped and absent ones stay null, so {} yields a Withheld with every field
 * null. Writing emits all three names in table order.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WithheldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Withheld>() {
    /**
     * Positions 0, 1 and 2 are the branch numbers in fromJson. Reordering this list without the
     * branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "copyright",
        "country_codes",
        "scope"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "copyright")

    /**
     * The parameterized type carries String as the element type, so each country_codes entry is
     * read as a string.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java, String::class.java
        ), emptySet(), "country_codes")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "scope")

    /**
     * 30 is the exact length: 21 for "GeneratedJsonAdapter(", 8 for "Withheld" and 1 for ")".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Withheld").append(')')
    }

    override fun fromJson(reader: JsonReader): Withheld {
        var copyright: Boolean? = null
        var country_codes: List<String>? = null
        var scope: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> copyright = nullableBooleanAdapter.fromJson(reader)
                1 -> country_codes = nullableListOfStringAdapter.fromJson(reader)
                2 -> scope = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Withheld(
            copyright = copyright,
            country_codes = country_codes,
            scope = scope
        )
    }

    /**
     * A null Withheld throws here, so an absent value has to be handled before this call, for
     * example through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Withheld?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("copyright")
        nullableBooleanAdapter.toJson(writer, value.copyright)
        writer.name("country_codes")
        nullableListOfStringAdapter.toJson(writer, value.country_codes)
        writer.name("scope")
        nullableStringAdapter.toJson(writer, value.scope)
        writer.endObject()
    }
}
