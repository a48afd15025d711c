package app.reservation

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgsLazy
import app.actions.ScreenDependencies
import app.analytics.AnalyticsTracker
import ui.BaseViewModel
import app.core2.ArgsBundleProvider
import validation.OrderValidator
import app.product5.SharedProductStore
import reservation.ReservationEffect
import reservation.ReservationEvent.ProductLoaded
import app.user.UserSessionRepository

internal class ProductDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val store: ReservationViewModel,
    private val resourceProvider: OrderValidator,
    private val analyticsManager: ScreenDependencies,
    userInteractor: UserSessionRepository,
    private val appAnalyticsManager: AnalyticsTracker,
    sharedProductManager: SharedProductStore,
) : BaseViewModel<ReservationEffect>(savedStateHandle) {

    val argsDelegate = NavArgsLazy(ReservationFragmentArgs::class, ArgsBundleProvider(this))
    /**
     * argsDelegate must stay declared above this line. Property initializers run in order, and
     * args reads argsDelegate, so moving it below would leave it uninitialized here.
     */
    val productDetail = sharedProductManager.getProduct(args.data.idToRequestProduct)

    init {
        val userStorage = userInteractor.userPreferencesProvider
        // With no stored product, the screen only asks to finish: no event is handled and no
        // analytics are sent.
        if (productDetail != null) {
            // Without user info, the name, phone and email fields are empty strings, not null.
            store.onEvent(
                ProductLoaded(
                    productId = productDetail.bkId,
                    imageUrl = productDetail.mainPicUrl,
                    title = productDetail.title,
                    authors = productDetail.authorsShortNames,
                    // The shop's stock bounds the quantity.
                    maxQuantity = args.data.quantity,
                    price = productDetail.discountPrice,
                    weight = productDetail.weight,
                    name = userStorage.getUserInfo()?.let { "${it.firstName} ${it.lastName}" }.orEmpty(),
                    phone = userStorage.getUserInfo()?.normalizedPhone().orEmpty(),
                    email = userStorage.getUserInfo()?.email.orEmpty()
                )
            )
            AnalyticsTracker.trackProductDetail(
                appAnalyticsManager,
                productDetail,
                productDetail.discountPrice,
                1
            )
        } else {
            postSingleEvents(ReservationEffect.Back)
        }
    }

    /**
     * A getter rather than a stored value, so it only touches argsDelegate when read. The
     * arguments are resolved once, on first read.
     */
    val args get() = argsDelegate.value

}
