/*
 * Converts User objects to and from JSON objects with Moshi, handing each field to an adapter
 * fetched from the Moshi instance at construction. Reading matches keys by index against a fixed
 * name list and collects values into locals in any key order. It skips unknown keys and builds the
 * User only after the closing brace, failing if id, name or username is absent or null. Writing
 * emits all thirteen keys in one fixed order.
 */
package com.privibex.tweedle.lib.dtos.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.privibex.tweedle.lib.dtos.shared.Entities

public class UserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<User>() {
  /**
   * Each name's position here is its branch number in fromJson, for example "id" is 3, so
   * reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("created_at",
      "description", "entities", "id", "location", "name",
      "pinned_tweet_id", "profile_image_url", "protected", "url", "username",
      "verified", "public_metrics")

  /**
   * One adapter serves all six optional string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "created_at")

  private val nullableEntitiesAdapter: JsonAdapter<Entities?> =
      moshi.adapter(Entities::class.java, emptySet(), "entities")

  /**
   * Used for id, name and username; a JSON null can still come back from it, which fromJson turns
   * into an error.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The boxed Boolean type is requested so a JSON null becomes a Kotlin null rather than failing
   * as a primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "protected")

  private val nullablePublicMetricsAdapter: JsonAdapter<PublicMetrics?> =
      moshi.adapter(PublicMetrics::class.java, emptySet(), "public_metrics")

  /**
   * The capacity 26 is exactly the length of "GeneratedJsonAdapter(User)": 21 + 4 + 1.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("User").append(')') }

  override fun fromJson(reader: JsonReader): User {
    // Every local starts null, so a key absent from the input leaves its field null.
    var createdAt: String? = null
    var description: String? = null
    var entities: Entities? = null
    var id: String? = null
    var location: String? = null
    var name: String? = null
    var pinnedTweetId: String? = null
    var profileImageUrl: String? = null
    var protected: Boolean? = null
    var url: String? = null
    var username: String? = null
    var verified: Boolean? = null
    var publicMetrics: PublicMetrics? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the matched index or -1; a repeated key simply overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> createdAt = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> entities = nullableEntitiesAdapter.fromJson(reader)
        // An explicit null fails here with unexpectedNull, unlike an absent key, which fails below
        // with missingProperty.
        3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        4 -> location = nullableStringAdapter.fromJson(reader)
        5 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        6 -> pinnedTweetId = nullableStringAdapter.fromJson(reader)
        7 -> profileImageUrl = nullableStringAdapter.fromJson(reader)
        8 -> protected = nullableBooleanAdapter.fromJson(reader)
        9 -> url = nullableStringAdapter.fromJson(reader)
        10 -> username = stringAdapter.fromJson(reader) ?:
                         throw Util.unexpectedNull("username", "username", reader)
        11 -> verified = nullableBooleanAdapter.fromJson(reader)
        12 -> publicMetrics = nullablePublicMetricsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With input {"name":"a","username":"b"}, id is still null here, so construction throws
    // missingProperty for "id".
    return User(
        created_at = createdAt,
        description = description,
        entities = entities,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        location = location,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        pinned_tweet_id = pinnedTweetId,
        profile_image_url = profileImageUrl,
        protected = protected,
        url = url,
        username = username ?: throw Util.missingProperty("username", "username", reader),
        verified = verified,
        public_metrics = publicMetrics
    )
  }

  override fun toJson(writer: JsonWriter, value: User?) {
    if (value == null) {
      // Only non-null values are accepted; nullSafe() wraps this adapter to write JSON null
      // instead.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in this order whatever the input order was, and unknown keys skipped while
    // reading are not reproduced.
    writer.beginObject()
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value.created_at)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("entities")
    nullableEntitiesAdapter.toJson(writer, value.entities)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value.location)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("pinned_tweet_id")
    nullableStringAdapter.toJson(writer, value.pinned_tweet_id)
    writer.name("profile_image_url")
    nullableStringAdapter.toJson(writer, value.profile_image_url)
    writer.name("protected")
    nullableBooleanAdapter.toJson(writer, value.protected)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.name("verified")
    nullableBooleanAdapter.toJson(writer, value.verified)
    writer.name("public_metrics")
    nullablePublicMetricsAdapter.toJson(writer, value.public_metrics)
    writer.endObject()
  }
}
