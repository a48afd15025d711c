/*
 * Converts a section's source into filter values. Inline sources map each item one-for-one.
 * Product-set sources first add a productSet match built from the page token whose accessToken
 * equals the source id, then add their items. Id sources become a single ids match. toItem chooses
 * the filter type from each item's value type.
 */
package pagesection

import app.colors.Tokens
import app.filter2.FilterValue
import app.payment.ui.ConstructorPage
import app.payment.ui.Page

fun toItems(
    source: ConstructorPage.SectionSource,
    page: Page,
): List<FilterValue> {
    return when (source) {
        is ConstructorPage.SectionSource.Inline -> {
            source.items.map(transform = ::toItem)
        }

        is ConstructorPage.SectionSource.ProductSet -> {
            // If no token matches, or the matching token's refreshToken is null, no productSet
            // filter is added and only the mapped items remain.
            val productSet: Tokens? = page.tokens.firstOrNull { token ->
                token.accessToken == source.id
            }
            buildList {
                productSet?.refreshToken?.let { it1 ->
                    add(
                        FilterValue.MatchValue(
                            operator = "productSet",
                            values = listOf(it1)
                        )
                    )
                }
                // Items are added after the productSet filter, so when that filter is present it
                // is always the first entry.
                source.items.forEach { add(toItem(it)) }
            }
        }

        is ConstructorPage.SectionSource.Ids ->
            listOf(
                FilterValue.MatchValue(
                    operator = "ids",
                    values = source.ids
                )
            )
    }
}

/**
 * String values become a match on the item's key, and ranges keep their min and max. NumberValue
 * becomes a BoolValue carrying value.value. A ListValue's single value is wrapped in a one-element
 * match list.
 */
fun toItem(it: ConstructorPage.SectionSource.ItemBlock): FilterValue =
    when (val value = it.value) {
        is ConstructorPage.SectionSource.ItemBlock.ItemValue.StringValue -> FilterValue.MatchValue(it.key, value.values)
        is ConstructorPage.SectionSource.ItemBlock.ItemValue.RangeValue -> FilterValue.RangeValue(
            key = it.key,
            min = value.min,
            max = value.max
        )

        is ConstructorPage.SectionSource.ItemBlock.ItemValue.NumberValue -> FilterValue.BoolValue(it.key, value.value)
        is ConstructorPage.SectionSource.ItemBlock.ItemValue.ListValue -> FilterValue.MatchValue(
            operator = it.key,
            values = listOf(value.value)
        )
    }
