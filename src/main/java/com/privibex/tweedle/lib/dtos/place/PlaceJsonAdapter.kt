/*
 * Maps Place to and from a JSON object with seven keys. full_name and id are required, and the
 * other five may be null or absent. fromJson gathers values into locals as keys arrive, using
 * String adapters and the PlaceGeoData adapter from the shared Moshi instance. After the object
 * closes, it checks the required keys and builds Place. toJson writes every key in the fixed
 * option order.
 */
package com.privibex.tweedle.lib.dtos.place

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaceJsonAdapter(moshi: Moshi) : JsonAdapter<Place>() {
    /**
     * The positions in this list are the cases matched in fromJson, 0 for country through 6 for
     * place_type, so reordering the list would send values to the wrong fields.
     */
    private val options: JsonReader.Options  = JsonReader.Options.of("country", "country_code",
        "full_name", "geo", "id", "name", "place_type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "country")

    /**
     * This is a non-null view of the String type, used for the required full_name and id. The
     * callers below reject any null it returns.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "full_name")

    private val nullablePlaceGeoDataAdapter: JsonAdapter<PlaceGeoData?> = moshi.adapter(PlaceGeoData::class.java,
      emptySet(), "geo")

    /**
     * Capacity 27 matches the text length: 21 + 5 + 1.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Place").append(')') }

    override fun fromJson(reader: JsonReader): Place {
        var country: String? = null
        var country_code: String? = null
        var full_name: String? = null
        var geo: PlaceGeoData? = null
        var id: String? = null
        var name: String? = null
        var place_type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> country = nullableStringAdapter.fromJson(reader)
                1 -> country_code = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null, as in {"full_name": null}, fails here at once through
                // Util.unexpectedNull rather than waiting for the check at the end.
                2 -> full_name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("full_name", "full_name", reader)
                3 -> geo = nullablePlaceGeoDataAdapter.fromJson(reader)
                4 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                5 -> name = nullableStringAdapter.fromJson(reader)
                6 -> place_type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appears leaves its local null. For example, {"id": "x"} on its own
        // reaches Util.missingProperty for full_name.
        return Place(
                country = country,
                country_code = country_code,
                full_name = full_name ?: throw Util.missingProperty("full_name", "full_name",
                    reader),
                geo = geo,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name,
                place_type = place_type
        )
    }

    override fun toJson(writer: JsonWriter, value: Place?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("country_code")
        nullableStringAdapter.toJson(writer, value.country_code)
        writer.name("full_name")
        stringAdapter.toJson(writer, value.full_name)
        writer.name("geo")
        nullablePlaceGeoDataAdapter.toJson(writer, value.geo)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("place_type")
        nullableStringAdapter.toJson(writer, value.place_type)
        writer.endObject()
    }
}
