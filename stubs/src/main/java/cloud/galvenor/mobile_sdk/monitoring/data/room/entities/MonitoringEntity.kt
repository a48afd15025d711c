// Stand-in for the Galvenor push and in-app messaging SDK's MonitoringEntity: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.monitoring.data.room.entities

/** One line of the SDK's own log kept for the service's monitoring requests: when it was written (ISO-8601 text), and the text. */
data class MonitoringEntity(
    val id: Long = 0L,
    val time: String,
    val log: String,
)
