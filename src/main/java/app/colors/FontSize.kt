package app.colors

/** Font size of a constructor block header; an unknown value gives UNKNOWN. */
enum class FontSize(val value: String) {
    SMALL("small"), MEDIUM("medium"), LARGE("large"), UNKNOWN("");

    companion object {
        fun fromString(string: String): FontSize = entries.find { it.value == string } ?: UNKNOWN
    }
}
