/*
 * Checks whether the start of the buffer looks like text. It copies at most the first 64 bytes, so
 * the original buffer is not consumed. It then decodes up to 16 UTF-8 code points and rejects any
 * control character that is not whitespace. An empty buffer counts as printable.
 */
package org.koin.generated.DefaultKy

import java.io.EOFException
import okio.Buffer

fun Buffer.isPrintableBuffer(): Boolean {
    return try {
        val prefix = Buffer().apply {
            // For a 10-byte buffer, only 10 bytes are copied; for a 1 KB buffer, only 64 are.
            val sizeToRead = minOf(64L, this@isPrintableBuffer.size)
            this@isPrintableBuffer.copyTo(this, 0, sizeToRead)
        }

        val readLimit = 16
        var charCount = 0

        while (charCount < readLimit) {
            if (prefix.exhausted()) break

            val codePoint = prefix.readUtf8CodePoint()

            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
            charCount++
        }
        true
    } catch (e: EOFException) {
        false
    }
}
