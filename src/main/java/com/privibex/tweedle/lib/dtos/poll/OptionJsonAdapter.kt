/*
 * Converts Option to and from a JSON object with the keys label, position and votes. Reading walks
 * the object's names, matches each against the option table and fills local variables. Key order
 * therefore does not matter, and a repeated key keeps its last value. Writing always emits all
 * three names in a fixed order.
 */
package com.privibex.tweedle.lib.dtos.poll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
class OptionJsonAdapter(moshi: Moshi) : JsonAdapter<Option>() {
  /**
   * The index of each name here is the case number in fromJson, so reordering this list would swap
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "position", "votes")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "label")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "position")

  /**
   * 28 = 21-character prefix + 6 for Option + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Option").append(')') }
public override fun fromJson(reader: JsonReader): Option {
    var label: String? = null
    var position: Int? = null
    var votes: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = nullableStringAdapter.fromJson(reader)
        1 -> position = nullableIntAdapter.fromJson(reader)
        2 -> votes = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped along with their whole value, nested or not, instead of
          // failing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Option(
        label = label,
        position = position,
        votes = votes
    )
  }

  override fun toJson(writer: JsonWriter, value_: Option?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("position")
    nullableIntAdapter.toJson(writer, value_.position)
    writer.name("votes")
    nullableIntAdapter.toJson(writer, value_.votes)
    writer.endObject()
  }
}
