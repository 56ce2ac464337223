/*
 * Converts MediaData to and from a JSON object with three optional keys, attachments, id and text,
 * using Moshi. fromJson reads the keys in any order into local variables and builds MediaData only
 * after the object closes, so a missing key and an explicit null both leave that property null.
 * toJson writes all three keys in a fixed order.
 */
package com.privibex.tweedle.lib.dtos.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.privibex.tweedle.lib.dtos.shared.Attachments

public class MediaDataJsonAdapter(moshi: Moshi) : JsonAdapter<MediaData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attachments", "id", "text")

  private val nullableAttachmentsAdapter: JsonAdapter<Attachments?> =
      moshi.adapter(Attachments::class.java, emptySet(), "attachments")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * The capacity of 31 is the exact length of the result: 21 characters of prefix, 9 for MediaData
   * and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("MediaData").append(')') }

  public override fun fromJson(reader: JsonReader): MediaData {
    var attachments: Attachments? = null
    var id: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so these branches must follow that list's
      // order; if a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> attachments = nullableAttachmentsAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        2 -> text = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MediaData(
        attachments = attachments,
        id = id,
        text = text
    )
  }

  public override fun toJson(writer: JsonWriter, value: MediaData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attachments")
    nullableAttachmentsAdapter.toJson(writer, value.attachments)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.endObject()
  }
}
