/*
 * Holds one tweet decoded from JSON by Moshi, mapping each JSON key to a property of the same name
 * and decoding nested objects such as metrics, entities and referenced tweets into their own
 * types.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.privibex.tweedle.lib.dtos.shared.Attachments
import com.privibex.tweedle.lib.dtos.shared.Entities
import com.privibex.tweedle.lib.dtos.shared.Geo

/**
 * Moshi's code generator builds this class's adapter at compile time; since only id and text are
 * non-null, that adapter throws JsonDataException when either is absent or null, while any other
 * missing key becomes null.
 */
@JsonClass(generateAdapter = true)
data class TweetData(
    @Json(name = "attachments") val attachments: Attachments?,
    @Json(name = "author_id") val author_id: String?,
    @Json(name = "context_annotations") val context_annotations: List<ContextAnnotation>?,
    @Json(name = "created_at") val created_at: String?,
    @Json(name = "entities") val entities: Entities?,
    @Json(name = "id") val id: String,
    @Json(name = "in_reply_to_user_id") val in_reply_to_user_id: String?,
    @Json(name = "lang") val lang: String?,
    @Json(name = "possibly_sensitive") val possibly_sensitive: Boolean?,
    @Json(name = "public_metrics") val public_metrics: PublicMetrics?,
    @Json(name = "referenced_tweets") val referenced_tweets: List<ReferencedTweet>?,
    @Json(name = "source") val source: String?,
    @Json(name = "text") val text: String,
    @Json(name = "geo") val geo: Geo?,
    @Json(name = "non_public_metrics") val non_public_metrics: NonPublicMetrics?,
    @Json(name = "organic_metrics") val organic_metrics: OrganicMetrics?,
    @Json(name = "promoted_metrics") val promoted_metrics: PromotedMetrics?,
    @Json(name = "withheld") val withheld: Withheld?
)
