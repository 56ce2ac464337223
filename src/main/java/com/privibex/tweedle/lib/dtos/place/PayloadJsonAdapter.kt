/*
 * Converts Payload to and from a JSON object with a required "data" array and an optional
 * "includes" object. Reading fills two locals in one pass and checks after endObject that "data"
 * was present. Writing emits both keys in order through adapters taken from Moshi at construction.
 */
package com.privibex.tweedle.lib.dtos.place

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.privibex.tweedle.lib.dtos.shared.Includes

class PayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Payload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "includes")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi can find the PlaceData adapter for
   * each list element.
   */
  private val listOfPlaceDataAdapter: JsonAdapter<List<PlaceData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlaceData::class.java), emptySet(),
      "data")

  private val nullableIncludesAdapter: JsonAdapter<Includes?> = moshi.adapter(Includes::class.java,
      emptySet(), "includes")

  /**
   * Capacity 29 covers 21 for the prefix, 7 for "Payload" and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Payload").append(')') }

  public override fun fromJson(reader: JsonReader): Payload {
    var data: List<PlaceData>? = null
    var includes: Includes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "data" fails here, while an absent key fails later with
        // missingProperty; an empty array is accepted.
        0 -> data = listOfPlaceDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
            "data", reader)
        1 -> includes = nullableIncludesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Payload(
        data = data ?: throw Util.missingProperty("data", "data", reader),
        includes = includes
    )
  }

  public override fun toJson(writer: JsonWriter, value: Payload?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfPlaceDataAdapter.toJson(writer, value.data)
    writer.name("includes")
    nullableIncludesAdapter.toJson(writer, value.includes)
    writer.endObject()
  }
}
