/*
 * Fetches search data from the platform API and turns the response DTOs into domain models for
 * result pages, counts and type-ahead suggestions. Product searches and counts both build a URL
 * with SearchUrlBuilder and the platform id from the location repository, then call the same
 * searchProducts endpoint. In the search and suggestion methods, a missing collection in a
 * response becomes an empty list rather than an error.
 */
package search

import app.city.platform.LocationRepository
import app.core2.CrashReporter
import app.filter2.CatalogFilter
import app.product.mapper.toDomain
import app.rx.consumers.BaseApiRepository
import app.search.ProductSummary
import app.search.SearchCategory
import app.search.SearchUrlBuilder
import app.search.SuggestionsGroups
import app.user.RequiredHeadersProvider
import paging2.PagingInfo
import paging2.PagingRequestResult
import product.model.ProductCatalogDomain
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.SearchPlatformPagination
import ru.valdalor.baseplatformnetworkmodule.model.dto.search.SearchFoundCategory
import ru.valdalor.baseplatformnetworkmodule.model.dto.toDomain
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformApiService
import searchhistory.SearchHistoryDao

class PlatformSearchRepository(
    val localStorage: SearchHistoryDao,
    val platformApiService: PlatformApiService,
    val dataSource: LocationRepository,
    appInfoProvider: RequiredHeadersProvider
) : BaseApiRepository(appInfoProvider) {

    suspend fun loadPopularSearchPhrases(): List<String> {
        val response = platformApiService.popularSearchPhrases()
        return response.data.toDomain()
    }

    suspend fun searchProductsPage(query: SearchUrlBuilder): PagingRequestResult<ProductCatalogDomain> {
        // The platform id is resolved on every call, so each request uses the current value from
        // the location repository.
        val url = query.buildUrl(dataSource.resolvePlatformId())
        val response = platformApiService.searchProducts(url)
        val data = response.data
        // Products whose conversion yields null are dropped, so a page can hold fewer items than
        // the server reported for it.
        val items = data.products?.mapNotNull {
            it.toDomain()
        } ?: listOf()
        val pagination = data.pagination?.let {
            try {
                // totalPages!! throws when the server omits it. The catch turns that, or any other
                // failure here, into a reported error and null pagination, so the items are still
                // returned.
                PagingInfo(
                    it.totalPages!!,
                    it.currPage,
                    it.productsPerPage,
                    it.productsOnThisPage,
                    it.totalProducts
                )
            } catch (e: Throwable) {
                CrashReporter.recordError(e,
                    "Не смог преобразовать ${SearchPlatformPagination::class.qualifiedName} в ${PagingInfo::class.qualifiedName}",
                    mapOf("sourceClassData" to it.toString()),
                    "DomainTransform"
                )
                null
            }
        }
        // Pagination may be null here, either because the server sent none or because conversion
        // failed.
        return PagingRequestResult(items, pagination)
    }

    suspend fun countSearchResults(query: String, attributeIds: List<CatalogFilter>): Int {
        // Only the total from this response is read, and its products are ignored.
        val url = SearchUrlBuilder(query, 1, 1, attributeIds, null).buildUrl(dataSource.resolvePlatformId())
        val response = platformApiService.searchProducts(url)
        val data = response.data
        val pagination = data.pagination?.totalProducts
        // A missing pagination block or a missing total both give 0, so 0 cannot be told apart
        // from an absent count.
        return pagination ?: 0
    }

    suspend fun loadSearchSuggests(query: String): SuggestionsGroups {
        val response = platformApiService.searchPhraseSuggest(query)
        val data = response.data
        val products = data.products?.mapNotNull {
            it.toDomain()
        } ?: listOf()
        // Entries that are not SearchFoundCategory are skipped. Missing id, title or slug become
        // empty strings, and breadcrumbs lacking id, slug or title are left out.
        val categories = (data.categories?.filter { it is SearchFoundCategory }?.map {
            val dto = it as SearchFoundCategory
            SearchCategory(
                id = dto.id ?: "",
                title = dto.title ?: "",
                slug = dto.slug ?: "",
                breadcrumbs = dto.breadcrumbs?.mapNotNull { breadcrumb ->
                    breadcrumb.id?.let { id ->
                        breadcrumb.slug?.let { slug ->
                            breadcrumb.title?.let { name ->
                                SearchCategory.Breadcrumb(
                                    id = id,
                                    slug = slug,
                                    name = name
                                )
                            }
                        }
                    }
                } ?: listOf()
            )
        }) ?: listOf()
        // Suggestions without a plainPhrase are left out.
        val searchPhrases = data.suggests?.mapNotNull { dto ->
            dto.plainPhrase
        } ?: listOf()
        // Unlike breadcrumbs, every author entry is kept, and a missing id, slug or fullName
        // becomes an empty string.
        val authors = data.authors?.map { dto ->
            ProductSummary(
                id = dto.id ?: "",
                slug = dto.slug ?: "",
                name = dto.fullName ?: ""
            )
        } ?: listOf()
        // The argument order is products, categories, authors and then phrases, which differs from
        // the order the lists are built above.
        return SuggestionsGroups(products, categories, authors, searchPhrases)
    }
}
