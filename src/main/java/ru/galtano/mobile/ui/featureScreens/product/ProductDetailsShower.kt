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
        // All three position arguments may be null and are forwarded unchanged.
        receiver.onStatefulProductActionClicked(
            product = p1,
            shelfPosition = p2,
            positionName = p3,
            widgetPosition = p4,
        )
        }

}
