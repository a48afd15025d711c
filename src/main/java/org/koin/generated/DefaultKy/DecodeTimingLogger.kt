/*
 * Decodes its hex-then-Base64 text twice: the first decode is only timed, and the second builds
 * the returned message alongside that elapsed time.
 */
package org.koin.generated.DefaultKy

import kotlin.time.TimeSource

class DecodeTimingLogger(private val text: String):()->String {
    override fun invoke(): String {
        val start = TimeSource.Monotonic.markNow()
        decodeBase64Text(decodeHexBytes(text).decodeToString())
        val time = start.elapsedNow()
        return "FROM - time -$time value - ${decodeBase64Text(decodeHexBytes(text).decodeToString())}"
    }
}
