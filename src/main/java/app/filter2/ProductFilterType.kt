package app.filter2

/**
 * The filter preset of a product list, sent as "filterPreset": DISABLED sends none, HIGHLIGHT is a
 * highlighted selection (HighlightedProductsFunction), PLATFORM_DISCOUNTED the platform's
 * discounted products.
 */
enum class ProductFilterType(val value: String?) {
    DISABLED(null),
    HIGHLIGHT("highlight"),
    PLATFORM_DISCOUNTED("discounted"),
}
