/*
 * Converts network filter DTOs into domain filter models. buildFilterGroup maps each boolean value
 * DTO through toBoolFilterValue and drops any that fail. It then requires at least one value that
 * is active or checked, and returns a suggest filter with its values sorted by name. Both
 * converters wrap construction in runCatching: a missing required field throws at its !!, the
 * failure is reported to CrashReporter under the "DomainTransform" tag, and null is returned.
 */
package catalog.filter.mapping

import app.core2.CrashReporter
import app.filter2.BooleanFilterValue
import app.filter2.CatalogFilter
import app.filter2.FilterIcons
import app.filter2.FilterSettingsDomain
import ru.galtano.mobile.domain.filters.model.CityFilterValue
import ru.valdalor.baseplatformnetworkmodule.dto.filter.SearchFilterBoolValueDto
import ru.valdalor.baseplatformnetworkmodule.dto.filter.SearchFilterCityValueDto

/**
 * Throws IllegalArgumentException when valueDtos is null or no kept value is active or checked,
 * and NullPointerException when title is null; suggest picks Items mode, otherwise DefaultMode.
 */
fun buildFilterGroup(
    filterId: String,
    title: String?,
    placeholder: String?,
    valueDtos: List<SearchFilterBoolValueDto>?,
    suggest: Boolean
): CatalogFilter.SuggestFilter {
    // Entries that fail conversion become null and are skipped, so three DTOs with one missing its
    // count yield two values.
    val values = requireNotNull(valueDtos) { "Не смог распарсить значения фильтра: $valueDtos" }
        .mapNotNull { it.toBoolFilterValue() }

    // This runs after filtering, so a list where every entry failed also fails here.
    require(values.any { it.active || it.checked }) {
        "Ни одно значение фильтра не активно и не отмечено (зачем его прислали?): $values"
    }

    // The filter id serves both as the filter key and as the icon lookup key.
    return CatalogFilter.SuggestFilter(
        id = filterId,
        title = title!!,
        filSettings = FilterSettingsDomain(suggestionPlaceholder = placeholder),
        icon = FilterIcons.byId[filterId],
        mode = if (suggest) CatalogFilter.SuggestFilter.SuggestMode.Items else CatalogFilter.SuggestFilter.SuggestMode.DefaultMode,
        values = values.sortedBy { it.name },
    )
}

fun SearchFilterBoolValueDto.toBoolFilterValue(): BooleanFilterValue? =
    runCatching {
        BooleanFilterValue(
            count = this.count!!,
            value = this.value!!.toString(),
            name = this.title!!,
            active = this.active!!,
            checked = this.checked!!,
        )
    }
        .onFailure {
            CrashReporter.recordError(
                throwable = it,
                message = "Не смог преобразовать ${SearchFilterBoolValueDto::class.qualifiedName} в ${BooleanFilterValue::class.qualifiedName}",
                mapOf("sourceClassData" to this.toString()),
                "DomainTransform"
            )
        }
        .getOrNull()

fun SearchFilterCityValueDto.toCityFilterValue(): CityFilterValue? =
    runCatching {
        CityFilterValue(
            shopId = this.shopId!!.toString(),
            active = this.active!!,
            checked = this.checked!!,
            address = this.shopAddress!!,
            iconPinUrl = this.iconPin,
            lat = this.lat!!,
            long = this.long!!,
            pickPointId = this.providerPickpointId!!.toString(),
            shopBrand = this.title!!,
        )
    }
        .onFailure {
            CrashReporter.recordError(
                throwable = it,
                message = "Не смог преобразовать ${SearchFilterCityValueDto::class.qualifiedName} в ${CityFilterValue::class.qualifiedName}",
                mapOf("sourceClassData" to this.toString()),
                "DomainTransform"
            )
        }
        .getOrNull()
