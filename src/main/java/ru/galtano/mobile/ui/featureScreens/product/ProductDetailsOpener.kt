package ru.galtano.mobile.ui.featureScreens.product

import app.productcard.ProductCardViewModel
import ru.galtano.mobile.model.commonRepositories.product.ProductStateful

class ProductDetailsOpener(
    private val receiver: ProductCardViewModel
) : (ProductStateful, Int?, String?, Int?) -> Unit {

    override fun invoke(
        p1: ProductStateful,
        p2: Int?,
        p3: String?,
        p4: Int?,
    ) {
        // The shelf name and the position in the shelf go to analytics; the base view model takes
        // no widget position, so p4 is not passed on.
        receiver.toggleFavoriteStateful(
            product = p1,
            shelf = p3,
            index = p2,
        )
    }
}
