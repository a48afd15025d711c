/*
 * Loads the list of catalog filters for a screen, choosing one of three backend requests by the
 * kind of FilterState it receives. The catalog and search branches build their request URLs by
 * hand from the combined filters, the customer's platform city id and, for catalog, the preset and
 * facet list. The other branch goes through a separate Rx-based service. Each response entry is
 * mapped to a CatalogFilter, and entries that map to null are dropped. The search branch also
 * reports each entry it cannot convert to CrashReporter instead of failing the whole load.
 */
package app.filters3

import app.city.platform.LocationRepository
import app.core2.CrashReporter
import app.filter2.CatalogFilter
import app.filter2.FilterIcons
import app.filter2.FilterSettingsDomain
import app.filter2.FilterState
import app.query.buildFilterQuery as buildFiltersQuery
import app.rx.consumers.BaseApiRepository
import app.user.RequiredHeadersProvider
import catalog.filter.mapping.toCatalogFilter
import catalog.filter.mapping.buildFilterGroup
import catalog.filter.mapping.toBoolFilterValue
import catalog.filter.mapping.toCityFilterValue
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.await
import mapping.toQueryString
import ru.galtano.mobile.domain.filters.model.CityFilterValue
import ru.galtano.mobile.model.network.apiservices.FiltersApiService
import ru.valdalor.baseplatformnetworkmodule.dto.filter.PlatformSearchFilter
import ru.valdalor.baseplatformnetworkmodule.dto.filter.SearchFilterAttributes
import ru.valdalor.baseplatformnetworkmodule.dto.filter.SearchFilterBoolValueDto
import ru.valdalor.baseplatformnetworkmodule.dto.filter.SearchFilterCityValueDto
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformApiService
import java.net.URLEncoder

/**
 * Repository that turns filter state into filter requests and maps the responses to CatalogFilter
 * models, passing the required-headers provider up to BaseApiRepository.
 */
class FiltersRepository(
    private val dataSource: LocationRepository,
    private val filtersApi: FiltersApiService,
    private val platformApi: PlatformApiService,
    appInfoProvider: RequiredHeadersProvider
) : BaseApiRepository(appInfoProvider) {

    suspend fun loadFilters(
        filtersState: FilterState
    ): List<CatalogFilter> {
        // Resolved before the branch is chosen, so this lookup runs for every state, including
        // GaltanoFilters, which does not use the value.
        val customerCityId = dataSource.resolvePlatformId()

        return when (filtersState) {
            is FilterState.CatalogFilters -> {
                // Each part is built separately, and blank parts are removed before joining with
                // "&". For example, a null preset yields "" and is dropped, and a facetList of [a,
                // b] adds "facetList=a,b". The facet part is skipped entirely when the list is
                // empty.
                val platformFilters = buildList {
                    add(buildFiltersQuery(3, filtersState.combineFilters()))
                    add(filtersState.presetFilters.value?.let { "filterPreset=$it" }.orEmpty())
                    add("customerCityId=${customerCityId}")
                    val facetList = filtersState.facetList
                    if (facetList.isNotEmpty()) add("facetList=${facetList.joinToString(",")}")
                }.filterNot { it.isBlank() }.joinToString("&")

                // The "?" separator is only added when there are query parameters
                val responseJson = platformApi.getCatalogFilters(
                    "web/api/v2/products/facet" + if (platformFilters.isNotBlank()) "?$platformFilters" else platformFilters
                )
                // Entries whose toCatalogFilter result is null are left out of the returned list.
                responseJson.data.mapNotNull { it.toCatalogFilter() }
            }

            is FilterState.GaltanoFilters -> {
                // The coroutineScope waits for the async call, so a failure from
                // getFilters is thrown out of loadFilters rather than swallowed.
                coroutineScope {
                    // The deferred is awaited right away inside the scope, so this call runs one
                    // request at a time, as a plain sequential call would.
                    async {
                        // Arguments are the lowercased page type name, the combined filters as a
                        // query string, the preset, the object id and an empty string. Every
                        // nullable value is replaced by an empty string, so the service never
                        // receives null.
                        filtersApi.getFilters(
                            filtersState.pageType.name.lowercase(),
                            filtersState.combineFilters().toQueryString().orEmpty(),
                            filtersState.presetFilters.value.orEmpty(),
                            filtersState.objectId.orEmpty(),
                            ""
                        ).await().data.mapNotNull { it.toCatalogFilter() }
                    }
                }.await()
            }

            is FilterState.SearchFilters -> {
                // The phrase is URL-encoded as UTF-8, and the buildFiltersQuery result is
                // concatenated directly after it with no "&" added here. Each entry is converted
                // inside runCatching. Any exception, including those from the !! operators below,
                // is sent to CrashReporter with the entry's string form and tagged
                // "DomainTransform". getOrNull then turns it into null, so only that one filter is
                // dropped.
                platformApi.getSearchFilters("web/api/v2/search/facet-search?phrase=${URLEncoder.encode(filtersState.query, "UTF-8")}${buildFiltersQuery(2, filtersState.combineFilters())}&customerCityId=$customerCityId")
                    .data.mapNotNull { filter ->
                        runCatching {
                            // A filter without an id cannot be built, so the entry is rejected
                            // before its attributes are inspected.
                            val id = filter.id ?: throw NullPointerException("id пришёл как null")
                            when (val attributes = filter.attr) {
                                is SearchFilterAttributes.Range -> {
                                    // The range needs its values object, and a range whose min
                                    // equals max is rejected. This also covers both ends being
                                    // null: min=5, max=5 is dropped. With only one end null, for
                                    // example min=null and max=10, the !! below throws instead,
                                    // and the entry is still dropped by runCatching.
                                    val values = attributes.values
                                        ?: throw IllegalArgumentException("Не смог распарсить значения фильтра: ${attributes.values}")
                                    val min = values.min
                                    val max = values.max
                                    if (min == max)
                                        throw IllegalArgumentException("min и max совпали, нет диапазона: $values")
                                    CatalogFilter.RangeFilter(
                                        id,
                                        attributes.title!!,
                                        FilterSettingsDomain(),
                                        FilterIcons.byId[id],
                                        min!!,
                                        max!!,
                                        values.currentMin,
                                        values.currentMax
                                    )
                                }
                                is SearchFilterAttributes.Bool -> {
                                    // Only the first value in the list is used. The filter is kept
                                    // only if that value is active or checked.
                                    val boolValue = attributes.values?.firstOrNull()?.toBoolFilterValue()
                                        ?: throw IllegalArgumentException("Не смог распарсить значения фильтра: ${attributes.values}")
                                    if (!boolValue.active && !boolValue.checked)
                                        throw IllegalArgumentException("Фильтр не активен и не отмечен (зачем его прислали?): $boolValue")
                                    CatalogFilter.BoolFilter(
                                        id,
                                        attributes.title!!,
                                        FilterSettingsDomain(),
                                        FilterIcons.byId[id],
                                        boolValue
                                    )
                                }
                                is SearchFilterAttributes.Categories -> {
                                    val values = attributes.values
                                        ?: throw IllegalArgumentException("Не смог распарсить значения фильтра: ${attributes.values}")
                                    // Values that fail to convert are skipped. An empty result is
                                    // still accepted here, unlike the CityShops branch.
                                    val filterValues = values.mapNotNull(SearchFilterBoolValueDto::toBoolFilterValue)
                                    CatalogFilter.ListFilter(
                                        id,
                                        attributes.title!!,
                                        FilterSettingsDomain(),
                                        FilterIcons.byId[id],
                                        null,
                                        filterValues
                                    )
                                }
                                is SearchFilterAttributes.Match -> {
                                    // Title and values are passed through without null checks,
                                    // with no placeholder and suggest set to false.
                                    buildFilterGroup(
                                        filterId = id,
                                        title = attributes.title,
                                        placeholder = null,
                                        valueDtos = attributes.values,
                                        suggest = false
                                    )
                                }

                                is SearchFilterAttributes.MatchWithSuggest -> {
                                    // Same as Match, but carries the server's suggestion
                                    // placeholder and sets suggest to true.
                                    buildFilterGroup(
                                        filterId = id,
                                        title = attributes.title,
                                        placeholder = attributes.suggestionPlaceholder,
                                        valueDtos = attributes.values,
                                        suggest = true
                                    )
                                }

                                is SearchFilterAttributes.CityShops -> {
                                    val values: List<SearchFilterCityValueDto> = attributes.values
                                        ?: throw IllegalArgumentException("Значения фильтра пришли как null!")
                                    // Records the checked value while converting. If several
                                    // values are checked, the last one wins: for [A, B checked, C
                                    // checked], selected becomes C.
                                    var selected: CityFilterValue? = null
                                    val converted = values.mapNotNull { value ->
                                        value.toCityFilterValue().also { converted ->
                                            if (converted?.checked == true) selected = converted
                                        }
                                    }

                                    // Rejected when no value survived conversion, for example when
                                    // the list was empty or every toCityFilterValue returned null.
                                    if (converted.isEmpty())
                                        throw IllegalArgumentException("Список значений фильтра оказался пуст!")
                                    // Also rejected when no remaining value is either checked or
                                    // active.
                                    if (converted.none { it.checked || it.active })
                                        throw IllegalArgumentException("Ни одно значение фильтра не активно и не отмечено (зачем его прислали?)")

                                    CatalogFilter.CityFilter(
                                        id = id,
                                        title = attributes.title!!,
                                        allItems = converted,
                                        checkedItem = selected
                                    )
                                }

                                // An entry whose attributes did not match any known type arrives
                                // here. The message uses the raw type field so the crash report
                                // shows what the server sent.
                                null -> {
                                    throw IllegalArgumentException("Неизвестный тип фильтра: ${filter.type}")
                                }
                            }
                        }.onFailure { ex ->
                            CrashReporter.recordError(
                                throwable = ex,
                                message = "Не смог преобразовать ${PlatformSearchFilter::class.qualifiedName} в ${CatalogFilter::class.qualifiedName}",
                                mapOf("sourceClassData" to "$filter"),
                                tag = "DomainTransform"
                            )
                        }.getOrNull()
                    }
            }
        }
    }
}
