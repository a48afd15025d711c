package sort

import app.sorts.SortRemoteDataSource
import app.user.TextFieldContent
import sort2.SortDomain

/**
 * Репозиторий сортировок.
 *
 * Результаты кэшируются в [SortCache]; при отсутствии в кэше
 * они запрашиваются через [SortRemoteDataSource].
 */
class SortRepository(
    private val sortApi: SortRemoteDataSource,
    private val sortCacheManager: SortCache
) {

    /**
     * Возвращает сортировки для запроса, используя кэш.
     *
     * @param request параметры запроса; его ключ служит ключом кэша.
     */
    suspend fun getSorts(request: TextFieldContent): List<SortDomain> {
        // Loads from the network only when the cache has no entry for this key; later calls reuse
        // the stored list.
        return sortCacheManager.sorts.getOrPut(request.key) {
            sortApi.loadCatalogSorts(request)
        }
    }

    /** Возвращает сортировки для поиска, используя кэш. */
    suspend fun getDefaultSorts(): List<SortDomain> {
        // Search sorts share the cache with catalog requests under a fixed key, so no request key
        // may equal it.
        return sortCacheManager.sorts.getOrPut(SearchSortsKey) {
            sortApi.loadSearchSorts()
        }
    }

    private companion object {
        const val SearchSortsKey = "iHaveNoSpecificNameForSearchingSort"
    }
}
