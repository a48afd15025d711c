/*
 * Records a removed product together with the quantity that was deleted.
 */
package app.basket2

import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

data class BasketDeletedProduct(
    val product: ProductDomain,
    val deletedQuantity: Int,
) {
    /**
     * These three properties copy their values from product once, at construction.
     */
    val mainPicture = product.mainPicture
    val authorsShortNames = product.productAuthorsShortNames
    val title = product.title
}
