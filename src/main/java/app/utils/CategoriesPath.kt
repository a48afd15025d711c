package app.utils

/** The category as the one-level path AppMetrica's ECommerceProduct.categoriesPath takes; null stays null. */
fun Any?.toCategoriesPath(): List<String>? = this?.let { listOf(it.toString()) }
