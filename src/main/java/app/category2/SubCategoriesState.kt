/*
 * Either a list of subcategories with two flags for optional product buttons, or an empty marker
 * that carries nothing.
 */
package app.category2

import category.Category

sealed class SubCategoriesState {
    data class Content(
        val subCategories: List<Category>,
        val isToProductsBtnNeeded: Boolean,
        val isToDiscountedProductsBtnNeeded: Boolean
    ): SubCategoriesState()
    data object Empty: SubCategoriesState()
}
