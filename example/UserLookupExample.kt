/*
 * A short caller of the library: it runs one user look-up and prints the Response it got back.
 *
 *   bearer TOKEN | oauth1 CONSUMER_KEY CONSUMER_SECRET ACCESS_TOKEN ACCESS_SECRET
 *   then id ID | ids ID,ID | username NAME | usernames NAME,NAME
 *   then, optionally, a user.fields value such as created_at,public_metrics
 */
package example

import com.privibex.tweedle.lib.authentication.oauth.OAuth1
import com.privibex.tweedle.lib.authentication.oauth.OAuth2
import com.privibex.tweedle.lib.user.UserLookup
import kotlinx.coroutines.runBlocking

fun main(args: Array<String>) {
    val (authentication, lookUp) = when (args.firstOrNull()) {
        "bearer" -> OAuth2(args[1]) to args.drop(2)
        "oauth1" -> OAuth1(args[1], args[2], args[3], args[4]) to args.drop(5)
        else -> return println("usage: (bearer TOKEN | oauth1 KEY SECRET TOKEN TOKEN_SECRET) (id|ids|username|usernames) VALUE [USER_FIELDS]")
    }
    val (kind, value) = lookUp
    val parameters = lookUp.getOrNull(2)?.let { mapOf("user.fields" to it) } ?: mapOf()
    val userLookup = UserLookup(authentication)

    val response = runBlocking {
        when (kind) {
            "id" -> userLookup.getUserById(value.toLong(), parameters)
            "ids" -> userLookup.getUsersByIds(value.split(",").map { it.toLong() }, parameters)
            "username" -> userLookup.getUserByUsername(value, parameters)
            else -> userLookup.getUsersByUsernames(value.split(","), parameters)
        }
    }
    println(response)
}
