package catalog.filter.mapping

import app.filter2.CatalogFilter
import app.filter2.FilterIcons
import app.filter2.FilterSettingsDomain
import mapping.toFilterOption
import ru.galtano.mobile.model.remoteDataModels.filters.FilterDto

/**
 * A facet of the filters endpoint (FiltersApiService.getFilters) as a catalogue filter, by the rules
 * of app.compose.FilterMapper kind 6: a facet without an id or settings, or of an unknown type, gives
 * null. "switch" keeps only its first value, and only when that value is checked or active; "list"
 * with id "section_id" is the section ladder (server order, always kept), any other "list" is kept
 * when a value is checked or active and looks values up by the page's object (ByIdType) when
 * settings carry a suggestion URL; "range" needs min and max on its first value and differing bounds.
 */
fun FilterDto.toCatalogFilter(): CatalogFilter? {
    val id = id ?: return null
    val dtoSettings = settings ?: return null
    val filSettings = FilterSettingsDomain(
        dtoSettings.showLimit,
        dtoSettings.suggestionUrl,
        dtoSettings.suggestionPlaceholder
    )
    return when (type) {
        "switch" -> values.firstOrNull()?.toFilterOption()
            ?.takeIf { it.checked || it.active }
            ?.let { CatalogFilter.BoolFilter(id, name, filSettings, FilterIcons.byId[id], it) }
        "list" -> {
            val options = values.mapNotNull { it.toFilterOption() }
            if (id == "section_id") {
                CatalogFilter.ListFilter(id, name, filSettings, FilterIcons.byId[id], null, options)
            } else if (options.any { it.checked || it.active }) {
                CatalogFilter.SuggestFilter(
                    id, name, filSettings, FilterIcons.byId[id],
                    mode = if (dtoSettings.suggestionUrl != null) {
                        CatalogFilter.SuggestFilter.SuggestMode.ByIdType
                    } else {
                        CatalogFilter.SuggestFilter.SuggestMode.Disabled
                    },
                    values = options.sortedBy { it.name }
                )
            } else {
                null
            }
        }
        "range" -> {
            val value = values.firstOrNull() ?: return null
            val min = value.min ?: return null
            val max = value.max ?: return null
            if (min == max) return null
            CatalogFilter.RangeFilter(
                id, name, filSettings, FilterIcons.byId[id], min, max, value.currentMin, value.currentMax
            )
        }
        else -> null
    }
}
