/*
 * Converts TweetData to and from a JSON object through Moshi. Each nested or scalar type has its
 * own adapter, fetched once from the Moshi instance when this adapter is built and reused on every
 * call. Reading takes the object's names in any order, maps each to its position in a fixed name
 * table, hands the value to the matching adapter and keeps the result in a local. TweetData is
 * built only after the closing brace. Only id and text are required, and writing emits all
 * eighteen names in one fixed order.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.privibex.tweedle.lib.dtos.shared.Attachments
import com.privibex.tweedle.lib.dtos.shared.Entities
import com.privibex.tweedle.lib.dtos.shared.Geo

class TweetDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TweetData>() {
    /**
     * selectName returns a name's position in this list, and the when branches in fromJson rely on
     * those positions: "id" is 5 and "text" is 12. Inserting a name anywhere but the end shifts
     * every later index, so the list and the branches must change together. Names not in the list
     * come back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attachments",
        "author_id",
        "context_annotations",
        "created_at",
        "entities",
        "id",
        "in_reply_to_user_id",
        "lang",
        "possibly_sensitive",
        "public_metrics",
        "referenced_tweets",
        "source",
        "text",
        "geo",
        "non_public_metrics",
        "organic_metrics",
        "promoted_metrics",
        "withheld"
    )

    private val nullableAttachmentsAdapter: JsonAdapter<Attachments?> =
        moshi.adapter(Attachments::class.java, emptySet(), "attachments")

    /**
     * One adapter serves all five optional string fields (author_id, created_at,
     * in_reply_to_user_id, lang, source). The name passed here does not limit which fields use it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "author_id")

    /**
     * Types.newParameterizedType builds the List<ContextAnnotation> type at run time so Moshi can
     * choose an element adapter. List::class.java alone would carry no element type.
     */
    private val nullableListOfContextAnnotationAdapter:
            JsonAdapter<List<ContextAnnotation>?> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java, ContextAnnotation::class.java
        ), emptySet(), "context_annotations")

    private val nullableEntitiesAdapter: JsonAdapter<Entities?> =
        moshi.adapter(Entities::class.java, emptySet(), "entities")

    /**
     * Used only for id and text, the two fields TweetData requires. fromJson still checks each
     * result and throws if it is null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * javaObjectType asks for the boxed java.lang.Boolean, not primitive boolean, so a JSON null
     * can come back as a Kotlin null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "possibly_sensitive")

    private val nullablePublicMetricsAdapter: JsonAdapter<PublicMetrics?> =
        moshi.adapter(PublicMetrics::class.java, emptySet(), "public_metrics")

    private val nullableListOfReferencedTweetAdapter:
            JsonAdapter<List<ReferencedTweet>?> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java, ReferencedTweet::class.java
        ), emptySet(), "referenced_tweets")

    private val nullableGeoAdapter: JsonAdapter<Geo?> = moshi.adapter(Geo::class.java,
        emptySet(), "geo")

    private val nullableNonPublicMetricsAdapter: JsonAdapter<NonPublicMetrics?> =
        moshi.adapter(NonPublicMetrics::class.java, emptySet(), "non_public_metrics")

    private val nullableOrganicMetricsAdapter: JsonAdapter<OrganicMetrics?> =
        moshi.adapter(OrganicMetrics::class.java, emptySet(), "organic_metrics")

    private val nullablePromotedMetricsAdapter: JsonAdapter<PromotedMetrics?> =
        moshi.adapter(PromotedMetrics::class.java, emptySet(), "promoted_metrics")

    private val nullableWithheldAdapter: JsonAdapter<Withheld?> =
        moshi.adapter(Withheld::class.java, emptySet(), "withheld")

    /**
     * Capacity 31 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 9
     * for "TweetData" and 1 for ")".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TweetData").append(')')
    }

    /**
     * Every field starts as null, so for optional fields a missing key and an explicit JSON null
     * end the same way. If a key repeats, the later value overwrites the earlier one. The reader
     * must be positioned at an object start, or beginObject throws.
     */
    override fun fromJson(reader: JsonReader): TweetData {
        var attachments: Attachments? = null
        var author_id: String? = null
        var context_annotations: List<ContextAnnotation>? = null
        var created_at: String? = null
        var entities: Entities? = null
        var id: String? = null
        var in_reply_to_user_id: String? = null
        var lang: String? = null
        var possibly_sensitive: Boolean? = null
        var public_metrics: PublicMetrics? = null
        var referenced_tweets: List<ReferencedTweet>? = null
        var source: String? = null
        var text: String? = null
        var geo: Geo? = null
        var non_public_metrics: NonPublicMetrics? = null
        var organic_metrics: OrganicMetrics? = null
        var promoted_metrics: PromotedMetrics? = null
        var withheld: Withheld? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> attachments = nullableAttachmentsAdapter.fromJson(reader)
                1 -> author_id = nullableStringAdapter.fromJson(reader)
                2 -> context_annotations = nullableListOfContextAnnotationAdapter.fromJson(reader)
                3 -> created_at = nullableStringAdapter.fromJson(reader)
                4 -> entities = nullableEntitiesAdapter.fromJson(reader)
                // A present but null id fails here at once with unexpectedNull. An absent id is
                // caught later, when TweetData is built, with missingProperty. text follows the
                // same two-step rule.
                5 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                6 -> in_reply_to_user_id = nullableStringAdapter.fromJson(reader)
                7 -> lang = nullableStringAdapter.fromJson(reader)
                8 -> possibly_sensitive = nullableBooleanAdapter.fromJson(reader)
                9 -> public_metrics = nullablePublicMetricsAdapter.fromJson(reader)
                10 -> referenced_tweets = nullableListOfReferencedTweetAdapter.fromJson(reader)
                11 -> source = nullableStringAdapter.fromJson(reader)
                12 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                13 -> geo = nullableGeoAdapter.fromJson(reader)
                14 -> non_public_metrics = nullableNonPublicMetricsAdapter.fromJson(reader)
                15 -> organic_metrics = nullableOrganicMetricsAdapter.fromJson(reader)
                16 -> promoted_metrics = nullablePromotedMetricsAdapter.fromJson(reader)
                17 -> withheld = nullableWithheldAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Together these consume the unknown key and its whole value, including any
                    // nested object or array, so the next hasNext starts at a name again.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Traced: {"id":"1","text":null} fails inside the loop. {"id":"1"} reaches this point and
        // fails on text with missingProperty. {"id":"1","text":"hi"} yields a TweetData with every
        // other field null.
        return TweetData(
            attachments = attachments,
            author_id = author_id,
            context_annotations = context_annotations,
            created_at = created_at,
            entities = entities,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            in_reply_to_user_id = in_reply_to_user_id,
            lang = lang,
            possibly_sensitive = possibly_sensitive,
            public_metrics = public_metrics,
            referenced_tweets = referenced_tweets,
            source = source,
            text = text ?: throw Util.missingProperty("text", "text", reader),
            geo = geo,
            non_public_metrics = non_public_metrics,
            organic_metrics = organic_metrics,
            promoted_metrics = promoted_metrics,
            withheld = withheld
        )
    }

    /**
     * A null TweetData is rejected outright; callers that may pass null need nullSafe(). Each name
     * is written and then its value straight after. The write order need not match any read order,
     * since fromJson accepts names in any order.
     */
    override fun toJson(writer: JsonWriter, value: TweetData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attachments")
        nullableAttachmentsAdapter.toJson(writer, value.attachments)
        writer.name("author_id")
        nullableStringAdapter.toJson(writer, value.author_id)
        writer.name("context_annotations")
        nullableListOfContextAnnotationAdapter.toJson(writer, value.context_annotations)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.created_at)
        writer.name("entities")
        nullableEntitiesAdapter.toJson(writer, value.entities)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("in_reply_to_user_id")
        nullableStringAdapter.toJson(writer, value.in_reply_to_user_id)
        writer.name("lang")
        nullableStringAdapter.toJson(writer, value.lang)
        writer.name("possibly_sensitive")
        nullableBooleanAdapter.toJson(writer, value.possibly_sensitive)
        writer.name("public_metrics")
        nullablePublicMetricsAdapter.toJson(writer, value.public_metrics)
        writer.name("referenced_tweets")
        nullableListOfReferencedTweetAdapter.toJson(writer, value.referenced_tweets)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("geo")
        nullableGeoAdapter.toJson(writer, value.geo)
        writer.name("non_public_metrics")
        nullableNonPublicMetricsAdapter.toJson(writer, value.non_public_metrics)
        writer.name("organic_metrics")
        nullableOrganicMetricsAdapter.toJson(writer, value.organic_metrics)
        writer.name("promoted_metrics")
        nullablePromotedMetricsAdapter.toJson(writer, value.promoted_metrics)
        writer.name("withheld")
        nullableWithheldAdapter.toJson(writer, value.withheld)
        writer.endObject()
    }
}
