/*
 * Six ELK widget kinds as a plain enum, with no properties or methods.
 */
package sid.sdk.elk.utils.types

enum class ELKWidgetType {
    ROOT,
    USER_INFO_MINI,
    INFO_CARD,
    INFO_CARD_LONG,
    OFFER,
    PARTNER_MOBILE_SDK;
}
