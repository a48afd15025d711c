// Stand-in for the Galvenor push and in-app messaging SDK's TimeSpan: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.utils

/**
 * Milliseconds in a time span as the service writes it: `[-][d.]hh:mm:ss[.fraction]`, for example "0.00:30:00" or
 * "01:00:00". Anything else throws IllegalArgumentException.
 */
fun parseTimeSpanMillis(value: String): Long {
    val match = requireNotNull(Regex("""(-)?(?:(\d+)\.)?(\d{1,2}):(\d{1,2}):(\d{1,2})(?:\.(\d{1,7}))?""").matchEntire(value.trim())) {
        "Invalid time span: $value"
    }
    val (sign, days, hours, minutes, seconds, fraction) = match.destructured
    val millis = (days.ifEmpty { "0" }.toLong() * 24 * 3600 + hours.toLong() * 3600 + minutes.toLong() * 60 + seconds.toLong()) * 1000 +
        fraction.padEnd(3, '0').take(3).toLong()
    return if (sign.isEmpty()) millis else -millis
}
