package sid.sdk.auth.pkce

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * PKCE (RFC 7636): a random code verifier and its S256 code challenge.
 */
object PkceUtils {

    /** The challenge method sent with the login request. */
    const val codeChallengeMethod: String = "S256"

    private const val ENCODING_FLAGS = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP

    /** 32 random bytes, base64url without padding (43 characters). */
    fun generateCodeVerifier(): String {
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        return Base64.encodeToString(bytes, ENCODING_FLAGS)
    }

    /** base64url(SHA-256(ASCII(verifier))) without padding. */
    fun generateCodeChallenge(codeVerifier: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII))
        return Base64.encodeToString(digest, ENCODING_FLAGS)
    }
}
