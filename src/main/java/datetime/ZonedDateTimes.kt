package datetime

import java.time.ZonedDateTime

/** Reads a time the SDK stored as ISO-8601 text with its zone, e.g. "2024-05-01T10:15:30Z". */
fun toZonedDateTime(value: String): ZonedDateTime = ZonedDateTime.parse(value)
