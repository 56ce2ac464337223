/*
 * Reads and writes Payload as a JSON object holding a required data array of PollData and an
 * optional includes object. Nested values are handed to adapters obtained from the Moshi instance
 * at construction, and the list adapter is built from the parameterized type List<PollData>.
 * Reading rejects data given as null as soon as it is seen. A missing data key is rejected only
 * after the object closes. Includes may be absent or null.
 */
package com.privibex.tweedle.lib.dtos.poll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.privibex.tweedle.lib.dtos.shared.Includes

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
class PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<Payload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "includes")

  private val listOfPollDataAdapter: JsonAdapter<List<PollData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PollData::class.java), emptySet(),
      "data")

  private val nullableIncludesAdapter: JsonAdapter<Includes?> = moshi.adapter(Includes::class.java,
      emptySet(), "includes")

  /**
   * 29 = 21-character prefix + 7 for Payload + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Payload").append(')') }
public override fun fromJson(reader: JsonReader): Payload {
    // Nullable here so that an absent data key can be told apart after the loop.
    var data: List<PollData>? = null
    var includes: Includes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = listOfPollDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
            "data", reader)
        1 -> includes = nullableIncludesAdapter.fromJson(reader)
        -1 -> {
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

  override fun toJson(writer: JsonWriter, value_: Payload?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfPollDataAdapter.toJson(writer, value_.`data`)
    writer.name("includes")
    nullableIncludesAdapter.toJson(writer, value_.includes)
    writer.endObject()
  }
}
