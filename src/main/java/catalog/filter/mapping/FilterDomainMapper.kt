/*
 * Converts platform filter DTOs from the network layer into domain CatalogFilter objects.
 * toCatalogFilter picks a branch by filter type, converts each raw value through toBoolFilterValue
 * or toCityFilterValue, checks that the result is usable and builds the matching filter. Each
 * function wraps its work in runCatching. A missing field caught by !! or a rejection thrown
 * inside becomes a null result, after the error and the DTO's toString are passed to
 * recordToFirebase. Callers therefore get either a complete filter or null, rather than an
 * exception from these checks.
 */
package catalog.filter.mapping

import app.core2.recordToFirebase
import app.filter2.BooleanFilterValue
import app.filter2.CatalogFilter
import app.filter2.CatalogFilter.SuggestFilter.SuggestMode
import app.filter2.FilterIcons
import app.filter2.FilterSettingsDomain
import ru.galtano.mobile.domain.filters.model.CityFilterValue
import ru.valdalor.baseplatformnetworkmodule.dto.filter.FilterValues
import ru.valdalor.baseplatformnetworkmodule.dto.filter.PlatformFilterBoolValueDto
import ru.valdalor.baseplatformnetworkmodule.dto.filter.PlatformFilterCatalogDTO

internal fun PlatformFilterCatalogDTO.toCatalogFilter(): CatalogFilter? {
    return runCatching {
        // Id is required for every type, and so is title (title!! in each branch); a null in
        // either makes the whole conversion yield null.
        val filterId = id ?: throw NullPointerException("id пришёл как null")
        val filSettings = FilterSettingsDomain(
            suggestionPlaceholder = suggestionPlaceholder,
        )
        // A null or unrecognised filterType finds no entry in byValue and falls to the else
        // branch, which rejects it.
        when (FilterType.byValue[filterType]) {
            FilterType.BOOLEAN -> {
                // Only the first raw value is read and any others are ignored; if that first value
                // fails conversion, the whole filter is rejected.
                val item = (this.values as? FilterValues.FilterBoolValues)?.values?.firstOrNull()?.toBoolFilterValue()
                    ?: throw IllegalArgumentException("Не смог распарсить значения фильтра: ${this.values?.toString()}")
                // The single value must be active or checked; a value that is neither rejects the
                // filter.
                if (item.active.not() && item.checked.not()) {
                    throw IllegalArgumentException("Фильтр не активен и не отмечен (зачем его прислали?): $item")
                }
                CatalogFilter.BoolFilter(
                    id = filterId,
                    title = title!!,
                    filSettings = filSettings,
                    icon = FilterIcons.byId[filterId],
                    value = item,
                )
            }

            FilterType.RANGE -> {
                val minMax =
                    (this.values as? FilterValues.FilterRangeValue)?.value ?: throw IllegalArgumentException(
                        "Не смог распарсить значения фильтра: ${this.values?.toString()}"
                    )
                // Equal bounds are rejected, including when both bounds are null; a single null
                // bound passes this check but then fails at the !! below.
                if (minMax.max == minMax.min) {
                    throw IllegalArgumentException("min и max совпали, нет диапазона: $minMax")
                }
                CatalogFilter.RangeFilter(
                    id = filterId,
                    title = title!!,
                    filSettings = filSettings,
                    icon = FilterIcons.byId[filterId],
                    minValue = minMax.min!!,
                    maxValue = minMax.max!!,
                    currentMin = minMax.currentMin,
                    currentMax = minMax.currentMax,
                )
            }

            FilterType.MULTI_CHECK, FilterType.SUGGEST -> {
                val items = (this.values as? FilterValues.FilterBoolValues)?.values?.map {
                    it.toBoolFilterValue()
                } ?: throw IllegalArgumentException("Не смог распарсить значения фильтра: ${this.values?.toString()}")
                // Values that failed conversion are dropped instead of failing the filter, but at
                // least one remaining value must be active or checked.
                val validItems = items.filterNotNull()
                if (validItems.none { it.active || it.checked }) {
                    throw IllegalArgumentException("Ни одно значение фильтра не активно и не отмечено (зачем его прислали?): $validItems")
                }
                // sortedBy on a Boolean is stable and puts false before true, so values A
                // (checked), B, C (checked) come out as B, A, C.
                CatalogFilter.SuggestFilter(
                    id = filterId,
                    title = title!!,
                    filSettings = filSettings,
                    icon = FilterIcons.byId[filterId],
                    mode = when (FilterType.byValue[filterType] == FilterType.SUGGEST) {
                        true -> SuggestMode.SuggestForLogin
                        false -> SuggestMode.DefaultMode
                    },
                    values = validItems.sortedBy { it.checked } // Чтобы значение с чекбоксом было последним
                )
            }

            FilterType.STRING_MULTI -> {
                val items = (this.values as? FilterValues.FilterBoolValues)?.values?.map {
                    it.toBoolFilterValue()
                } ?: throw IllegalArgumentException("Не смог распарсить значения фильтра: ${this.values?.toString()}")
                // Unlike the multi-check branch, no value has to be active or checked here, so an
                // empty or all-inactive list still produces a ListFilter.
                CatalogFilter.ListFilter(
                    id = filterId,
                    title = title!!,
                    filSettings = filSettings,
                    icon = FilterIcons.byId[filterId],
                    leadFromOtherFilters = null,
                    values = items.filterNotNull(),
                )
            }

            FilterType.PICKUP_ADDRESS -> {
                // Points that fail toCityFilterValue are dropped, while a values list that is null
                // or of another type rejects the filter.
                val items = (this.values as? FilterValues.FilterBoolValues)?.values?.mapNotNull {
                    it.toCityFilterValue()
                } ?: throw IllegalArgumentException("Значения фильтра пришли как null!")
                // If several points are checked, the last one in list order becomes checkedItem;
                // if none is checked, it is null.
                val chosenItem = items.findLast { it.checked }
                if (items.isEmpty()) {
                    throw IllegalArgumentException("Список значений фильтра оказался пуст!")
                }
                // At least one point must be active or checked, but allItems below still keeps the
                // inactive, unchecked points.
                val validFilters = items.filter { it.active || it.checked }
                if (validFilters.isEmpty()) {
                    throw IllegalArgumentException("Ни одно значение фильтра не активно и не отмечено (зачем его прислали?)")
                }
                CatalogFilter.CityFilter(
                    id = filterId,
                    title = title!!,
                    allItems = items,
                    checkedItem = chosenItem,
                )
            }

            else -> throw IllegalArgumentException("Неизвестный тип фильтра: $filterType")
        }
    }.onFailure { error ->
        error.recordToFirebase(
            "Не смог преобразовать ${PlatformFilterCatalogDTO::class.qualifiedName} " +
                    "в ${CatalogFilter::class.qualifiedName}",
            mapOf(
                "sourceClassData" to this.toString(),
            ),
            "DomainTransform",
        )
    }.getOrNull()
}

/**
 * Builds one selectable value in which count, value, title, active and checked are all required; a
 * missing one makes the result null. The active and checked integers count as true only when equal
 * to 1, so 0 or 2 both become false.
 */
internal fun PlatformFilterBoolValueDto.toBoolFilterValue(): BooleanFilterValue? {
    return runCatching {
        BooleanFilterValue(
            count = count!!,
            value = value!!.toString(),
            name = title!!,
            active = active!! == 1,
            checked = checked!! == 1
        )
    }.onFailure { error ->
        error.recordToFirebase(
            "Не смог преобразовать ${PlatformFilterBoolValueDto::class.qualifiedName} " +
                    "в ${BooleanFilterValue::class.qualifiedName}",
            mapOf(
                "sourceClassData" to this.toString(),
            ),
            "DomainTransform",
        )
    }.getOrNull()
}

/**
 * Builds one pickup point from the same DTO type, with every field except iconPin required. The
 * flags follow the same only-1-is-true rule, and shopId and providerPickpointId are turned into
 * strings.
 */
internal fun PlatformFilterBoolValueDto.toCityFilterValue(): CityFilterValue? {
    return runCatching {
        CityFilterValue(
            shopId = shopId!!.toString(),
            active = active!! == 1,
            checked = checked!! == 1,
            address = shopAddress!!,
            iconPinUrl = iconPin,
            lat = lat!!,
            long = long!!,
            pickPointId = providerPickpointId!!.toString(),
            shopBrand = title!!,
        )
    }.onFailure { error ->
        error.recordToFirebase(
            "Не смог преобразовать ${PlatformFilterBoolValueDto::class.qualifiedName} " +
                    "в ${CityFilterValue::class.qualifiedName}",
            mapOf(
                "sourceClassData" to this.toString(),
            ),
            "DomainTransform",
        )
    }.getOrNull()
}
