package app.core2

/**
 * The subcompose slot ids of BottomSubcomposeLayout: Bottom holds the bottom content, Main the
 * content laid out above it.
 */
enum class FilterType {
    Main,
    Bottom,
}
