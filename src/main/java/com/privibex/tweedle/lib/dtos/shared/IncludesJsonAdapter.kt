/*
 * Converts Includes to and from JSON with Moshi by streaming the object's keys. fromJson matches
 * each key against a fixed table of names and passes the value to the list adapter for that
 * element type. Once the object closes, it builds Includes from whatever was found. toJson writes
 * the same five keys back in the same order. The list adapters are taken from the Moshi instance
 * once, when the adapter is constructed, and are reused for every read and write.
 */
package com.privibex.tweedle.lib.dtos.shared

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.privibex.tweedle.lib.dtos.media.Media
import com.privibex.tweedle.lib.dtos.place.Place
import com.privibex.tweedle.lib.dtos.poll.Poll
import com.privibex.tweedle.lib.dtos.tweet.TweetData
import com.privibex.tweedle.lib.dtos.user.User

class IncludesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Includes>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson, so adding or
     * reordering a name means renumbering the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("tweets", "users", "places", "media", "polls")

    /**
     * Each adapter is requested for a List<T> parameterized type, so Moshi resolves the element
     * adapter for TweetData, User and the others, while the last argument names the property.
     */
    private val nullableListOfTweetDataAdapter: JsonAdapter<List<TweetData>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TweetData::class.java
            ), emptySet(), "tweets"
        )

    private val nullableListOfUserAdapter: JsonAdapter<List<User>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            User::class.java
        ), emptySet(), "users"
    )

    private val nullableListOfPlaceAdapter: JsonAdapter<List<Place>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Place::class.java
        ), emptySet(), "places"
    )

    private val nullableListOfMediaAdapter: JsonAdapter<List<Media>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Media::class.java
        ), emptySet(), "media"
    )

    private val nullableListOfPollAdapter: JsonAdapter<List<Poll>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Poll::class.java
        ), emptySet(), "polls"
    )

    /**
     * Returns a fixed label naming this adapter and Includes; 30 is only the builder's starting
     * capacity.
     */
    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("Includes").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Includes {
        var tweets: List<TweetData>? = null
        var users: List<User>? = null
        var places: List<Place>? = null
        var media: List<Media>? = null
        var polls: List<Poll>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 to 4 for a known key, e.g. "media" gives 3, and -1 for any other;
            // a key that appears twice is read twice and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    tweets = nullableListOfTweetDataAdapter.fromJson(reader)
                }
                1 -> {
                    users = nullableListOfUserAdapter.fromJson(reader)
                }
                2 -> {
                    places = nullableListOfPlaceAdapter.fromJson(reader)
                }
                3 -> {
                    media = nullableListOfMediaAdapter.fromJson(reader)
                }
                4 -> {
                    polls = nullableListOfPollAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the unmatched value in the stream; skipValue
                    // discards it whatever its nesting, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Keys that never appeared keep their null starting values, so reading {} yields an
        // Includes whose lists are all null.
        reader.endObject()
        return Includes(
                    tweets = tweets,
                    users = users,
                    places = places,
                    media = media,
                    polls = polls
                    )
    }

    override fun toJson(writer: JsonWriter, value: Includes?) {
        // A null Includes is rejected because this adapter only writes objects; nullable values
        // need the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All five names are written even when a list is null; whether a null entry appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("tweets")
        nullableListOfTweetDataAdapter.toJson(writer, value.tweets)
        writer.name("users")
        nullableListOfUserAdapter.toJson(writer, value.users)
        writer.name("places")
        nullableListOfPlaceAdapter.toJson(writer, value.places)
        writer.name("media")
        nullableListOfMediaAdapter.toJson(writer, value.media)
        writer.name("polls")
        nullableListOfPollAdapter.toJson(writer, value.polls)
        writer.endObject()
    }
}
