package pagemodel

/**
 * The page-content type sent as the "type" query of v1/page-content/ and read back from each
 * entry; UNKNOWN stands for a type the app does not know.
 */
enum class PageSelectionRequest(val value: String) {
    PODBORKI("selection"),
    UNKNOWN("");

    companion object {
        val all: List<PageSelectionRequest> = entries
    }
}
