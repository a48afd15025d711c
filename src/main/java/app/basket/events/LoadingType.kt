package app.basket.events

/**
 * What a full-screen loading indicator is doing: loading data (Inbound), sending data (Outbound),
 * or nothing it names (Default, shown without title or text).
 */
enum class LoadingType {
    Inbound,
    Outbound,
    Default,
}
