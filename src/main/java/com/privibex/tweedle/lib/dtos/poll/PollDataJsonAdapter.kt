/*
 * Converts PollData to and from a JSON object with the keys attachments, id and text. fromJson
 * reads the keys in any order into locals, passing each value to an adapter obtained from the
 * Moshi instance. It builds PollData only after the object ends, so a missing or null id fails
 * with an exception, while attachments and text default to null. toJson writes all three keys in a
 * fixed order and rejects a null PollData.
 */
package com.privibex.tweedle.lib.dtos.poll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.privibex.tweedle.lib.dtos.shared.Attachments

class PollDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PollData>() {
    /**
     * The position of each name in this list is the branch number that selectName returns in
     * fromJson, so reordering the names means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attachments", "id", "text")

    private val nullableAttachmentsAdapter: JsonAdapter<Attachments?> = moshi.adapter(Attachments::class.java, emptySet(), "attachments")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("PollData").append(')')
    }

    override fun fromJson(reader: JsonReader): PollData {
        var attachments: Attachments? = null
        var id: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> attachments = nullableAttachmentsAdapter.fromJson(reader)
                // A JSON null for id is rejected here. If the key repeats, the later value
                // overwrites the earlier one.
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                2 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PollData(
            attachments = attachments,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            text = text
        )
    }

    override fun toJson(writer: JsonWriter, value: PollData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attachments")
        nullableAttachmentsAdapter.toJson(writer, value.attachments)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
