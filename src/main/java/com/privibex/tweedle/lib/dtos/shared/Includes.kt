/*
 * Holds the optional lists of tweets, users, places, media and polls that sit beside a response's
 * main data, each read from the JSON key of the same name.
 */
package com.privibex.tweedle.lib.dtos.shared

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.privibex.tweedle.lib.dtos.media.Media
import com.privibex.tweedle.lib.dtos.place.Place
import com.privibex.tweedle.lib.dtos.poll.Poll
import com.privibex.tweedle.lib.dtos.tweet.TweetData
import com.privibex.tweedle.lib.dtos.user.User

/**
 * Every list is nullable, so a key that is absent or JSON null leaves its property null rather
 * than an empty list.
 */
@JsonClass(generateAdapter = true)
data class Includes(
    @Json(name = "tweets")
    val tweets: List<TweetData>?,
    @Json(name = "users")
    val users: List<User>?,
    @Json(name = "places")
    val places: List<Place>?,
    @Json(name = "media")
    val media: List<Media>?,
    @Json(name = "polls")
    val polls: List<Poll>?
)
