package app.navigation2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import app.analytics.AnalyticsTracker
import basket.interactor.BasketInteractor
import app.core2.ArgsBundleProvider
import app.dispatch.CheckoutPresenter
import favorites.FavoriteProductsRepository
import app.preorder2.CheckoutNavigation
import app.product5.ProductInteractor
import app.product5.SharedProductStore
import ui.BaseViewModel
import app.user.UserSessionRepository
import kotlinx.coroutines.launch
import ru.galtano.mobile.ui.featureScreens.preoder.PreorderFragmentArgs

class PreorderViewModel(
    savedState: SavedStateHandle,
    val events: DetailEventReducer,
    val userInteractor: UserSessionRepository,
    val favoriteRepository: FavoriteProductsRepository,
    val basketInteractor: BasketInteractor,
    val productInteractor: ProductInteractor,
    val checkoutPresenter: CheckoutPresenter,
    val appAnalyticsManager: AnalyticsTracker,
    val sharedProductManager: SharedProductStore,
) : BaseViewModel<CheckoutNavigation>(savedState) {

    /**
     * Arguments are parsed lazily from the saved state on first access.
     */
    val args = NavArgsLazy(PreorderFragmentArgs::class, ArgsBundleProvider(this))

    init {
        // Loading starts as soon as the view model is built. It runs in viewModelScope, so it is
        // cancelled when the view model is cleared.
        viewModelScope.launch { updatePreorderProduct() }
    }
}
