/*
 * Converts a stored monitoring row into a log response, turning its raw time into a zoned
 * date-time.
 */
package app.monitoring

import app.logging.model.LogResponse
import cloud.galvenor.mobile_sdk.monitoring.data.room.entities.MonitoringEntity
import datetime.toZonedDateTime

internal fun MonitoringEntity.toDomain(): LogResponse = LogResponse(
    zonedDateTime = toZonedDateTime(time),
    log = log,
)
