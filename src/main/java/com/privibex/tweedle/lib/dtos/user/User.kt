/*
 * Describes one user read from JSON, with each property bound to the name in its @Json annotation.
 * id, name and username are non-null, so Moshi's adapter for this class rejects input lacking any
 * of them, while the nullable fields stay null when absent.
 */
package com.privibex.tweedle.lib.dtos.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.privibex.tweedle.lib.dtos.shared.Entities

@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "created_at")
    val created_at: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "entities")
    val entities: Entities?,
    @Json(name = "id")
    val id: String,
    @Json(name = "location")
    val location: String?,
    @Json(name = "name")
    val name: String,
    @Json(name = "pinned_tweet_id")
    val pinned_tweet_id: String?,
    @Json(name = "profile_image_url")
    val profile_image_url: String?,
    @Json(name = "protected")
    val `protected`: Boolean?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "username")
    val username: String,
    @Json(name = "verified")
    val verified: Boolean?,
    @Json(name = "public_metrics")
    val public_metrics: PublicMetrics?
)
