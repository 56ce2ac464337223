/*
 * Converts Payload to and from JSON with Moshi, using a user-list adapter and an Includes adapter,
 * both fetched from the given Moshi at construction. fromJson gathers fields in any key order,
 * skips unknown keys and builds the Payload only after the object ends. "data" must be present and
 * non-null, while "includes" may be absent or null. toJson writes data first and includes second.
 */
package com.privibex.tweedle.lib.dtos.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.privibex.tweedle.lib.dtos.shared.Includes

internal class PayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Payload>() {
  /**
   * Index 0 means "data" and index 1 means "includes"; reordering these names would misroute the
   * when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "includes")

  private val listOfUserAdapter: JsonAdapter<List<User>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, User::class.java), emptySet(),
      "data")

  private val nullableIncludesAdapter: JsonAdapter<Includes?> =
      moshi.adapter(Includes::class.java, emptySet(), "includes")

  /**
   * 29 is the length of "GeneratedJsonAdapter(Payload)": 21 + 7 + 1 characters.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Payload").append(')') }

  public override fun fromJson(reader: JsonReader): Payload {
    var `data`: List<User>? = null
    var includes: Includes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for "data" fails here, before construction.
        0 -> `data` = listOfUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data",
            reader)
        // An absent or null "includes" both leave this local null, and that is accepted.
        1 -> includes = nullableIncludesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"includes":{}} arrives here with data still null and throws missingProperty.
    return Payload(
      data = `data` ?: throw Util.missingProperty("data", "data", reader),
      includes = includes
    )
  }

  public override fun toJson(writer: JsonWriter, value: Payload?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfUserAdapter.toJson(writer, value.`data`)
    writer.name("includes")
    nullableIncludesAdapter.toJson(writer, value.includes)
    writer.endObject()
  }
}
