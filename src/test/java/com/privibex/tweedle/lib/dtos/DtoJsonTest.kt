/*
 * Decodes and encodes DTOs with the Moshi that every API call shares, so these tests prove the
 * same adapters that TwitterClient.get uses. One Tweet payload mixes classes that have generated
 * adapters with classes that only Moshi's reflective factory can read. Each assertion reaches one
 * nested object. Two more checks fix the exact JSON written for rule requests.
 */
package com.privibex.tweedle.lib.dtos

import com.privibex.tweedle.lib.api.TwitterClient
import com.privibex.tweedle.lib.dtos.tweet.Add
import com.privibex.tweedle.lib.dtos.tweet.SingleTweetPayload
import com.privibex.tweedle.lib.dtos.tweet.rules.Delete
import com.privibex.tweedle.lib.dtos.tweet.rules.DeleteRule
import com.privibex.tweedle.lib.dtos.tweet.rules.Rule
import kotlin.test.Test
import kotlin.test.assertEquals

class DtoJsonTest {
    /**
     * Taking the singleton here also builds its HttpClient, because the client is created lazily
     * on first access.
     */
    private val moshi = TwitterClient.getInstance().moshi

    @Test
    fun `a tweet decodes with its generated and reflective parts`() {
        val json = """
            {"data": {"id": "20", "text": "hi @jack",
              "geo": {"place_id": "p1", "coordinates": {"type": "Point", "coordinates": [-73.99, 40.73]}},
              "context_annotations": [{"domain": {"id": "10", "name": "Person"},
                                       "entity": {"id": "99", "name": "Jack", "description": "founder"}}],
              "organic_metrics": {"impression_count": 7, "user_profile_clicks": 2},
              "entities": {"mentions": [{"start": 3, "end": 8, "username": "jack", "id": "12"}],
                           "urls": [{"url": "https://t.co/x", "images": [{"url": "https://i/x.jpg", "width": 100, "height": 50}]}]}},
             "includes": {
              "media": [{"media_key": "3_1", "type": "video", "public_metrics": {"view_count": 9},
                         "non_public_metrics": {"playback_25_count": 4},
                         "organic_metrics": {"playback_100_count": 1, "view_count": 5},
                         "promoted_metrics": {"playback_0_count": 2}}],
              "users": [{"id": "12", "name": "Jack", "username": "jack", "protected": null,
                         "public_metrics": {"followers_count": 3}}],
              "places": [{"id": "p1", "full_name": "Manhattan, NY", "geo": {"bbox": [-74.0, 40.6, -73.9, 40.8]}}],
              "polls": [{"id": "1", "options": [{"position": 1, "label": "yes", "votes": 2}]}]}}
        """
        // fromJson gives null only for a JSON null literal, so the !! fails only on that.
        val payload = moshi.adapter(SingleTweetPayload::class.java).fromJson(json)!!

        val tweet = payload.data
        // Reaching this value shows that a nested JSON number array decodes as a list of doubles.
        assertEquals(listOf(-73.99, 40.73), tweet.geo?.coordinates?.coordinates)
        // The entity is read with Domain, as ContextAnnotation declares, so its extra description
        // key must not break decoding.
        assertEquals("Jack", tweet.context_annotations?.single()?.entity?.name)
        assertEquals("Person", tweet.context_annotations?.single()?.domain?.name)
        // Only two of the six tweet OrganicMetrics keys are present; the other four must decode as
        // null.
        assertEquals(2, tweet.organic_metrics?.user_profile_clicks)
        assertEquals("jack", tweet.entities?.mentions?.single()?.username)
        assertEquals(100, tweet.entities?.urls?.single()?.images?.single()?.width)

        val includes = payload.includes!!
        // Each of the four metric objects on this media item holds only one or two keys. The test
        // passes only because every count in the media metric classes is nullable.
        val media = includes.media!!.single()
        assertEquals(9, media.public_metrics?.view_count)
        assertEquals(4, media.non_public_metrics?.playback_25_count)
        assertEquals(5, media.organic_metrics?.view_count)
        assertEquals(2, media.promoted_metrics?.playback_0_count)
        val user = includes.users!!.single()
        // An explicit JSON null is given here, so this passes only if User accepts null for
        // protected.
        assertEquals(null, user.protected)
        assertEquals(3, user.public_metrics?.followers_count)
        assertEquals("Manhattan, NY", includes.places!!.single().full_name)
        assertEquals("yes", includes.polls!!.single().options.single().label)
    }

    @Test
    fun `rule bodies are written as the API reads them`() {
        // The expected text has no spaces and fixes the key order. Moshi leaves out null fields by
        // default, so no extra keys may appear.
        assertEquals(
            """{"add":[{"value":"cat has:images","tag":"cats"}]}""",
            moshi.adapter(Rule::class.java).toJson(Rule(listOf(Add("cat has:images", "cats"))))
        )
        // The delete value is an object holding a values list, not the list itself.
        assertEquals(
            """{"delete":{"values":["1","2"]}}""",
            moshi.adapter(DeleteRule::class.java).toJson(DeleteRule(Delete(listOf("1", "2"))))
        )
    }
}
