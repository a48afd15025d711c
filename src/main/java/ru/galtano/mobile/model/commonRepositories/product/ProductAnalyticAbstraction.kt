/*
 * Exposes the product fields that analytics needs as shared getters. Each getter checks whether
 * the instance is a ProductDomain or a ProductStateful and reads the matching field from it. Any
 * other runtime type throws NoWhenBranchMatchedException. All getters return non-null values,
 * because missing optional data becomes an empty string.
 */
package ru.galtano.mobile.model.commonRepositories.product

@Suppress("KotlinConstantConditions")
sealed interface ProductAnalyticAbstraction {
    /**
     * Reads the state from whichever of the two product types this is.
     */
    val galvenorAnalyticsState: LocalProductState
        get() = when (this) {
            is ProductDomain -> {
                state
            }
            is ProductStateful -> {
                this.state
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }

    /**
     * For ProductDomain the numeric id is converted to text. For ProductStateful bkId is used as
     * is.
     */
    val analyticsProductBitrixId: String
        get() = when (this) {
            is ProductDomain -> {
                id.toString()
            }
            is ProductStateful -> {
                bkId
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }

    val analyticsProductOrsId: String
        get() = when (this) {
            is ProductDomain -> {
                // A null orsBookId yields an empty string, not the text "null".
                orsBookId?.toString().orEmpty()
            }
            is ProductStateful -> {
                chgId
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }

    val analyticsProductName: String
        get() = when (this) {
            is ProductDomain -> {
                title
            }
            is ProductStateful -> {
                title
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }

    val analyticsCategoryName: String
        get() = when (this) {
            is ProductDomain -> {
                // A missing category or category name yields an empty string.
                category?.name ?: ""
            }
            is ProductStateful -> {
                this.categoryName ?: ""
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }

    /**
     * Returns the discount price from either product type unchanged.
     */
    val analyticsDiscountPrice: Int
        get() = when (this) {
            is ProductDomain -> {
                discountPrice
            }
            is ProductStateful -> {
                this.discountPrice
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
}
