/*
 * One piece of log text paired with its zoned timestamp.
 */
package app.logging.model

import java.time.ZonedDateTime

data class LogResponse(
    val zonedDateTime: ZonedDateTime,
    val log: String,
)
