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
        // Toggles favorite for p1. The optional shelf and widget positions are passed through as
        // given.
        receiver.toggleFavoriteStateful(
            product = p1,
            shelfPosition = p2,
            positionName = p3,
            widgetPosition = p4,
        )
    }
}
