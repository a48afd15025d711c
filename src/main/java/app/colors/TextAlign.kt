package app.colors

/** Text alignment of a constructor block; anything not listed aligns to the start. */
enum class TextAlign(val value: String) {
    START("left"), CENTER("center"), END("right");

    companion object {
        fun fromString(string: String): TextAlign = entries.find { it.value == string } ?: START
    }
}
