package sid.sdk.elk.utils.types

/**
 * Kinds of ELK events; public because SID.Events.sendElkEvent takes one.
 */
enum class ELKEventType {
    SHOW,
    CLICK,
    ERROR,
    AUTH
}
