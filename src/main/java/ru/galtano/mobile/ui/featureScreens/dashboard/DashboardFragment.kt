/*
 * Renders the dashboard screen in Compose from the view model's state, and turns the view model's
 * one-shot events into navigation, snackbars and a notification-permission flow. Content collects
 * the state. It hands every user gesture back to a view model method through nested callback
 * holders, and adds a barcode bottom sheet on top when the state asks for it. handleEffect
 * receives each DashboardEvent and maps it to one destination or action. onResume refreshes orders
 * and user info for non-anonymous users. When the notification flag is on, it also starts or stops
 * the unread-count observer, whose job is kept on the view model and so is shared across resumes.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import ui.AnimationType
import app.loyalty.ui.BarcodeBottomSheet
import app.pullrefresh.DashboardContent
import app.dashboard.ArticleCallbacks
import app.dashboard.DashboardCallbacks
import app.dashboard.EventsActions
import app.dashboard.PromoShelfCallbacks
import app.dashboard.VisibilityCallbacks
import app.di.CardPaymentAction
import app.di.ConstructorNavAction
import app.di.OrderDetailAction
import app.di.OrderStatusBottomSheetAction
import app.di.PageSelectionDetailNavAction
import app.di.PreorderAction
import app.di.PromoListNavAction
import app.di.ReservationsAction
import app.di.ReservedOrderDetailAction
import app.di.ReservedOrderStatusBottomSheetAction
import app.di.SbpPaymentAction
import feature.flags.GameFlag
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.shelf2.PlatformProductsShelfActions
import ru.galtano.mobile.ui.composables.primitive.NotificationBadgeState
import ru.galtano.mobile.R
import app.di.EventDetailNavAction
import app.di.ProductCardNavAction
import ru.galtano.mobile.ui.featureScreens.event.page.feature.model.EventPageArgs
import app.snackbar.SnackbarType
import bottomnav.BasketDestination
import app.ui.extensions.openAppSettings

/**
 * The type arguments tie handleEffect to DashboardEvent and the viewModel property to
 * DashboardViewModel.
 */
class DashboardFragment : Hilt_DashboardFragment<DashboardEvent, DashboardViewModel>() {

    /**
     * viewModels() scopes this to the fragment, so the same instance is kept across onResume calls
     * and configuration changes, together with its unreadCountJob and state.
     */
    override val viewModel: DashboardViewModel by viewModels()
    override val isTopLevel: Boolean = true

    /**
     * This is lateinit and set by injection, so Content can read it; reading it before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var gameFeatureFlag: GameFlag

    /**
     * This is registered as a property initializer because registerForActivityResult must be
     * called before the fragment is created. Only the API 33+ branch of
     * ChangePushSubscriptionState launches it, and the user's choice in the system dialog goes
     * straight to the view model as the subscription result.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        viewModel.sendNotificationSubscriptionResult(isGranted)
    }

    /**
     * Every method reference and lambda below is passed positionally, so the argument order must
     * match each callback class's parameter order, or gestures reach the wrong handler.
     */
    @Composable
    override fun Content() {
        // collectAsState subscribes to the state flow and recomposes this function each time a new
        // state is emitted.
        val state by viewModel.viewActions.state.collectAsState()

        // The first two slots are both bound to onRefresh. The product-click lambda appears twice,
        // inside PlatformProductsShelfActions and in PromoShelfCallbacks, so both shelf kinds open
        // products through the same onProductClick.
        DashboardContent(
            state,
            snackbarHost,
            DashboardCallbacks(
                viewModel::onRefresh,
                viewModel::onRefresh,
                { item, position -> viewModel.handleBannerClick(item, position) },
                { item, position -> viewModel.handleBannerVisible(item, position) },
                viewModel::onGoToAuth,
                viewModel::onNavigationButtonClick,
                { viewModel.onSearchClick() },
                viewModel::onOpenBarcodeBtnClick,
                { viewModel.onLoginClick() },
                viewModel::onNoAuthorizeBtmSheetDismiss,
                { viewModel.onRegisterClick() },
                viewModel::handlePayForOrder,
                { order -> viewModel.handleOrderClick(order) },
                viewModel::handleOrderStatusClick,
                viewModel::navigateToReservedOrderDetail,
                viewModel::handleReservedOrderStatusClick,
                // The slots are, in order, the loyalty card's bonus info, the game banner's click and its
                // view report (run once when the banner shows, so it must not navigate).
                { viewModel.navigateToSeldeNex() },
                { rootNavigateTo(ActionOnlyNavDirections(R.id.action_buy_navigator_to_game_60secondse)) },
                {},
                viewModel::reportDashboardContentIsShown,
                viewModel::navigateToQrCodeSeldeNex,
                PromoShelfCallbacks(
                    viewModel::handleShowAllPromos,
                    viewModel::handlePromoClick,
                    PlatformProductsShelfActions(
                        viewModel::onProductActionBtnClick,
                        viewModel::onProductFavoriteBtnClick,
                        { product, position, shelfName, shelfPosition ->
                            viewModel.onProductClick(product, position, shelfName, shelfPosition)
                        }
                    ),
                    { product, position, shelfName, shelfPosition ->
                        viewModel.onProductClick(product, position, shelfName, shelfPosition)
                    },
                    viewModel::onProductActionBtnClick,
                    viewModel::onProductFavoriteBtnClick,
                    viewModel::reportShelfVisible,
                    viewModel::onAppRateClick,
                    viewModel::navigateToProductList,
                    viewModel::navigateToPageSelectionDetail,
                    viewModel::navigateToPageSelectionList,
                    viewModel::onNotificationToggleCheck,
                    { item, position -> viewModel.handleCollectionClick(item, position) },
                    ArticleCallbacks(
                        viewModel::handleArticleClick,
                        viewModel::handleArticleAllClick,
                        viewModel::handleArticleVisible
                    ),
                    EventsActions(
                        viewModel::handleEventClick,
                        viewModel::handleEventsAllClick,
                        viewModel::handleEventVisible
                    )
                ),
                viewModel::onNotificationBellClick,
                VisibilityCallbacks(
                    viewModel::updateArticles,
                    viewModel::updateProductShelf,
                    viewModel::updatePromos,
                    viewModel::updatePageSelections,
                    viewModel::updateBanners,
                    viewModel::updateEvents
                )
            ),
            gameFeatureFlag
        )

        // Falls back to the bonus card number when the loyalty info has none
        val barcodeContent = state.userInfoState.getDataOrNull()?.loyaltyInfoDomain?.discountCardName ?: state.seldeNexState?.getCardNumber()

        // The sheet needs both the flag and some content. For example, with a null
        // loyaltyInfoDomain and a card number present, it shows that number. With the flag set but
        // neither value available, nothing is drawn.
        if (state.isSeldeNexBarcodeBtmSheetShown && barcodeContent != null) {
            // Dismissal is reported to onDismissBarcode, and the sheet stays in composition until
            // the state no longer sets the flag.
            BarcodeBottomSheet(barcodeContent, viewModel::onDismissBarcode)
        }
    }

    /**
     * This is called for each effect the view model emits. Each branch performs one navigation or
     * message, and the two empty events do nothing.
     */
    override fun handleEffect(viewEffect: DashboardEvent) {
        when (viewEffect) {
            is DashboardEvent.EmptyAction, is DashboardEvent.EmptyEvent -> Unit
            is DashboardEvent.NavigateToBasket -> {
                // This switches to the basket tab, while the other destinations go through
                // rootNavigateTo.
                navigateToTab(BasketDestination.basket)
            }
            is DashboardEvent.NavigateToPreorder -> {
                // PreorderAction, CardPaymentAction and SbpPaymentAction each wrap the args
                // carried by the event without changing them.
                rootNavigateTo(
                    PreorderAction(viewEffect.preorderArgs)
                )
            }
            is DashboardEvent.NavigateToCardPayment -> {
                rootNavigateTo(
                    CardPaymentAction(viewEffect.cardPaymentArgs)
                )
            }
            is DashboardEvent.NavigateToSbpPayment -> {
                rootNavigateTo(
                    SbpPaymentAction(viewEffect.sbpPaymentArgs)
                )
            }
            is DashboardEvent.ShowMessage -> navigateToSnackbar(viewEffect.message, SnackbarType.ERROR)
            is DashboardEvent.ShowToast -> navigateToSnackbar(viewEffect.text, SnackbarType.INFO)
            is DashboardEvent.OpenLink -> openLink(webLink = viewEffect.path)
            is DashboardEvent.NavigateToAuth -> {
                // Auth is the only destination here that passes an animation, a vertical slide.
                rootNavigateTo(
                    ActionOnlyNavDirections(R.id.action_global_auth),
                    animation = AnimationType.SLIDE_VERTICAL
                )
            }
            is DashboardEvent.NavigateToOrder -> {
                // NavigateToOrder opens the order status bottom sheet with the order UI model,
                // while NavigateToOrderDetail opens the detail screen by id only.
                rootNavigateTo(
                    OrderStatusBottomSheetAction(viewEffect.orderUi)
                )
            }
            is DashboardEvent.NavigateToReservationDetail -> rootNavigateTo(
                ReservedOrderDetailAction(viewEffect.reservationDetailArgs)
            )
            is DashboardEvent.NavigateToReservationStatus -> rootNavigateTo(
                ReservedOrderStatusBottomSheetAction(
                    viewEffect.reservationStatusArgs
                )
            )
            is DashboardEvent.NavigateToReservationMap -> rootNavigateTo(
                ReservationsAction(viewEffect.args)
            )
            is DashboardEvent.NavigateToOrderDetail -> rootNavigateTo(
                OrderDetailAction(viewEffect.orderId)
            )
            is DashboardEvent.NavigateToPlatformPromoList -> rootNavigateTo(ActionOnlyNavDirections(R.id.action_global_promos))
            is DashboardEvent.NavigateToPromoList -> {
                rootNavigateTo(PromoListNavAction(viewEffect.promoListArgs))
            }
            is DashboardEvent.NavigateToConstructor -> rootNavigateTo(ConstructorNavAction(viewEffect.constructorArgs))
            is DashboardEvent.NavigateToQRCodeSeldeNex -> rootNavigateTo(ActionOnlyNavDirections(R.id.action_global_qr_code))
            is DashboardEvent.NavigateToPageSelectionList -> rootNavigateTo(ActionOnlyNavDirections(R.id.action_global_page_selections))
            is DashboardEvent.NavigateToPageSelectionDetail -> rootNavigateTo(PageSelectionDetailNavAction(viewEffect.pageSelectionDetailArgs))
            is DashboardEvent.NavigateToSearch -> rootNavigateTo(ActionOnlyNavDirections(R.id.action_global_search))
            is DashboardEvent.NavigateToCyteRen -> rootNavigateTo(ActionOnlyNavDirections(R.id.action_global_notifications))
            is DashboardEvent.NavigateToOrders -> rootNavigateTo(ActionOnlyNavDirections(R.id.action_global_to_orders))
            is DashboardEvent.NavigateToReservations -> rootNavigateTo(ActionOnlyNavDirections(R.id.action_profile_to_reservations))
            is DashboardEvent.NavigateToEvent -> rootNavigateTo(EventDetailNavAction(EventPageArgs(viewEffect.eventCode)))
            is DashboardEvent.NavigateToProduct -> rootNavigateTo(ProductCardNavAction(viewEffect.productId, viewEffect.indexShelf, viewEffect.productShelf))
            is DashboardEvent.ChangePushSubscriptionState -> {
                // Every branch ends in a call to sendNotificationSubscriptionResult, either right
                // away or later through permissionLauncher's callback.
                val isAllowed = viewEffect.isEnabled
                if (isAllowed) {
                    // This reads the current POST_NOTIFICATIONS grant. requireContext throws if
                    // the fragment is not attached.
                    val hasNotificationPermission = ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                    val permissionGranted = hasNotificationPermission == PackageManager.PERMISSION_GRANTED
                    // If the permission is already granted, success is reported with no dialog or
                    // settings screen.
                    if (permissionGranted) {
                        viewModel.sendNotificationSubscriptionResult(true)
                    } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        // When a rationale is due, app settings are opened and true is reported at
                        // once, without waiting for what the user does there.
                        openAppSettings()
                        viewModel.sendNotificationSubscriptionResult(true)
                    } else {
                        // The runtime request is only made from API 33 (TIRAMISU), where
                        // POST_NOTIFICATIONS is a runtime permission. Older versions open app
                        // settings and report true, as in the rationale branch.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        } else {
                            openAppSettings()
                            viewModel.sendNotificationSubscriptionResult(true)
                        }
                    }
                } else {
                    // Turning notifications off skips all permission checks and reports false
                    // directly.
                    viewModel.sendNotificationSubscriptionResult(false)
                }
            }
            is DashboardEvent.NavigateToArticlesList -> rootNavigateTo(ActionOnlyNavDirections(R.id.action_global_articles))
            is DashboardEvent.NavigateToEventsList -> rootNavigateTo(ActionOnlyNavDirections(R.id.action_global_events))
        }
    }

    /**
     * This runs each time the screen returns to the foreground, so the work below can repeat work
     * started by an earlier resume.
     */
    override fun onResume() {
        super.onResume()
        val viewActions = viewModel.viewActions
        val user = viewModel.userInteractor
        // Orders reload in viewModelScope, so the coroutine is tied to the view model's lifetime
        // rather than to this pause or resume cycle.
        if (!user.isAnonymous()) {
            viewModel.viewModelScope.launch { viewModel.updateOrders() }
        }
        if (!user.isAnonymous()) {
            // The argument is true only while the current state holds no loyaltyInfoDomain; once
            // that is loaded, later resumes pass false. The response is handled by handleUserInfo.
            viewModel.launchRequest(
                user.getUserInfo(viewModel.viewActions.state.value.userInfoState.getDataOrNull()?.loyaltyInfoDomain == null)
            ) { viewModel.handleUserInfo(it) }
        }
        // The flag value is cast with as, so a non-Boolean value throws ClassCastException. When
        // the flag is false, the method returns here and the unread badge is left untouched.
        val isCyteRenEnabled = viewModel.cyteRenFeatureFlag.get() as Boolean
        if (!isCyteRenEnabled) return

        if (!user.isAuthorized()) {
            // Cancelling the job and setting it to null lets a later authorized resume start a
            // fresh observer through the null check below.
            viewModel.unreadCountJob?.cancel()
            viewModel.unreadCountJob = null
            // Unauthorized users get the Disabled badge state, pushed through viewActions as an
            // action.
            viewActions.handle(DashboardAction.UpdateUnreadNotificationCount(NotificationBadgeState.Disabled))
        } else {
            // The null check keeps a single observeUnread coroutine per view model, however many
            // times onResume runs while authorized.
            if (viewModel.unreadCountJob == null) {
                viewModel.unreadCountJob = viewModel.viewModelScope.launch { viewModel.observeUnread() }
            }
            // The unread count is requested on every authorized resume. The empty handler means
            // the response is not used in this method.
            viewModel.launchRequest(viewModel.subscriptionUseCase.getUnreadNotificationCount()) { }
        }
    }
}
