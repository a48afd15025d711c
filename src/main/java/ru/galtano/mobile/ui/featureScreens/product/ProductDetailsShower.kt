package ru.galtano.mobile.ui.featureScreens.product

class ProductDetailsShower(
    private val receiver: app.productcard.ProductCardViewModel
) : (ru.galtano.mobile.model.commonRepositories.product.ProductStateful, Int?, String?, Int?) -> Unit {

    override fun invoke(
        p1: ru.galtano.mobile.model.commonRepositories.product.ProductStateful,
        p2: Int?,
        p3: String?,
        p4: Int?,
    ) {
        // The shelf name and the position in the shelf go to analytics; the base view model takes
        // no widget position, so p4 is not passed on.
        receiver.onStatefulProductActionClicked(
            product = p1,
            shelf = p3,
            index = p2,
        )
        }

}
