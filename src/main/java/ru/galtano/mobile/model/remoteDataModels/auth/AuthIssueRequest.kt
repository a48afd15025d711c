/*
 * Builds the signed body of an auth issue request. The companion create fills in the strategy and
 * the brsign block from a CSRF token. It then hashes the request's fields together with a password
 * and stores the hex digest as the sign. The nested data classes mirror the JSON shape through
 * their Moshi names, and the enums hold the backend strings copied into the string fields. The
 * constructor alone computes no hash.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.security.MessageDigest
import java.util.TreeMap

@JsonClass(generateAdapter = true)
data class AuthIssueRequest (
    @Json(name = "strategy")
    val strategy: AuthIssueRequestStrategy,
    @Json(name = "brsign")
    val brsign: BrSign,
) {
    /**
     * Returns a 64-character lowercase hex SHA-256 digest of seven values: six request fields plus
     * the password, which enters the hash but is never stored in the request.
     */
    private fun createSignHash(brSignPass: String): String {
        // TreeMap orders the keys as strings, giving brsign.payload.code, brsign.type,
        // brsignPassword, then the strategy keys from payload.goal to type, so renaming a key can
        // move its value and change every hash.
        val dataMap: Map<String, String?> = hashMapOf(
            "strategy.payload.goal" to strategy.payload.goal,
            "strategy.payload.phone" to strategy.payload.phone,
            "strategy.payload.visitorId" to strategy.payload.visitorId,
            "strategy.type" to strategy.type,
            "brsign.payload.code" to brsign.payload.code,
            "brsign.type" to brsign.type,
            "brsignPassword" to brSignPass
        )

        // Values are concatenated in key order before hashing
        val concatenatedString = TreeMap(dataMap).values.joinToString("")
        // The string is encoded as UTF-8, and each digest byte becomes two hex digits read as
        // unsigned, so 0x0a gives 0a and -1 gives ff.
        return MessageDigest.getInstance("SHA-256")
            .digest(concatenatedString.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    @JsonClass(generateAdapter = true)
    data class AuthIssueRequestStrategy(
        @Json(name = "type")
        val type: String,
        @Json(name = "payload")
        val payload: AuthIssueRequestStrategyPayload,
    ) {
        @JsonClass(generateAdapter = true)
        data class AuthIssueRequestStrategyPayload(
            @Json(name = "visitorId")
            val visitorId: String,
            @Json(name = "goal")
            val goal: String,
            @Json(name = "phone")
            val phone: String,
        ) {

            enum class Goal(val backendName: String) {
                AUTH("auth"),
                GALTANO_AUTH("galtanoAuth")
            }
        }

        enum class StrategyType(val backendName: String) {
            BY_PHONE("byPhone"),
            BY_FLASH_CALL("byFlashCall")
        }
    }

    companion object {
        /**
         * The hash is taken only after the whole request exists, because it reads fields from both
         * the strategy and the brsign blocks.
         */
        fun create(
            csrfToken: String,
            brSignPass: String,
            phone: String,
            visitorId: String,
            isAuthByCall: Boolean
        ) : AuthIssueRequest {
            val strategy = AuthIssueRequestStrategy(
                type = when (isAuthByCall) {
                    true -> AuthIssueRequestStrategy.StrategyType.BY_FLASH_CALL
                    false -> AuthIssueRequestStrategy.StrategyType.BY_PHONE
                }.backendName,
                payload = AuthIssueRequestStrategy.AuthIssueRequestStrategyPayload(
                    visitorId,
                    goal = AuthIssueRequestStrategy.AuthIssueRequestStrategyPayload.Goal.AUTH.backendName,
                    phone
                )
            )
            val sign = BrSign(
                type = BrSign.BrSignType.CSRF.backendName,
                BrSign.Payload(
                    csrfToken
                )
            )

            val request = AuthIssueRequest(
                strategy, sign
            )

            // The sign is not among the hashed keys and is written last, so changing any hashed
            // field after this point leaves a stale sign.
            val signHash = request.createSignHash(brSignPass)
            request.brsign.payload.sign = signHash
            return request
        }
    }
}
