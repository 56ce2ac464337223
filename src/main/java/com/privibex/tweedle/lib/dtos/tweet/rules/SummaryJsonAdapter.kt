/*
 * Converts a Summary to and from JSON with Moshi. fromJson reads an object's keys in any order,
 * fills a local for each, skips unknown keys and builds the Summary only after the object closes.
 * toJson writes both counts in a fixed order. One Int adapter serves both fields, and neither
 * field may be null or missing.
 */
package com.privibex.tweedle.lib.dtos.tweet.rules

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SummaryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Summary>() {
  /**
   * selectName returns the index of the match here: 0 for "deleted" and 1 for "not_deleted", and
   * the when branches depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deleted", "not_deleted")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "deleted")

  /**
   * The capacity of 29 is exactly the length of "GeneratedJsonAdapter(Summary)": 21 + 7 + 1
   * characters.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Summary").append(')') }

  public override fun fromJson(reader: JsonReader): Summary {
    var deleted: Int? = null
    var not_deleted: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for this key throws at once rather than leaving the local unset.
        0 -> deleted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted", "deleted",
            reader)
        1 -> not_deleted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("not_deleted",
            "not_deleted", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped after the name so the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null, so building fails; for example,
    // {"deleted":3} throws missingProperty for not_deleted.
    return Summary(
      deleted = deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
      not_deleted = not_deleted ?: throw Util.missingProperty("not_deleted", "not_deleted", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Summary?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deleted")
    intAdapter.toJson(writer, value.deleted)
    writer.name("not_deleted")
    intAdapter.toJson(writer, value.not_deleted)
    writer.endObject()
  }
}
