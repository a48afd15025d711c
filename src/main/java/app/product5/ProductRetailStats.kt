package app.product5

/**
 * Where a product is sold in shops (ProductRetailStatDto): in how many shops, for what prices, and
 * whether those shops are in the customer's city, elsewhere or nowhere.
 */
data class ProductRetailStats(
    val id: String,
    val retailShopCount: Int,
    val minRetailPrice: Double,
    val maxRetailPrice: Double,
    val retailLocation: RetailLocation,
) {
    enum class RetailLocation {
        IN_CUSTOMER_CITY,
        ANYWHERE,
        NOWHERE
    }
}
