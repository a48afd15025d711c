package cache

import okio.BufferedSink
import okio.BufferedSource
import mapping.MapUtils
import strings.StringUtils2
import java.io.IOException

object HeaderCodec {
    @JvmStatic
    fun readHeaders(source: BufferedSource): IconButtonContent {
        // Fields are read in the order writeHeaders writes them: status, sentAt, receivedAt,
        // header count, then one line per header value.
        val status = source.readUtf8LineStrict(Long.MAX_VALUE).toInt()
        val sentAt = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
        val receivedAt = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
        val builder = ResponseHeaders.Builder()
        val headerCount = source.readUtf8LineStrict(Long.MAX_VALUE).toInt()

        for (i in 0 until headerCount) {
            val line = source.readUtf8LineStrict(Long.MAX_VALUE)
            // Only the first colon splits the line, so values may contain colons; the name is
            // trimmed, the value is kept as is.
            val colon = StringUtils2.indexOf(line, ':', 0, 6)

            when {
                colon == -1 -> throw IllegalArgumentException("Unexpected header: $line")
                else -> {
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
    fun writeHeaders(t: IconButtonContent, r: BufferedSink) {
        r.writeDecimalLong(t.status.toLong())
        // Byte 10 is a newline, ending each field's line.
        r.writeByte(10)
        r.writeDecimalLong(t.sentAt)
        r.writeByte(10)
        r.writeDecimalLong(t.receivedAt)
        r.writeByte(10)

        val headers = t.state.values
        // Counts values, not names: {"A": [x, y], "B": [z]} gives 3, one line per value.
        val headerCount = headers.entries.sumOf { it.value.size }
        r.writeDecimalLong(headerCount.toLong())
        r.writeByte(10)

        headers.entries.forEach { gotTag ->
            with(gotTag) {
                value.forEach { value ->
                    r.writeUtf8(key)
                    r.writeUtf8(":")
                    r.writeUtf8(value)
                    r.writeByte(10)
                }
            }
        }
    }
}
