package ru.galtano.mobile.model.commonRepositories.product

/**
 * A leading "-" reverses a field's order, as CHEAP and COSTLY show.
 */
enum class ProductsSortType(val requestString: String) {
    POPULAR("-popular"),
    CHEAP("price_discount"),
    COSTLY("-price_discount"),
    NEW("-novelty"),
    DISCOUNT("-discount_percent");
    companion object {
        val DEFAULT = POPULAR
    }
}
