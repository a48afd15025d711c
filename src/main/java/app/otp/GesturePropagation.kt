package app.otp

/**
 * When a zoomable content lets a one-finger scroll pass on to its scrollable parent (a pager):
 * NotZoomed — only while the content is not zoomed; ContentEdge — also while zoomed, once the
 * content is at its edge in the direction of the scroll.
 */
enum class GesturePropagation {
    ContentEdge,
    NotZoomed,
}
