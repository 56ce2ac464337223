/*
 * Reads and writes Geo values as JSON objects with the keys coordinates and place_id, handing each
 * value to an adapter that the Moshi instance supplies for its type. fromJson collects whichever
 * of the two keys are present into local variables and builds the Geo only after endObject. toJson
 * writes both keys in a fixed order.
 */
package com.privibex.tweedle.lib.dtos.shared

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.privibex.tweedle.lib.dtos.tweet.Coordinates

class GeoJsonAdapter(moshi: Moshi) : JsonAdapter<Geo>() {
  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("Geo").append(')')
  }

  /**
   * Index 0 maps to coordinates and index 1 to place_id in the when of fromJson, so this order and
   * those branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("coordinates", "place_id")

  private val nullableCoordinatesAdapter: JsonAdapter<Coordinates?> =
      moshi.adapter(Coordinates::class.java, emptySet(), "coordinates")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "place_id")

  public override fun fromJson(reader: JsonReader): Geo {
    var coordinates: Coordinates? = null
    var place_id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> coordinates = nullableCoordinatesAdapter.fromJson(reader)
        1 -> place_id = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // For {"place_id":"p1","extra":{"a":1}} the unknown key and its nested object are
          // skipped, giving Geo(coordinates = null, place_id = "p1").
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Geo(
        coordinates = coordinates,
        place_id = place_id
    )
  }

  public override fun toJson(writer: JsonWriter, value: Geo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coordinates")
    nullableCoordinatesAdapter.toJson(writer, value.coordinates)
    writer.name("place_id")
    nullableStringAdapter.toJson(writer, value.place_id)
    writer.endObject()
  }
}
