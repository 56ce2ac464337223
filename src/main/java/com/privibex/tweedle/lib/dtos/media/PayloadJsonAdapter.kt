/*
 * Reads and writes Payload as a JSON object with the keys data and includes. fromJson takes the
 * keys in any order. It passes data to a list-of-MediaData adapter and includes to a nullable
 * Includes adapter, and it skips any other key. data is required, so a null value or a missing key
 * both fail, while includes may be null or absent. toJson writes both keys in a fixed order.
 */
package com.privibex.tweedle.lib.dtos.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.privibex.tweedle.lib.dtos.shared.Includes

class PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<Payload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "includes")

  private val listOfMediaDataAdapter: JsonAdapter<List<MediaData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MediaData::class.java), emptySet(),
      "data")

  private val nullableIncludesAdapter: JsonAdapter<Includes?> = moshi.adapter(Includes::class.java,
      emptySet(), "includes")

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Payload").append(')') }

  public override fun fromJson(reader: JsonReader): Payload {
    var `data`: List<MediaData>? = null
    var includes: Includes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "data": null throws here at once, before the rest of the object is read.
        0 -> `data` = listOfMediaDataAdapter.fromJson(reader) ?: throw unexpectedNull("data",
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
        data = `data` ?: throw missingProperty("data", "data", reader),
        includes = includes
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Payload?): Unit {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfMediaDataAdapter.toJson(writer, value_.data)
    writer.name("includes")
    nullableIncludesAdapter.toJson(writer, value_.includes)
    writer.endObject()
  }
}
