/*
 * Turns search-suggestion responses from two API services into a flat list of id and name
 * suggestions for filter pickers. The author, publishing-house and series methods share one shape:
 * they pass the query, entity, filters and filter type to the service and keep only items that
 * have both an id and a name. The facet method builds its own URL from the search state and the
 * resolved city id. Every item conversion goes through mapResultSafe, so one bad item is dropped
 * without failing the whole list.
 */
package matchfilter

import app.city.platform.LocationRepository
import app.core2.CrashReporter
import app.filter2.ProductFilterType
import app.rx.consumers.BaseApiRepository
import app.search2.MatchFilterSearchSuggestionDomain
import app.user.RequiredHeadersProvider
import app.filter2.CatalogFilter as FilterItem
import app.query.buildFilterQuery
import mapping.toQueryString
import ru.galtano.mobile.model.network.apiservices.MatchFilterApiService
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformApiService
import search2.SearchState
import java.net.URLEncoder

class SuggestionRepository(
    private val suggestionsApi: MatchFilterApiService,
    private val platformApiService: PlatformApiService,
    private val extraSource: LocationRepository,
    appInfoProvider: RequiredHeadersProvider,
) : BaseApiRepository(appInfoProvider) {

    /**
     * Null filters or a null filter type are sent as empty strings, not left out.
     */
    suspend fun fetchAuthorSuggestions(
        query: String,
        entity: String,
        filters: List<FilterItem>?,
        productFilterType: ProductFilterType?
    ): List<MatchFilterSearchSuggestionDomain> {
        // The final literal is the only per-field difference from the publishing-house and series
        // methods.
        return suggestionsApi.getAuthorSuggestion(
            entity,
            query,
            filters?.toQueryString().orEmpty(),
            productFilterType?.value.orEmpty(),
            "product.author"
        ).data.mapNotNull { suggestion ->
            mapResultSafe {
                // A missing id or author name returns null from the lambda, which is a successful
                // Result holding null. mapNotNull then drops the item without any crash report.
                MatchFilterSearchSuggestionDomain(
                    id = suggestion.id ?: return@mapResultSafe null,
                    name = suggestion.author?.fullName ?: return@mapResultSafe null
                )
            }.getOrNull()
        }
    }

    /**
     * Both branches return suggestions in the same order as the response items, minus those that
     * fail to convert.
     */
    suspend fun fetchFacetSuggestions(
        searchState: SearchState
    ): List<MatchFilterSearchSuggestionDomain> {
        val suggestions = mutableListOf<MatchFilterSearchSuggestionDomain>()
        // The city id is resolved once, before the branch, and is sent with either request.
        val cityId = extraSource.resolvePlatformId()
        when (searchState) {
            is SearchState.SearchQuery -> {
                // The parts are filtered for blank strings before they are joined, so an empty
                // result from buildFilterQuery adds no stray "&". For example, entity "author" and
                // query "a b" produce
                // "suggest[entity]=author&suggest[query]=a+b&customerCityId=…", because URLEncoder
                // encodes a space as "+".
                platformApiService.getProductsFacetSuggest(
                    listOf(
                        "suggest[entity]=${searchState.entity}",
                        "suggest[query]=${encodeQueryValue(searchState.query)}",
                        buildFilterQuery(3, searchState.items),
                        "customerCityId=$cityId"
                    ).filterNot { it.isBlank() }.joinToString("&").let { query ->
                        "web/api/v2/products/facet/suggest?$query"
                    }
                ).data.forEach { suggest ->
                    mapResultSafe {
                        // Unlike the other methods, a null id or title throws here. mapResultSafe
                        // catches the exception, reports it to CrashReporter, and the item is
                        // skipped.
                        MatchFilterSearchSuggestionDomain(
                            id = suggest.id!!,
                            name = suggest.title!!
                        )
                    }.getOrNull()?.let { suggestions.add(it) }
                }
            }
            is SearchState.SearchResults -> {
                // This branch also sends the state's label as the encoded "query" parameter and
                // takes its filters from results rather than items.
                platformApiService.getSearchFacetSuggest(
                    listOf(
                        "suggest[entity]=${searchState.entity}",
                        "suggest[query]=${encodeQueryValue(searchState.query)}",
                        "query=${encodeQueryValue(searchState.label)}",
                        buildFilterQuery(3, searchState.results),
                        "customerCityId=$cityId"
                    ).filterNot { it.isBlank() }.joinToString("&").let { query ->
                        "web/api/v2/search/facet-suggest?$query"
                    }
                ).data.forEach { suggest ->
                    mapResultSafe {
                        MatchFilterSearchSuggestionDomain(
                            id = suggest.id!!,
                            name = suggest.title!!
                        )
                    }.getOrNull()?.let { suggestions.add(it) }
                }
            }
        }
        return suggestions
    }

    /**
     * The filter handling is the same as in fetchAuthorSuggestions, but the name is taken from
     * publishingHouse.
     */
    suspend fun fetchPublishingHouseSuggestions(
        query: String,
        entity: String,
        filters: List<FilterItem>?,
        productFilterType: ProductFilterType?
    ): List<MatchFilterSearchSuggestionDomain> {
        return suggestionsApi.getPublishingHouseSuggestion(
            entity,
            query,
            filters?.toQueryString().orEmpty(),
            productFilterType?.value.orEmpty(),
            "publishingHouse"
        ).data.mapNotNull { suggestion ->
            mapResultSafe {
                // If the publishing house or its name is null, the item is dropped silently.
                MatchFilterSearchSuggestionDomain(
                    id = suggestion.id ?: return@mapResultSafe null,
                    name = suggestion.publishingHouse?.name ?: return@mapResultSafe null
                )
            }.getOrNull()
        }
    }

    /**
     * The filter handling is the same as in the other fetch methods, but the name is taken from
     * series.
     */
    suspend fun fetchSeriesSuggestions(
        query: String,
        entity: String,
        filters: List<FilterItem>?,
        productFilterType: ProductFilterType?
    ): List<MatchFilterSearchSuggestionDomain> {
        return suggestionsApi.getSeriesSuggestion(
            entity,
            query,
            filters?.toQueryString().orEmpty(),
            productFilterType?.value.orEmpty(),
            "series"
        ).data.mapNotNull { suggestion ->
            mapResultSafe {
                // If the series or its name is null, the item is dropped silently, with no error
                // report.
                MatchFilterSearchSuggestionDomain(
                    id = suggestion.id ?: return@mapResultSafe null,
                    name = suggestion.series?.name ?: return@mapResultSafe null
                )
            }.getOrNull()
        }
    }

    // Encodes a value for use inside a URL query string
    private fun encodeQueryValue(value: Any?): String =
        URLEncoder.encode(value.toString(), "UTF-8")

    // Runs a conversion to the domain model; a failure is reported and yields a failed result
    private inline fun <R> mapResultSafe(transform: () -> R?): Result<R?> =
        runCatching { transform() }.onFailure { error ->
            CrashReporter.recordError(
                error,
                "Не смог преобразовать ${SuggestionRepository::class.qualifiedName} в ${MatchFilterSearchSuggestionDomain::class.qualifiedName}",
                mapOf("sourceClassData" to toString()),
                "DomainTransform"
            )
        }

}
