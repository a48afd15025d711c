/*
 * Carries paging, filter and sort preset values for one product list request.
 */
package ru.galtano.mobile.model.commonRepositories.product

data class ProductsRequestDomain(
    val page: Int,
    val perPage: Int,
    val filter: String?,
    val filterPreset: String? = null,
    val sortPreset: String?
)
