/*
 * Converts PlaceData to and from a JSON object with the keys geo, id and text. fromJson reads the
 * keys in any order into local variables, passing each value to an adapter obtained from the Moshi
 * instance, and builds the object after the closing brace. toJson writes all three keys in a fixed
 * order.
 */
package com.privibex.tweedle.lib.dtos.place

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.privibex.tweedle.lib.dtos.shared.Geo

class PlaceDataJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceData>() {
    /**
     * The order of this list fixes the indexes that selectName returns: 0 is geo, 1 is id and 2 is
     * text.
     */
    private val options: JsonReader.Options  = JsonReader.Options.of("geo", "id", "text")

    private val nullableGeoAdapter: JsonAdapter<Geo?> = moshi.adapter(Geo::class.java,
      emptySet(), "geo")

    /**
     * One String adapter serves both id and text.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

    /**
     * Capacity 31 is the exact length of the result: 21 characters of prefix, 9 of PlaceData and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PlaceData").append(')') }

    override fun fromJson(reader: JsonReader): PlaceData {
        var geo: Geo? = null
        var id: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> geo = nullableGeoAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys missing from the input leave their field null, and a repeated key keeps the last
        // value read.
        return PlaceData(
                geo = geo,
                id = id,
                text = text
        )
    }

    override fun toJson(writer: JsonWriter, value: PlaceData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("geo")
        nullableGeoAdapter.toJson(writer, value.geo)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
