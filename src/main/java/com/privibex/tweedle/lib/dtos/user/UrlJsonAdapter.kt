/*
 * Converts a Url to and from a JSON object holding a single urls array, handing the array and its
 * UrlData elements to an adapter that Moshi builds for List<UrlData>. fromJson keeps only a urls
 * entry, skips every other name, and yields a Url whose list is null when the name is absent.
 * toJson always writes the urls name and throws on a null Url instead of writing JSON null.
 */
package com.privibex.tweedle.lib.dtos.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.privibex.tweedle.lib.dtos.shared.UrlData

internal class UrlJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Url>() {
  private val options: JsonReader.Options = JsonReader.Options.of("urls")

  private val nullableListOfUrlDataAdapter: JsonAdapter<List<UrlData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UrlData::class.java), emptySet(),
      "urls")

  public override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Url").append(')') }

  public override fun fromJson(reader: JsonReader): Url {
    var urls: List<UrlData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> urls = nullableListOfUrlDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Url(
        urls = urls
    )
  }

  public override fun toJson(writer: JsonWriter, value: Url?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("urls")
    nullableListOfUrlDataAdapter.toJson(writer, value.urls)
    writer.endObject()
  }
}
