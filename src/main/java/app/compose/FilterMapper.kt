/*
 * A function object whose integer kind, fixed at construction, picks one conversion to apply to an
 * untyped input on each call. Most branches are one-line casts or wrappers: an Int passthrough, a
 * two-number list to a ScrollPosition, an Availability wrapped in an Rx Single, a push-channel
 * flag from notification settings, a list copied into a Single, and a list wrapped as
 * ListState.Loaded. The substantial branch, kind 6, turns an API response of filter DTOs into
 * CatalogFilter domain objects. It keeps only the filters that are complete and usable. Kinds 3, 4
 * and 7, and any unlisted kind, return Unit.
 */
package app.compose

import app.filter2.CatalogFilter
import app.filter2.FilterIcons
import app.filter2.FilterSettingsDomain
import availability.Availability
import availability.AvailabilityDefaults
import filtermapping.FilterType
import filtermapping.FilterValueComparator
import filtermapping.toFilterValue
import io.reactivex.Single
import listing.ListState
import mapping.ResultMapper
import api.ApiResponse
import notifications.NotificationSetting
import ru.galtano.mobile.model.remoteDataModels.filters.FilterDto
import rxadapters.RxFunction
import scroll.ScrollPosition

/**
 * Callers must pass an input of the type the chosen kind expects, because each branch casts
 * without checking and throws ClassCastException on a mismatch.
 */
class FilterMapper(@JvmField val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> input as Int
        1 -> {
            val list = input as List<*>
            // The input needs at least two Number elements, and fractions are truncated: [3,
            // 120.7] gives ScrollPosition(3, 120).
            ScrollPosition((list[0] as Number).toInt(), (list[1] as Number).toInt())
        }
        2 -> {
            val availability = input as Availability
            // The availability is captured in a ResultMapper and applied to the default value
            // inside map. Being an Rx Single, nothing runs until a subscriber arrives.
            Single.just(AvailabilityDefaults.DEFAULT).map(RxFunction(ResultMapper(availability, 1), 1))
        }
        3 -> Unit
        4 -> Unit
        // The first entry on the mobile push channel decides the result. The result is null when
        // there is no such entry, and later duplicates are ignored.
        5 -> (input as List<NotificationSetting>)
            .firstOrNull { it.channel == NotificationSetting.Channel.mobilepush }
            ?.isEnabled
        6 -> {
            // A response whose data is null produces an empty list rather than null.
            val filters = (input as ApiResponse<*>).data as List<FilterDto>?
            if (filters != null) {
                val result = ArrayList<CatalogFilter>()
                for (dto in filters) {
                    val id = dto.id
                    // The filter stays null, and the DTO is silently skipped, whenever its id or
                    // its settings are null.
                    var filter: CatalogFilter? = null
                    if (id != null) {
                        val settings = dto.settings
                        if (settings != null) {
                            val filterSettings = FilterSettingsDomain(
                                settings.showLimit,
                                settings.suggestionUrl,
                                settings.suggestionPlaceholder
                            )
                            // A type string missing from the lookup maps to UNKNOWN, which always
                            // yields no filter.
                            val type = FilterType.byType[dto.type] ?: FilterType.UNKNOWN
                            filter = when (type) {
                                FilterType.CHECKBOX -> {
                                    val firstValue = dto.values.firstOrNull()?.let { toFilterValue(it) }
                                    // Only the first value is considered. A checkbox is kept when
                                    // that value is selected or enabled, and any further values
                                    // are ignored.
                                    if (firstValue != null && (firstValue.isSelected || firstValue.isEnabled)) {
                                        val name = dto.name
                                        val value = dto.values.firstOrNull()?.let { toFilterValue(it) }
                                        if (value != null) {
                                            CatalogFilter.Checkbox(id, name, filterSettings, FilterIcons.byId[id], value)
                                        } else {
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                }
                                FilterType.LIST -> {
                                    val values = dto.values.mapNotNull { toFilterValue(it) }
                                    // The section filter is always kept, even if no value is
                                    // selected or enabled, and its values keep their incoming
                                    // order.
                                    if (dto.id == "section_id") {
                                        val name = dto.name
                                        CatalogFilter.Section(id, name, filterSettings, FilterIcons.byId[id], values, null)
                                    } else if (values.any { it.isSelected || it.isEnabled }) {
                                        val name = dto.name
                                        // Other list filters survive only when at least one value
                                        // is selected or enabled. Their values are then reordered
                                        // by FilterValueComparator(0).
                                        val sortedValues = values.sortedWith(FilterValueComparator(0))
                                        val icon = FilterIcons.byId[id]
                                        // The non-null assertion cannot fail here because settings
                                        // were checked non-null before the type switch. A non-null
                                        // suggestion URL selects remote suggestions, otherwise
                                        // local ones are used.
                                        val suggestMode = if (dto.settings!!.suggestionUrl != null) {
                                            CatalogFilter.Multiple.SuggestMode.Remote(dto.settings!!.suggestionUrl)
                                        } else {
                                            CatalogFilter.Multiple.SuggestMode.Local
                                        }
                                        CatalogFilter.Multiple(id, name, filterSettings, icon, suggestMode, sortedValues)
                                    } else {
                                        null
                                    }
                                }
                                FilterType.RANGE -> {
                                    val value = dto.values.firstOrNull()
                                    // A range whose bounds are equal is dropped, for example min
                                    // 500 and max 500. A missing first value also lands here,
                                    // since both sides are then null and compare equal.
                                    if (value?.max != value?.min) {
                                        val name = dto.name
                                        if (value != null) {
                                            val min = value.min
                                            if (min != null) {
                                                val max = value.max
                                                if (max != null) {
                                                    // The current bounds are passed on as they are, even
                                                    // when null. Only the outer min and max must be
                                                    // present.
                                                    val currentMax = value.currentMax
                                                    val currentMin = value.currentMin
                                                    CatalogFilter.Range(
                                                        id,
                                                        name,
                                                        filterSettings,
                                                        FilterIcons.byId[id],
                                                        min,
                                                        max,
                                                        currentMin,
                                                        currentMax
                                                    )
                                                } else {
                                                    null
                                                }
                                            } else {
                                                null
                                            }
                                        } else {
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                }
                                FilterType.UNKNOWN -> null
                            }
                        }
                    }
                    // Filters are appended in the DTO order, so the output keeps the server
                    // ordering minus the dropped entries.
                    if (filter != null) {
                        result.add(filter)
                    }
                }
                result
            } else {
                emptyList<CatalogFilter>()
            }
        }
        7 -> Unit
        8 -> Single.just((input as List<*>).toList())
        9 -> ListState.Loaded(input as List<*>)
        else -> Unit
    }
}
