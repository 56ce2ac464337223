/*
 * Converts Poll to and from a JSON object with five keys, of which only id and options are
 * required. fromJson matches each name against the options table, hands the value to the matching
 * typed adapter, and keeps the results in locals until endObject. Because of this, the order of
 * fields in the input does not matter, and the last occurrence of a repeated key wins. toJson
 * always emits the five names in a fixed order, and whether a null field appears in the output
 * depends on the writer's null handling.
 */
package com.privibex.tweedle.lib.dtos.poll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PollJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Poll>() {
    private val options: JsonReader.Options = JsonReader.Options.of("duration_minutes",
        "end_datetime", "id", "options", "voting_status")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "duration_minutes")

    /**
     * This adapter serves both end_datetime and voting_status, even though it is created under the
     * end_datetime name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "end_datetime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * The Option element type is resolved through Moshi when this adapter is constructed, so an
     * adapter for Option must be available at that point.
     */
    private val listOfOptionAdapter: JsonAdapter<List<Option>> = moshi.adapter(Types.newParameterizedType(List::class.java, Option::class.java),
        emptySet(), "options")

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Poll").append(')')
    }

    override fun fromJson(reader: JsonReader): Poll {
        var durationMinutes: Int? = null
        var endDatetime: String? = null
        var id: String? = null
        var options_: List<Option>? = null
        var votingStatus: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // duration_minutes uses the boxed Integer adapter, so a JSON null becomes a Kotlin
                // null instead of failing.
                0 -> durationMinutes = nullableIntAdapter.fromJson(reader)
                1 -> endDatetime = nullableStringAdapter.fromJson(reader)
                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // options must be present and non-null. An empty JSON array is accepted and
                // becomes an empty list.
                3 -> options_ = listOfOptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_", "options", reader)
                4 -> votingStatus = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Poll(
            duration_minutes = durationMinutes,
            end_datetime = endDatetime,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            options = options_ ?: throw Util.missingProperty("options_", "options", reader),
            voting_status = votingStatus
        )
    }

    override fun toJson(writer: JsonWriter, value: Poll?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration_minutes")
        nullableIntAdapter.toJson(writer, value.duration_minutes)
        writer.name("end_datetime")
        nullableStringAdapter.toJson(writer, value.end_datetime)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("options")
        listOfOptionAdapter.toJson(writer, value.options)
        writer.name("voting_status")
        nullableStringAdapter.toJson(writer, value.voting_status)
        writer.endObject()
    }
}
