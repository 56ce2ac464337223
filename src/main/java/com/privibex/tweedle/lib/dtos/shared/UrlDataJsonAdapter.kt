/*
 * Converts UrlData to and from JSON with Moshi by streaming its ten keys. Only three value
 * adapters are kept, one for strings, one for integers and one for image lists, and each is shared
 * by every field of its type. fromJson maps each key to a branch through the option table,
 * collects the values in locals and builds UrlData after the object closes. toJson writes all ten
 * keys in that same order.
 */
package com.privibex.tweedle.lib.dtos.shared

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.privibex.tweedle.lib.dtos.tweet.Image

class UrlDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UrlData>() {
    /**
     * The position of each name is the index that selectName returns, e.g. "images" is 4 and "url"
     * is 9, so this list and the when branches must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("description", "display_url",
        "end", "expanded_url", "images", "start", "status", "title",
        "unwound_url", "url")

    /**
     * This one string adapter serves description, display_url, expanded_url, title, unwound_url
     * and url; the "description" argument only names a property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
          String::class.java,
          emptySet(), "description")

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, which accepts JSON null; the
     * primitive int type would not give a nullable Int for end, start and status.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
          Int::class.javaObjectType,
          emptySet(), "end")

    /**
     * Moshi builds this adapter from the parameterized List<Image> type and looks up the element
     * adapter for Image.
     */
    private val nullableListOfImageAdapter: JsonAdapter<List<Image>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java),
                        emptySet(),
                        "images")

    /**
     * Returns a fixed label naming this adapter and UrlData; 29 is only the builder's starting
     * capacity.
     */
    override fun toString(): String {
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("UrlData").append(')')
        }
    }

    /**
     * Every field starts as null, so a missing key and an explicit JSON null both leave the field
     * null in the result.
     */
    override fun fromJson(reader: JsonReader): UrlData {
        var description: String? = null
        var display_url: String? = null
        var end: Int? = null
        var expanded_url: String? = null
        var images: List<Image>? = null
        var start: Int? = null
        var status: Int? = null
        var title: String? = null
        var unwound_url: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For input such as {"url":"a","foo":1}, "url" selects branch 9 and "foo" returns -1
            // and is skipped; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    display_url = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    end = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    expanded_url = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    images = nullableListOfImageAdapter.fromJson(reader)
                }
                5 -> {
                    start = nullableIntAdapter.fromJson(reader)
                }
                6 -> {
                    status = nullableIntAdapter.fromJson(reader)
                }
                7 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    unwound_url = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    url = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skip calls are needed: the unmatched name is still pending after
                    // selectName, and its value may be a whole nested object or array.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace and fails if the reader is not at the end of the
        // object.
        reader.endObject()
        return UrlData(
        description = description,
    display_url = display_url,
    end = end,
    expanded_url = expanded_url,
    images = images,
    start = start,
    status = status,
    title = title,
    unwound_url = unwound_url,
    url = url
    )
    }

    override fun toJson(writer: JsonWriter, value: UrlData?) {
        // Only a non-null UrlData can be written here; nullable values need the nullSafe wrapper
        // named in the message.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is followed by its value even when that value is null; whether null entries
        // appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("display_url")
        nullableStringAdapter.toJson(writer, value.display_url)
        writer.name("end")
        nullableIntAdapter.toJson(writer, value.end)
        writer.name("expanded_url")
        nullableStringAdapter.toJson(writer, value.expanded_url)
        writer.name("images")
        nullableListOfImageAdapter.toJson(writer, value.images)
        writer.name("start")
        nullableIntAdapter.toJson(writer, value.start)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("unwound_url")
        nullableStringAdapter.toJson(writer, value.unwound_url)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
