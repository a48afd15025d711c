/*
 * Writes a cached response's status, sent and received times, and headers as newline-terminated
 * text lines, and parses them back. readHeaders expects exactly the order writeHeaders uses:
 * status, sentAt, receivedAt, header count, then one name:value line per value. A name with
 * several values therefore takes several lines, and the count covers values, not names.
 */
package cache

import Ie.r_2
import Ie.s_2
import mapping.MapUtils
import strings.StringUtils2
import java.io.IOException

object HeaderCodec {
    @JvmStatic
    fun readHeaders(source: s_2): IconButtonContent {
        // Each field is a whole line converted from text. A non-numeric line throws
        // NumberFormatException.
        val status = source.C(Long.MAX_VALUE).toInt()
        val sentAt = source.C(Long.MAX_VALUE).toLong()
        val receivedAt = source.C(Long.MAX_VALUE).toLong()
        val builder = ResponseHeaders.Builder()
        val headerCount = source.C(Long.MAX_VALUE).toInt()

        for (i in 0 until headerCount) {
            val line = source.C(Long.MAX_VALUE)
            val colon = StringUtils2.indexOf(line, ':', 0, 6)

            when {
                // A single line without a colon aborts the whole read.
                colon == -1 -> throw IllegalArgumentException("Unexpected header: $line")
                else -> {
                    // Only the name is trimmed. For "Accept: x", the name is "Accept" and the
                    // value keeps its leading space, " x". Written lines have no space after the
                    // colon, so values round-trip unchanged.
                    val name = StringUtils2.trim(line.substring(0, colon)).toString()
                    val value = line.substring(colon + 1)
                    builder.add(name, value)
                }
            }
        }

        return IconButtonContent(
            status = status,
            sentAt = sentAt,
            receivedAt = receivedAt,
            state = ResponseHeaders(MapUtils.toImmutableMap(builder.values)),
        )
    }

    @JvmStatic
    @Throws(IOException::class)
    fun writeHeaders(t: IconButtonContent, r: r_2) {
        r.e0(t.status.toLong())
        r.writeByte(10)
        r.e0(t.sentAt)
        r.writeByte(10)
        r.e0(t.receivedAt)
        r.writeByte(10)

        val headers = t.state.values
        // For {"A": ["1","2"], "B": ["x"]}, the count is 3, matching the three lines written
        // below.
        val headerCount = headers.entries.sumOf { it.value.size }
        r.e0(headerCount.toLong())
        r.writeByte(10)

        headers.entries.forEach { gotTag ->
            with(gotTag) {
                value.forEach { value ->
                    r.H(key)
                    r.H(":")
                    r.H(value)
                    r.writeByte(10)
                }
            }
        }
    }
}
