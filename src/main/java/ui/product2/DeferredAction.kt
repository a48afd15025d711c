package ui.product2

import app.eventpage.EventPageActions
import app.eventpage.ProductViewState
import app.media.LifecycleOwnerHolder
import app.pages.ConstructorPage
import app.productscreen.state.ProductScreenActions
import app.ui.sizing.AppStrings
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.featureScreens.auth.smsInput.AuthSmsInputFragment

/**
 * What first and second hold depends on kind. A mismatched pair throws ClassCastException only
 * when the action runs.
 */
class DeferredAction(val first: Any?, val kind: Int, val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (first as (ProductCatalogStateful) -> Unit).invoke(second as ProductCatalogStateful)
            // Every holder is paused before the callback runs.
            1 -> { val map = first as Map<Any, LifecycleOwnerHolder>; map.values.forEach(LifecycleOwnerHolder::pause); (second as () -> Unit).invoke() }
            2 -> run { (first as () -> Unit).invoke(); (second as AuthSmsInputFragment).appAnalyticsManager.trackElementView(AppStrings.smsInputElement) }
            // A null block or a block without a request does nothing.
            4 -> (first as ConstructorPage.Element.Block?)?.request?.let { request -> (second as ProductScreenActions).onConstructorLinkClick(request.content, request.path, request.method) }
            else -> (first as EventPageActions).onShareClick((second as ProductViewState.Content).event)
        }
    }
}
