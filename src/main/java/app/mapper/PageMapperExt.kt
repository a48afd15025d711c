package app.mapper

import app.colors.LinkType
import app.filter2.FilterValue
import app.page.ConstructorPage
import app.page.Page
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.ConstructorPageDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorItemHeaderDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorPageLinkDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.filters.ShowcaseAppliedFilters

/** The page of a DTO, or null when it lacks id, title or path (see PageMapper.toPage). */
fun ConstructorPageDto.toPage(): Page? = PageMapper.toPage(this)

fun ConstructorPageLinkDto.toPageLink(): ConstructorPage.PageLink =
    ConstructorPage.PageLink(LinkType.fromString(linkType.orEmpty()), page, link)

fun ConstructorItemHeaderDto.toItemHeader(): ConstructorPage.ItemHeader =
    ConstructorPage.ItemHeader(text.orEmpty(), link?.toPageLink())

/** The filters a showcase block applies, as catalogue filter values. */
object CategoryHelper {
    /** Null for a filter without id or value. A single value becomes a one-value match. */
    fun ShowcaseAppliedFilters.toAppliedFilter(): FilterValue? {
        val key = id ?: return null
        return when (this) {
            is ShowcaseAppliedFilters.ListValues -> value?.let { FilterValue.MatchValue(key, it) }
            is ShowcaseAppliedFilters.SuggestionListValues -> value?.let { FilterValue.MatchValue(key, it) }
            is ShowcaseAppliedFilters.ConcreteValue -> value?.let { FilterValue.MatchValue(key, listOf(it)) }
            is ShowcaseAppliedFilters.Range -> value?.let { FilterValue.RangeValue(key, it.min, it.max) }
            is ShowcaseAppliedFilters.Bool -> value?.let { FilterValue.BoolValue(key, it) }
        }
    }
}
