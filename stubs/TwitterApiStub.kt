/*
 * A stand-in for the Twitter API v2 user look-up endpoints, which can't be reached from here. It
 * serves GET /2/users/{id}, /2/users?ids=, /2/users/by/username/{username} and
 * /2/users/by?usernames= from the users in stubs/twitter.json, and accepts a request only with the
 * bearer token found there, or with an OAuth 1.0a header that it signs again itself (HMAC-SHA1,
 * RFC 5849) with the consumer and access token secrets found there.
 */
package stubs

import com.privibex.tweedle.lib.dtos.user.User
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

data class OAuth1Credentials(
    val consumer_key: String,
    val consumer_secret: String,
    val access_token: String,
    val access_token_secret: String
)

data class StubData(val bearer_token: String, val oauth1: OAuth1Credentials, val users: List<User>)

class TwitterApiStub(port: Int = 0, dataFile: File = File("stubs/twitter.json")) {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val data = moshi.adapter(StubData::class.java).fromJson(dataFile.readText())!!
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val port: Int get() = server.address.port

    init {
        server.createContext("/") { exchange -> exchange.use { respond(it) } }
    }

    fun start() = server.start()

    fun stop() = server.stop(0)

    private fun respond(exchange: HttpExchange) {
        val (status, body) = answer(exchange)
        val bytes = moshi.adapter(Any::class.java).toJson(body).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        // No rate-limit headers are sent, unlike the real API, which adds x-rate-limit-limit,
        // x-rate-limit-remaining and x-rate-limit-reset to its answers.
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun answer(exchange: HttpExchange): Pair<Int, Any> {
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }
            .associate { it.substringBefore("=").decode() to it.substringAfter("=", "").decode() }
        if (!authorized(exchange, query)) {
            return problem(401, "Unauthorized", "Unauthorized")
        }
        // Only user.fields is read, and expansions is ignored, so no includes section ever comes
        // back. The real API, by contrast, returns the pinned Tweet under includes for
        // expansions=pinned_tweet_id.
        val fields = query["user.fields"]?.split(",").orEmpty().toSet() + setOf("id", "name", "username")
        val byId = { id: String -> data.users.find { it.id == id } }
        val byName = { name: String -> data.users.find { it.username.equals(name, ignoreCase = true) } }
        val path = exchange.requestURI.path
        return when {
            exchange.requestMethod != "GET" -> problem(405, "Method Not Allowed", "Only GET is served")
            path == "/2/users" -> lookUp(query["ids"].orEmpty().split(","), "ids", fields, byId, many = true)
            path == "/2/users/by" -> lookUp(query["usernames"].orEmpty().split(","), "usernames", fields, byName, many = true)
            path.startsWith("/2/users/by/username/") ->
                lookUp(listOf(path.removePrefix("/2/users/by/username/")), "username", fields, byName, many = false)
            path.startsWith("/2/users/") -> lookUp(listOf(path.removePrefix("/2/users/")), "id", fields, byId, many = false)
            else -> problem(404, "Not Found Error", "No such endpoint: $path")
        }
    }

    /**
     * Found users go under "data", in the order asked; the rest under "errors". Status 200 even
     * where none is found, as the real API answers.
     */
    private fun lookUp(
        values: List<String>,
        parameter: String,
        fields: Set<String>,
        find: (String) -> User?,
        many: Boolean
    ): Pair<Int, Any> {
        if (parameter.startsWith("id")) {
            values.firstOrNull { value -> value.isEmpty() || !value.all { it.isDigit() } }?.let {
                return problem(400, "Invalid Request", "The `$parameter` query parameter value [$it] is not valid")
            }
        }
        val results = values.map { it to find(it) }
        val found = results.mapNotNull { it.second }.map { user -> userJson(user).filterKeys { it in fields } }
        val errors = results.filter { it.second == null }
            .map { mapOf("value" to it.first, "detail" to "Could not find user with $parameter: [${it.first}].") }
        val body = mutableMapOf<String, Any>()
        if (found.isNotEmpty()) body["data"] = if (many) found else found.single()
        if (errors.isNotEmpty()) body["errors"] = errors
        return 200 to body
    }

    @Suppress("UNCHECKED_CAST")
    private fun userJson(user: User) = moshi.adapter(User::class.java).toJsonValue(user) as Map<String, Any?>

    private fun problem(status: Int, title: String, detail: String) =
        status to mapOf("title" to title, "status" to status, "detail" to detail)

    private fun authorized(exchange: HttpExchange, query: Map<String, String>): Boolean {
        val header = exchange.requestHeaders.getFirst("Authorization") ?: return false
        if (header.startsWith("Bearer ")) return header.removePrefix("Bearer ") == data.bearer_token
        if (!header.startsWith("OAuth ")) return false

        val oauth = header.removePrefix("OAuth ").split(",").associate { part ->
            part.trim().substringBefore("=").decode() to part.substringAfter("=").trim().removeSurrounding("\"").decode()
        }
        val credentials = data.oauth1
        val signature = oauth["oauth_signature"]
        if (oauth["oauth_consumer_key"] != credentials.consumer_key ||
            oauth["oauth_token"] != credentials.access_token || signature == null
        ) {
            return false
        }
        val parameters = (query.entries + oauth.filterKeys { it != "oauth_signature" }.entries)
            .map { it.key.encode() to it.value.encode() }
            .sortedWith(compareBy({ it.first }, { it.second }))
            .joinToString("&") { "${it.first}=${it.second}" }
        val base = "${exchange.requestMethod}&" + "https://api.twitter.com${exchange.requestURI.rawPath}".encode() +
            "&" + parameters.encode()
        val key = credentials.consumer_secret.encode() + "&" + credentials.access_token_secret.encode()
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key.toByteArray(), "HmacSHA1")) }
        val expected = Base64.getEncoder().encode(mac.doFinal(base.toByteArray()))
        return MessageDigest.isEqual(expected, signature.toByteArray())
    }

    private fun String.decode(): String = URLDecoder.decode(this, Charsets.UTF_8)

    private fun String.encode(): String =
        URLEncoder.encode(this, Charsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~")

    companion object {
        /**
         * Serves on the port given (8089 by default) until the process is stopped.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val stub = TwitterApiStub(port = args.firstOrNull()?.toInt() ?: 8089)
            stub.start()
            println("Twitter API stand-in listening on http://localhost:${stub.port}")
        }
    }
}
