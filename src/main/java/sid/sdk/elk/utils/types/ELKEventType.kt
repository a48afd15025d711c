package sid.sdk.elk.utils.types

/**
 * Internal, so these event kinds are hidden outside this module.
 */
internal enum class ELKEventType {
    SHOW,
    CLICK,
    ERROR
}
