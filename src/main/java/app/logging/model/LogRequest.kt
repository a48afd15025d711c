/*
 * Request for device logs, identified by request and device ids and covering the time window from
 * from to to.
 */
package app.logging.model

import java.time.ZonedDateTime

data class LogRequest(
    val requestId: String,
    val deviceId: String,
    val from: ZonedDateTime,
    val to: ZonedDateTime,
)
