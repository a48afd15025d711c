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
