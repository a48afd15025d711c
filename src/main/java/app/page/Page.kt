package app.page

import app.colors.PageFile
import app.colors.ProductSet
import app.core2.MoscowDate
import app.promo2.PromoCard
import app.records.RecordHolder

/**
 * A page of the content constructor, as PageMapper.toPage builds it from a ConstructorPageDto.
 */
data class Page(
    val id: String,
    val title: String,
    val path: String,
    val status: Status,
    val createdAt: MoscowDate?,
    val blocks: List<ConstructorPage>,
    val files: List<PageFile>,
    val productSets: List<ProductSet>,
    val promotion: PromoCard?,
    val subPages: List<Page>,
    val recordHolder: RecordHolder?,
) {
    enum class Status { DEACTIVATED, DRAFT, PUBLISHED, UNKNOWN }

    companion object {
        /** The page of a screen before any page has loaded. */
        val EMPTY = Page("", "", "", Status.UNKNOWN, null, emptyList(), emptyList(), emptyList(), null, emptyList(), null)
    }
}
