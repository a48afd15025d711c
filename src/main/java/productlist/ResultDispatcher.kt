package productlist

import app.user.PlatformRoute
import sort.SortRepository
import sort2.SortDomain

class ResultDispatcher(val delegate: SortRepository) {

    /**
     * Catalog routes load the sorts for their type, and search routes load the default sorts. Any
     * other route throws NoWhenBranchMatchedException.
     */
    suspend fun handle(platformRoute: PlatformRoute): List<SortDomain> = when (platformRoute) {
        is PlatformRoute.PlatformCatalog -> delegate.getSorts(platformRoute.type)
        is PlatformRoute.PlatformSearch -> delegate.getDefaultSorts()
        else -> throw NoWhenBranchMatchedException()
    }
}
