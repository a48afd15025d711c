/*
 * One-off actions for the search screen; each carries one link, tab index, page index or query.
 */
package search.ui

sealed class SearchEffect {
    class OpenLink(val link: String) : SearchEffect()

    class SelectTab(val tabIndex: Int) : SearchEffect()

    class SelectPage(val pageIndex: Int) : SearchEffect()

    class RunSearch(val query: String) : SearchEffect()
}
