/*
 * Enum of five avatar status values, with no fields or behaviour.
 */
package sid.sdk.elk.utils.types

enum class ELKAvatarStatusType {
    ICON,
    INITIALS,
    DEFAULT,
    NOTHING,
    ICON_PROFILE
}
