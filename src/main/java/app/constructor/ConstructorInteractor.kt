/*
 * Fetches catalog products limited to a given list of ids and keeps a locally stored set of
 * constructor page paths up to date. Both search methods send the same three filters: an ids
 * match, availability for sale and presence of an image. They differ in loader call and paging:
 * searchByIds reads only the first page of platform products with an optional text query, while
 * searchByIdsPaged reads any page of top products, 20 at a time. updatePagesCache fetches the page
 * list off the main thread and overwrites the stored path set in the cache's preferences.
 */
package app.constructor

import app.constructor2.ConstructorDataSource
import app.filter2.FilterValue.BoolValue
import app.filter2.FilterValue.MatchValue
import catalog.domain.ProductsLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger as Logger2
import mapping.toFilterItem
import sort2.SortDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import app.page.PageRequest
import app.page.PageRequest.PublicationStatus

/**
 * Интерактор для получения товаров из конструктора тем
 */
class ConstructorInteractor(
    private val api: ProductsLoader,
    val client:ConstructorDataSource,
    private val cacheManager: ConstructorPagesCache,
){
    /**
     * Only page 1 is requested, so ids matching beyond the first page are not returned here.
     */
    suspend fun searchByIds(ids: List<String>, query: String?, sorts: List<SortDomain>, useCache: Boolean): List<ProductCatalogStateful> =
        api.loadPlatformProducts(
            page = 1, search = query, filters = listOf(
                MatchValue("ids", ids).toFilterItem(),
                BoolValue("onlyAvailableForSale").toFilterItem(),
                BoolValue("onlyWithImage").toFilterItem()
            ), sorts = sorts, useCache = useCache
        ).items
    /**
     * No text query is sent, and the caller picks the page; for example, page 2 asks for the
     * second block of 20.
     */
    suspend fun searchByIdsPaged(ids: List<String>, sorts: List<SortDomain>, page:Int, useCache: Boolean): List<ProductCatalogStateful> = api.loadTopProducts(
        page = page, pageSize = 20, filters = listOf(
            MatchValue("ids", ids).toFilterItem(),BoolValue("onlyAvailableForSale").toFilterItem(),BoolValue("onlyWithImage").toFilterItem()
        ), sorts,useCache
    ).items
    suspend fun updatePagesCache(){
        try {
            withContext(Dispatchers.IO) {
                // The request asks for non-published pages as well as published ones.
                val pages = client.fetchConstructorPages(
                    PageRequest(
                        3,
                        null,
                        PublicationStatus.WITH_NON_PUBLISHED,
                        1,
                    )
                )
                // toSet drops duplicate paths, and the new set replaces the whole previous value
                // under this key; apply writes asynchronously.
                cacheManager.prefs.edit().putStringSet("CONSTRUCTOR_PAGES", pages.map { it.path }.toSet()).apply()
            }
        }catch (e:Exception){
            // The exception is logged and not rethrown, so callers cannot tell the refresh failed,
            // and the previously stored set is left as it was.
            Logger2.d("НЕ УДАЛОСЬ ЗАГРУЗИТЬ СПИСОК СТРАНИЦ КОНСТРУКТОРА")
            Logger2.e(e)
        }
    }
}
