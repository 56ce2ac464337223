/*
 * Converts Attachments to and from a JSON object with the keys media_keys and poll_ids. Both
 * values are nullable string lists handled by one shared list adapter. fromJson therefore never
 * fails on a missing or null key; it leaves that field null and skips unknown keys. toJson
 * requires a non-null Attachments and writes both names in a fixed order.
 */
package com.privibex.tweedle.lib.dtos.shared

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AttachmentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Attachments>() {
    private val options: JsonReader.Options = JsonReader.Options.of("media_keys",
        "poll_ids")

    /**
     * One adapter serves both keys because both are List<String>, even though it is created under
     * the media_keys name.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "media_keys")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Attachments").append(')')
    }

    override fun fromJson(reader: JsonReader): Attachments {
        var mediaKeys: List<String>? = null
        var pollIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mediaKeys = nullableListOfStringAdapter.fromJson(reader)
                1 -> pollIds = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Attachments(
            media_keys = mediaKeys,
            poll_ids = pollIds
        )
    }

    override fun toJson(writer: JsonWriter, value: Attachments?) {
        // Callers that need to write a null Attachments must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("media_keys")
        nullableListOfStringAdapter.toJson(writer, value.media_keys)
        writer.name("poll_ids")
        nullableListOfStringAdapter.toJson(writer, value.poll_ids)
        writer.endObject()
    }
}
