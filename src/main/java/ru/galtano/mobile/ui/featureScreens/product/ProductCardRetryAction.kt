/*
 * Retries the product card by asking the view model to load the product again.
 */
package ru.galtano.mobile.ui.featureScreens.product

import app.productcard.ProductCardViewModel

class ProductCardRetryAction(
    private val receiver: ProductCardViewModel
) : () -> Unit {

    override fun invoke() {
        receiver.loadProduct()
                    }
}
