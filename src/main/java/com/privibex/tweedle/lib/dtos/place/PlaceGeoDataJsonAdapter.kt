/*
 * Reads and writes PlaceGeoData as a JSON object with the keys bbox, properties and type. fromJson
 * collects each known key into a local variable through a delegate adapter from the Moshi
 * instance, skips any other key, and builds the result once the object closes. toJson always
 * writes the three names in that order and passes null fields through to the delegates.
 */
package com.privibex.tweedle.lib.dtos.place

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PlaceGeoDataJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceGeoData>() {
    private val options: JsonReader.Options  = JsonReader.Options.of("bbox", "properties", "type")

    /**
     * Double::class.javaObjectType asks for the boxed java.lang.Double rather than primitive
     * double. This makes the element type match List<Double?>, whose entries may be null.
     */
    private val nullableListOfDoubleAdapter: JsonAdapter<List<Double?>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
      emptySet(), "bbox")

    private val nullablePropertiesAdapter: JsonAdapter<Properties?> = moshi.adapter(Properties::class.java,
      emptySet(), "properties")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

    /**
     * Capacity 34 equals the length of the built string: 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PlaceGeoData").append(')') }

    override fun fromJson(reader: JsonReader): PlaceGeoData {
        var bbox: List<Double?>? = null
        var properties: Properties? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bbox = nullableListOfDoubleAdapter.fromJson(reader)
                1 -> properties = nullablePropertiesAdapter.fromJson(reader)
                2 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested arrays or objects, so
                    // an unknown key never leaves the reader partway through a value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlaceGeoData(
                bbox = bbox,
                properties = properties,
                type = type
        )
    }

    override fun toJson(writer: JsonWriter, value: PlaceGeoData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bbox")
        nullableListOfDoubleAdapter.toJson(writer, value.bbox)
        writer.name("properties")
        nullablePropertiesAdapter.toJson(writer, value.properties)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
