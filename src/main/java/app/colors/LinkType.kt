package app.colors

/** Where a constructor link leads: another constructor page, an outside address, or nowhere. */
enum class LinkType(val value: String) {
    INTERNAL("internal"), EXTERNAL("external"), NONE("");

    companion object {
        fun fromString(string: String): LinkType = entries.find { it.value == string } ?: NONE
    }
}
