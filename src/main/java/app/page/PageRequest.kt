package app.page

/**
 * What PlatformApiService.getConstructorPage asks for: the constructor project (3 pages, 4 sales,
 * 5 articles), the page path (null for all), which publication states, and how deep sub pages go.
 */
data class PageRequest(
    val project: Int,
    val path: String?,
    val publicationStatus: PublicationStatus,
    val levelLimit: Int? = null,
) {
    enum class PublicationStatus(val id: String) {
        ONLY_PUBLISHED("onlyPublished"),
        WITH_NON_PUBLISHED("withNonPublished"),
    }
}
