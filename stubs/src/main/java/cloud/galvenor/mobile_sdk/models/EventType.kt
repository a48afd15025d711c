// Stand-in for the Galvenor push and in-app messaging SDK's EventType: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.models

/** What a queued [Event] reports; [operation] names it to the service and in the queue's log lines. */
enum class EventType {
    AppInfoUpdated,
    AppInstalled,
    AppInstalledWithoutCustomer,
    AppKeepalive,
    ;

    val operation: String get() = name
}
