package org.koin.generated.DefaultKy

/**
 * The SDK keeps its addresses encoded. This build has no decoder for them: [decodeString] hands the
 * encoded text back unchanged, so no plain address is produced (the SDK's network calls go to the
 * local stand-in instead).
 */
object TextTransformUtils {
    @JvmStatic
    fun decodeString(encoded: String): String = encoded
}
