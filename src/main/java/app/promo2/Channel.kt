package app.promo2

/** Where a constructor promotion applies (its direction): online, in the shops, or unknown. */
enum class Channel { ONLINE, RETAIL, UNKNOWN }
