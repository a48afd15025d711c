package app.ui.lambdas3

import androidx.compose.foundation.lazy.LazyListScope
import app.carousel.ShelfChooseContent
import app.certificate.checkout.CertificateCheckoutState
import compose.internal.f_2

/**
 * Captures every checkout callback so the whole list content is one value, which the scaffold
 * remembers and replaces when any input changes.
 */
class CheckoutLazyColumnBuilder(
    val model: CertificateCheckoutState,
    val onChoose: Function1<Any?, Unit>,
    val onPick: Function1<Any?, Unit>,
    val onChange: Function1<Any?, Unit>,
    val onSelect: Function1<Any?, Unit>,
    val onSubmit: Function0<Unit>,
    val onWish: Function1<Any?, Unit>,
    val onAddress: Function0<Unit>,
    val onBack: Function0<Unit>,
    val onRetry: Function0<Unit>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Each item wraps its content in a composable lambda under a fixed group key.
        val carousel = ShelfChooseContent(model, onChoose, onPick)
        LazyListScope.d(scope, "chooseCarouselKey", null, f_2(-1229903728, carousel, true), 2)
        val valueItem = CheckoutProductItemContent(model, onChange, onSelect, 0)
        LazyListScope.d(scope, "chooseValueKey", null, f_2(-1445123399, valueItem, true), 2)
        val wishesItem = WishesItemContent(model, onSubmit, onWish, 0)
        LazyListScope.d(scope, "writeWishesKey", null, f_2(1772742744, wishesItem, true), 2)
        // CheckoutItemContent kind 0 casts all three to () -> Unit, matching these Function0
        // types. This is the only item added without a string key.
        val footerItem = CheckoutItemContent(onAddress, onBack, onRetry, 0)
        LazyListScope.d(scope, null, null, f_2(695641591, footerItem, true), 3)
    }
}
