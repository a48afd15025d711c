/*
 * Provides string helpers for SHA-256 hex digests and for decoding text stored as hex of Base64.
 * decodeBase64Safe chains hexToBytes, UTF-8 decoding and decodeBase64, logs a timing lambda first,
 * and falls back to its default on any exception.
 */
package org.koin.generated.DefaultKy

import java.security.MessageDigest

private const val BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"

fun String.sha256Hex(): String {
    val digest = MessageDigest.getInstance("SHA256")
    return digest.digest(toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}

fun decodeBase64Text(encoded: String): String = decodeBase64(encoded)

fun decodeHexBytes(hex: String): ByteArray = hexToBytes(hex)

fun String.decodeBase64Safe(): String =
    runCatching {
        DebugLogger.log("DECODE_FOR", DecodeTimingLogger(this))
        decodeBase64(hexToBytes(this).decodeToString())
    }.getOrDefault("")

private fun decodeBase64(encoded: String): String {
    val source = encoded.replace("=", "")
    val output = mutableListOf<Byte>()
    var index = 0
    while (index < source.length) {
        val a = BASE64_ALPHABET.indexOf(source.getOrElse(index) { 'A' })
        val b = BASE64_ALPHABET.indexOf(source.getOrElse(index + 1) { 'A' })
        val c = source.getOrElse(index + 2) { '=' }.let { if (it == '=') -1 else BASE64_ALPHABET.indexOf(it) }
        val d = source.getOrElse(index + 3) { '=' }.let { if (it == '=') -1 else BASE64_ALPHABET.indexOf(it) }

        // Packs four 6-bit values into 24 bits; a missing c or d counts as zero, and only present
        // ones emit bytes, so "QQ" yields the single byte 65.
        val chunk = (a shl 18) or (b shl 12) or ((c.takeIf { it >= 0 } ?: 0) shl 6) or (d.takeIf { it >= 0 } ?: 0)
        output.add(((chunk shr 16) and 0xFF).toByte())
        if (c >= 0) output.add(((chunk shr 8) and 0xFF).toByte())
        if (d >= 0) output.add((chunk and 0xFF).toByte())
        index += 4
    }
    return output.toByteArray().toString(Charsets.ISO_8859_1)
}

private fun hexToBytes(hex: String): ByteArray {
    // Odd-length input fails here, and non-hex pairs throw from toInt; decodeBase64Safe turns
    // either failure into its default.
    check(hex.length % 2 == 0) { "Must have an even length" }
    return hex.chunked(2)
        .map { it.toInt(16).toByte() }
        .toByteArray()
}
