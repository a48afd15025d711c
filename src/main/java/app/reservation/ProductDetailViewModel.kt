package app.reservation

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgsLazy
import app.actions.ScreenDependencies
import app.analytics.AnalyticsTracker
import ui.BaseViewModel
import app.core2.ArgsBundleProvider
import app.order.OrderValidator
import app.product5.SharedProductStore
import reservation.ReservationEffect
import reservation.ReservationEvent.ProductLoaded
import app.user.UserSessionRepository

internal class ProductDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val eventHandler: ReservationEventHandler,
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
    val productDetail = sharedProductManager.getProduct(args.data.productId)

    init {
        val userStorage = userInteractor.authRemoteSource
        // With no stored product, the screen only asks to finish: no event is handled and no
        // analytics are sent.
        if (productDetail != null) {
            // Without user info, the name, phone and email fields are empty strings, not null.
            eventHandler.handleEvent(
                ProductLoaded(
                    productId = productDetail.bkId,
                    imageUrl = productDetail.mainPicUrl,
                    productTitle = productDetail.title,
                    productAuthors = productDetail.authorsShortNames,
                    productWeight = productDetail.weight,
                    certificateCode = args.data.pinCode,
                    certificateNominal = args.data.certSum,
                    firstName = userStorage.getUserInfo()?.let { "${it.firstName} ${it.lastName}" }.orEmpty(),
                    phone = userStorage.getUserInfo()?.normalizedPhone().orEmpty(),
                    email = userStorage.getUserInfo()?.email.orEmpty()
                )
            )
            appAnalyticsManager.trackProductDetail(
                productDetail,
                1,
                args.data.pinCode,
                args.data.totalOrderSum
            )
        } else {
            postSingleEvents(ReservationEffect.Finish)
        }
    }

    /**
     * A getter rather than a stored value, so it only touches argsDelegate when read. The
     * arguments are resolved once, on first read.
     */
    val args get() = argsDelegate.value

}
