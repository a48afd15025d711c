/*
 * Renders the basket screen in Compose from the view model's cart state stream and turns the view
 * model's navigation effects into screen changes. Content subscribes to the state, starting from
 * Loading, and BasketStateContent picks a layout for each state. Every layout gets one
 * BasketActions bundle whose callbacks all point back into the view model, except loyalty info,
 * which the fragment handles itself. The view model is told about back presses, start and resume,
 * and CartNavigation effects arrive in handleEvent. Each time the Content state is entered,
 * trackViewCart sends a view_cart event to both analytics loggers.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.basket2.BasketActions
import app.basket2.BasketShelvesActions
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import basket.BasketToCheckoutAction
import ru.galtano.mobile.ui.featureScreens.basket.BasketViewModel
import app.basket4.CartNavigation
import app.basket4.CartState
import dagger.hilt.android.AndroidEntryPoint
import app.di.PreorderAction
import app.di.ProductListNavAction
import app.di.ReservationsAction
import errorscreen.ErrorPlaceholder
import app.ui.extensions.addBackPressCallback
import app.ui.extensions.clickableWithInteraction
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.asSharedFlow
import mainactivity.MainActivityFlows
import productcard.productCardDirections
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.base.AppSnackbarHost
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.composables.primitive.ImageCaptionBlock
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.featureScreens.basket.composables.BasketBottomBar
import ru.galtano.mobile.ui.featureScreens.basket.composables.BasketContentTopBar
import ru.galtano.mobile.ui.featureScreens.basket.composables.BasketList
import ru.galtano.mobile.ui.featureScreens.basket.composables.BasketTopBar
import ru.galtano.mobile.ui.featureScreens.basket.composables.DeletedProductSheet
import ru.galtano.mobile.ui.featureScreens.basket.composables.EmptyBasketContent
import ru.galtano.mobile.ui.featureScreens.checkout.model.CheckoutArgs
import app.titlebar.rememberCollapsingToolbarScrollBehavior
import app.analytics.AnalyticsTracker
import app.analytics.FirebaseAnalyticsProduct
import app.basket2.PromocodeState
import androidx.core.os.bundleOf
import app.snackbar.SnackbarType
import systembars.SystemBarsController
import tabs.BasketDestination
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * Hilt-injected fragment typed by its navigation effect, CartNavigation, and its view model. The
 * bottom navigation bar stays visible here, and the system bars use the default preset.
 */
@AndroidEntryPoint
class BasketFragment :
    Hilt_BasketFragment<CartNavigation, BasketViewModel>() {

    /**
     * Supplies scroll-to-top events from the hosting activity. Hilt sets it when the fragment
     * attaches, so it is ready before Content first composes.
     */
    @Inject
    lateinit var mainActivityFlows: MainActivityFlows

    override val showBottomBar = true
    override val systemBarsController: SystemBarsController = SystemBarsController.Preset.DEFAULT
    /**
     * Scoped to this fragment, so the view model and its state survive configuration changes but
     * not the fragment's removal.
     */
    override val viewModel: BasketViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses are routed to the view model instead of being handled in the fragment.
        addBackPressCallback { viewModel.dispatchBackKey() }
    }

    // The view model loads the basket on every start and refreshes it on every resume.
    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    @Composable
    override fun Content() {
        // Until the stream emits its first value, the screen shows CartState.Loading, and every
        // later emission recomposes with the new state. Observable.wrap adapts the view model's
        // state source so the Compose RxJava adapter can subscribe to it, and the subscription
        // ends when Content leaves composition.
        val state = Observable.wrap(viewModel.state).subscribeAsState(CartState.Loading).value
        BasketStateContent(
            state = state,
            actions = BasketActions(
                onRefreshClick = viewModel::getBasket,
                onContentEmptyBtnClick = viewModel::onContentEmptyBtnClick,
                onCheckOutBtnClick = viewModel::onCheckoutBtnClick,
                onClearAllClick = viewModel::onClearBasketBtnClick,
                onClearAllAccept = viewModel::onAcceptBasketClear,
                onClearAllDismiss = viewModel::onDismissBasketClear,
                onProductClick = viewModel::onProductClick,
                onMinusClick = viewModel::onProductMinusClick,
                onPlusClick = viewModel::onProductPlusClick,
                onClearUnAvailableBtnClick = viewModel::onClearUnavailableBtnClick,
                onDeleteBtnClick = viewModel::onDeleteProductClick,
                onBookmarkBtnClick = viewModel::onBookmarkBtnClick,
                onPromocodeBtnClick = viewModel::onPromoCodeBtnClick,
                onPromocodeValueChange = viewModel::onPromoValueChange,
                onBook24NotificationClose = viewModel::onBook24NotificationClose,
                onQuantityChangesDismiss = viewModel::onQuantityChangesDismiss,
                onGoToAuthClick = viewModel::onGoToAuth,
                onNoAuthorizeDismissRequest = viewModel::onNoAuthBtmSheetDismiss,
                onShelveVisible = viewModel::reportShelfVisible,
                shelvesActions = BasketShelvesActions(
                    onProductClickListener = viewModel::onProductShelveClick,
                    onProductActionClickListener = viewModel::onProductActionShelveClick,
                    onProductBookmarksClickListener = viewModel::onProductBookmarkShelveClick,
                    onShowFullShelfClick = viewModel::navigateToProductList,
                    onMinusClick = viewModel::onShelfProductMinus,
                    onPlusClick = viewModel::onShelfProductPlus
                ),
                onSaleHintClick = viewModel::onShowSaleHint,
                onSaleHintDismiss = viewModel::onDismissSaleHint,
                onSelectionCheckboxClick = viewModel::onBasketPositionCheckboxClick,
                onSelectAllCheckboxClick = viewModel::onSelectAllCheckboxClick,
                onDeleteSelectedClick = viewModel::onDeleteSelectedClick,
                onLoyaltyInfoClick = { showLoyaltyInfo() },
            )
        )
    }

    /**
     * Draws the whole empty-basket screen, a scaffold with a snackbar host around
     * EmptyBasketContent. Its header button and its error placeholder both call
     * onContentEmptyBtnClick, so either one triggers the same view model action.
     */
    @Composable
    fun BottomBar(
        modifier: Modifier = Modifier,
        onContentEmptyBtnClick: () -> Unit,
        state: CartState.ContentEmpty,
        shelvesActions: BasketShelvesActions
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            snackbarHost = { AppSnackbarHost(this@BasketFragment) },
            containerColor = LocalAppColors.current.background,
            content = { innerPadding ->
                EmptyBasketContent(
                    modifier = Modifier.padding(innerPadding),
                    state = state,
                    shelvesActions = shelvesActions,
                    header = {
                        SummarySection(
                            modifier = Modifier,
                            onCheckOutBtnClick = onContentEmptyBtnClick
                        )
                    },
                    placeholder = {
                        ErrorContent(
                            modifier = Modifier.fillMaxSize(),
                            onRefreshClick = onContentEmptyBtnClick
                        )
                    }
                )
            }
        )
    }

    @Composable
    private fun BasketStateContent(
        state: CartState,
        actions: BasketActions
    ) {
        // Chooses one full-screen layout per state. A refresh inside Content keeps the content
        // layout and only overlays a spinner, while Loading replaces everything with
        // LoadingIndicator.
        when (state) {
            is CartState.Loading -> LoadingIndicator()
            is CartState.FullScreenError -> ErrorPlaceholder(
                onRetryClick = actions.onRefreshClick,
                error = state.parsedError
            )

            is CartState.ContentEmpty -> BottomBar(
                state = state,
                onContentEmptyBtnClick = actions.onContentEmptyBtnClick,
                shelvesActions = actions.shelvesActions,
            )

            is CartState.Content -> CartContent(state, actions)
        }
    }

    @Composable
    private fun CartContent(
        content: CartState.Content,
        actions: BasketActions,
    ) {
        // One list state is shared by the list, the bottom bar and the scroll-to-top effect, so
        // all three see and move the same scroll position.
        val listState = rememberLazyListState()
        // Scrolls the basket list back to the top when the main activity asks for it
        LaunchedEffect(Unit) {
            // This collector lives only while CartContent is composed, so events emitted while
            // another state is shown are not collected by this effect.
            mainActivityFlows.scrollToTopEvents.asSharedFlow().collect {
                listState.animateScrollToItem(0)
            }
        }
        // Its nested-scroll connection, attached to the scaffold below, lets list scrolling
        // collapse and expand the top bar.
        val behavior = rememberCollapsingToolbarScrollBehavior()
        LaunchedEffect(Unit) {
            // Keyed on Unit, so view_cart is sent once per entry into the Content state, with the
            // content of that first composition. Later content updates while the screen stays in
            // Content do not send it again, but coming back from Loading or an empty basket does.
            viewModel.analytics.dispatchAction { trackViewCart(viewModel.analytics, content) }
        }

        Scaffold(
            modifier = Modifier.nestedScroll(behavior.nestedScrollConnection),
            containerColor = LocalAppColors.current.background,
            topBar = { BasketContentTopBar(scrollBehavior = behavior, actions = actions) },
            bottomBar = { BasketBottomBar(cart = content, actions = actions, listState = listState) },
            snackbarHost = { AppSnackbarHost(this@BasketFragment) },
            content = { innerPadding ->
                BasketList(
                    cart = content,
                    actions = actions,
                    listState = listState,
                    contentPadding = innerPadding
                )
            }
        )
        // A refresh keeps the current list on screen and adds a full-size spinner after the
        // scaffold, instead of switching to the Loading layout.
        if (content.isRefreshing) {
            // Blocks touches on the content while the basket is being updated
            LoadingSpinner(
                modifier = Modifier
                    .fillMaxSize()
                    .clickableWithInteraction { }
            )
        }
    }

    @Composable
    private fun SummarySection(
        modifier: Modifier,
        onCheckOutBtnClick: () -> Unit,
    ) {
        // Centered header of the empty basket: a title, a subtitle and a button, separated by 8 dp
        // and 24 dp spacers.
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = LocalAppStrings.current.basketEmptyTitle,
                modifier = Modifier.padding(horizontal = 20.dp),
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.title
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = LocalAppStrings.current.basketEmptySubtitle,
                modifier = Modifier.padding(horizontal = 20.dp),
                color = LocalAppColors.current.textSecondary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body
            )
            Spacer(Modifier.height(24.dp))
            // The button runs whatever the caller passes; BottomBar passes onContentEmptyBtnClick.
            PrimaryButton(modifier = Modifier, label = LocalAppStrings.current.basketEmptyButton, onClick = onCheckOutBtnClick)
        }
    }

    @Composable
    private fun ErrorContent(
        modifier: Modifier,
        onRefreshClick: () -> Unit,
    ) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            // Reuses the empty-basket strings with an image. The -40 dp offset lifts the block
            // above the vertical center of the box.
            ImageCaptionBlock(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .offset(y = (-40).dp),
                imageRes = R.drawable.empty_basket_image,
                title = LocalAppStrings.current.basketEmptyTitle,
                caption = LocalAppStrings.current.basketEmptySubtitle,
                subtitle = LocalAppStrings.current.basketEmptyButton,
                onClick = onRefreshClick
            )
        }
    }

    @Composable
    private fun LoadingIndicator() {
        // Keeps the basket top bar visible while the spinner fills the space below it.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { BasketTopBar() },
            containerColor = LocalAppColors.current.background,
            content = { innerPadding ->
                LoadingSpinner(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                )
            }
        )
    }

    /**
     * Maps each navigation effect to a destination, a tab, a snackbar or a link. Checkout always
     * opens with CheckoutArgs(null), and the catalog goes through navigateToTab instead of
     * navigateTo.
     */
    override fun handleEvent(effect: CartNavigation) {
        when (effect) {
            is CartNavigation.GoToCheckOut -> navigateTo(BasketToCheckoutAction(CheckoutArgs(null)))
            is CartNavigation.GoToCatalog -> navigateToTab(BasketDestination.catalog)
            is CartNavigation.GoToAuth -> navigateTo(ActionOnlyNavDirections(R.id.action_basketFragment_to_authFragment))
            is CartNavigation.ShowDeletedProduct -> {
                // The snackbar content is the DeletedProductSheet composable, which receives both
                // the effect and the view model.
                showSnackbar(content = {
                    DeletedProductSheet(event = effect, viewModel = viewModel)
                })
            }

            is CartNavigation.ShowErrorSnackbar -> {
                // Error messages are shown with the error snackbar type.
                showSnackbar(effect.message, type = SnackbarType.ERROR)
            }

            is CartNavigation.GoToProductCard -> navigateTo(productCardDirections(effect.productId))
            is CartNavigation.NavToProductScreen -> navigateTo(ProductListNavAction(effect.args))
            is CartNavigation.NavigateToPreorder -> navigateTo(PreorderAction(effect.args))
            is CartNavigation.NavigateReservations -> navigateTo(ReservationsAction(effect.args))
            is CartNavigation.NavByLink -> openLink(effect.link)
        }
    }
}

/**
 * view_cart to Firebase and AppMetrica (CartAnalyticsThunk kind 1; this fragment was its only builder, moved here).
 * Positions start at 1 and follow the order of availableProducts; a promocode is taken only from a PromocodeSuccess.
 */
private fun trackViewCart(tracker: AnalyticsTracker, content: CartState.Content) {
    // The Firebase logger also supplies the current screen name, which is written into every item
    // bundle.
    val firebaseLogger = tracker.firebaseLogger
    // Null unless the backend result is a PromocodeSuccess; any other result, or none, passes null
    // to every item bundle.
    val promocode = (content.promocodeState.backendResult as? PromocodeState.PromocodeResult.PromocodeSuccess)?.acceptedPromocode
    // For available products A and B, A gets position 1 and B position 2. Every item is tagged
    // RUB, and the fifth argument is true for all.
    val itemBundles = content.availableProducts.mapIndexed { index, product ->
        FirebaseAnalyticsProduct(product.item.product, product.item.quantity, "RUB", index + 1, true)
            .toBundle(firebaseLogger.navigationLogger.currentScreenName(), promocode)
    }
    // The item bundles are turned into an array so the Bundle stores them as an array of Bundles
    // under "items".
    val bundle = bundleOf("currency" to "RUB", "items" to itemBundles.toTypedArray())
    // value is the discounted basket total converted to Double, separate from the per-line amounts
    // sent to AppMetrica.
    bundle.putDouble("value", content.totalSums.priceWithDiscount.toDouble())
    firebaseLogger.logEvent(bundle, "view_cart")
    // Keyed by Bitrix id, so two products with the same id leave only the last one's parameters.
    // The price is the line total.
    val params = content.availableProducts.associateBy({ it.item.product.analyticsProductBitrixId }) { cartProduct ->
        val product = cartProduct.item.product
        // Each product maps to its analytics name, id and category, and the price is sent as text
        // through toString of the discounted amount.
        mapOf(
            "item_name" to product.analyticsProductName,
            "item_id" to product.analyticsProductBitrixId,
            "item_category" to product.analyticsCategoryName,
            "price" to cartProduct.item.discountedAmount.toString()
        )
    }
    // The same event name goes to AppMetrica, with the map keyed by Bitrix id as its parameters.
    tracker.appMetricaLogger.reportCustomEvent("view_cart", params)
}
