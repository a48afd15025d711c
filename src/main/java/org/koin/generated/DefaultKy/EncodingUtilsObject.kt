package org.koin.generated.DefaultKy

/**
 * The SDK keeps some strings (parameter names, paths) encoded. This build has no decoder for them:
 * both calls hand the encoded text back unchanged, so no plain text is produced.
 */
object EncodingUtils {
    @JvmStatic
    fun decode(encoded: String): String = encoded

    @JvmStatic
    fun decodeBase64Safe(encoded: String): String = encoded
}

/** The extension form the SDK's callers use; like [EncodingUtils.decodeBase64Safe] it decodes nothing. */
fun String.decodeBase64Safe(): String = EncodingUtils.decodeBase64Safe(this)

/** SHA-256 of the UTF-8 text, as lowercase hex (the clickstream key). */
fun String.sha256Hex(): String {
    val digest = java.security.MessageDigest.getInstance("SHA256")
    return digest.digest(toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
