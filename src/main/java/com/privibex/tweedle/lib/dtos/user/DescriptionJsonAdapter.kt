/*
 * Reads and writes a Description through Moshi and hands the hashtag list to a List<Hashtag>
 * adapter obtained from the given Moshi. fromJson accepts an object with or without "hashtags" and
 * skips any other key. toJson always writes the "hashtags" name.
 */
package com.privibex.tweedle.lib.dtos.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.privibex.tweedle.lib.dtos.shared.Hashtag

internal class DescriptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Description>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hashtags")

  /**
   * The parameterized type keeps Hashtag as the element type, so Moshi chooses an element adapter
   * instead of treating this as a raw list.
   */
  private val nullableListOfHashtagAdapter: JsonAdapter<List<Hashtag>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Hashtag::class.java), emptySet(),
      "hashtags")

  /**
   * 33 is the length of "GeneratedJsonAdapter(Description)": 21 + 11 + 1 characters.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Description").append(')') }

  public override fun fromJson(reader: JsonReader): Description {
    var hashtags: List<Hashtag>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is kept as null here and does not throw.
        0 -> hashtags = nullableListOfHashtagAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key and a null value both give hashtags = null, so {} yields Description(null).
    return Description(
      hashtags = hashtags
    )
  }

  public override fun toJson(writer: JsonWriter, value: Description?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hashtags")
    nullableListOfHashtagAdapter.toJson(writer, value.hashtags)
    writer.endObject()
  }
}
