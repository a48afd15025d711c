package ui

/** How a navigation step animates: no animation, a side slide, or a bottom-up slide (sheets, games). */
enum class TransitionType {
    NONE,
    SLIDE_HORIZONTAL,
    SLIDE_VERTICAL,
}
