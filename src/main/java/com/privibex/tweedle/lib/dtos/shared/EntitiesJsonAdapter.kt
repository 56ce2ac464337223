/*
 * Converts between JSON objects and Entities values for Moshi. The constructor gets one nested
 * adapter per field from the given Moshi instance, and fromJson and toJson hand each field's value
 * to that adapter. Reading accepts keys in any order, leaves absent keys null and skips unknown
 * ones. Writing calls name for all six fields in one fixed order, whatever order the input had.
 */
package com.privibex.tweedle.lib.dtos.shared

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.privibex.tweedle.lib.dtos.tweet.Annotation
import com.privibex.tweedle.lib.dtos.tweet.Cashtag
import com.privibex.tweedle.lib.dtos.tweet.Mention
import com.privibex.tweedle.lib.dtos.user.Url

class EntitiesJsonAdapter(moshi: Moshi) : JsonAdapter<Entities>() {
  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("Entities").append(')')
  }

  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson depend on this order; inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("annotations", "cashtags",
      "hashtags", "mentions", "url", "urls")

  /**
   * The third argument is the field name Moshi can use in error messages; the type is built at
   * runtime because List<Annotation> has no single Class object.
   */
  private val nullableListOfAnnotationAdapter: JsonAdapter<List<Annotation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Annotation::class.java), emptySet(),
      "annotations")

  private val nullableListOfCashtagAdapter: JsonAdapter<List<Cashtag>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Cashtag::class.java), emptySet(),
      "cashtags")

  private val nullableListOfHashtagAdapter: JsonAdapter<List<Hashtag>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Hashtag::class.java), emptySet(),
      "hashtags")

  private val nullableListOfMentionAdapter: JsonAdapter<List<Mention>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Mention::class.java), emptySet(),
      "mentions")

  private val nullableUrlAdapter: JsonAdapter<Url?> = moshi.adapter(Url::class.java, emptySet(), "url")

  private val nullableListOfUrlDataAdapter: JsonAdapter<List<UrlData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UrlData::class.java), emptySet(),
      "urls")

  public override fun fromJson(reader: JsonReader): Entities {
    var annotations: List<Annotation>? = null
    var cashtags: List<Cashtag>? = null
    var hashtags: List<Hashtag>? = null
    var mentions: List<Mention>? = null
    var url: Url? = null
    var urls: List<UrlData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> annotations = nullableListOfAnnotationAdapter.fromJson(reader)
        // A repeated key overwrites the earlier value, so {"cashtags":[],"cashtags":null} ends
        // with cashtags = null.
        1 -> cashtags = nullableListOfCashtagAdapter.fromJson(reader)
        2 -> hashtags = nullableListOfHashtagAdapter.fromJson(reader)
        3 -> mentions = nullableListOfMentionAdapter.fromJson(reader)
        4 -> url = nullableUrlAdapter.fromJson(reader)
        5 -> urls = nullableListOfUrlDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume a name it fails to match, so skipName must run before
          // skipValue discards the value, such as a whole nested object under an unknown "extra"
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared keep their initial null, so {} produces an Entities with all six
    // fields null.
    return Entities(
        annotations = annotations,
        cashtags = cashtags,
        hashtags = hashtags,
        mentions = mentions,
        url = url,
        urls = urls
    )
  }

  public override fun toJson(writer: JsonWriter, value: Entities?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null field values are passed to the nested adapters unchanged rather than being filtered out
    // here.
    writer.name("annotations")
    nullableListOfAnnotationAdapter.toJson(writer, value.annotations)
    writer.name("cashtags")
    nullableListOfCashtagAdapter.toJson(writer, value.cashtags)
    writer.name("hashtags")
    nullableListOfHashtagAdapter.toJson(writer, value.hashtags)
    writer.name("mentions")
    nullableListOfMentionAdapter.toJson(writer, value.mentions)
    writer.name("url")
    nullableUrlAdapter.toJson(writer, value.url)
    writer.name("urls")
    nullableListOfUrlDataAdapter.toJson(writer, value.urls)
    writer.endObject()
  }
}
