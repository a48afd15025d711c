/*
 * Renders one of four screen bodies from a single composable function object, chosen by the
 * integer branch fixed at construction: a preorder checkout body, an error notification card, an
 * order detail body and a paged list of similar products. Each branch casts receiver to its own
 * state type and extra to its own callbacks type, and every branch except 1 also casts the
 * invocation argument to PaddingValues, so a mismatched object throws ClassCastException on first
 * composition. Transient UI state such as dialog visibility and list scroll position lives in
 * remember inside the branch. Because branch never changes for an instance, those remembered slots
 * keep stable positions across recompositions. Dialogs driven by state flags are emitted after the
 * main Box, so they sit on top of it, and callbacks are handed unchanged to the child composables.
 */
package app.navigation2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.basket.composables.PromocodeField
import app.cart.ui.OrderCancelDialog
import app.cart.ui.OrderListContent
import app.cart.ui.ProductList
import app.errors.GenericError
import app.cyteren.NotificationContent
import almeza.CartItemState
import almeza.CyteRenActions
import app.orders.OrderDetailActions
import app.orders.OrderDetailState
import app.orders.OrderStatusText
import app.otp.ProductSheetContent
import app.otp.rememberKeyboardState
import app.otp.showErrorWithRetry
import app.paging.ui.PagingErrorItem
import app.paging.ui.PagingStateContent
import app.preorder.PreorderDialog
import app.preorder.ProductActionBar
import app.preorder2.PreorderActions
import app.preorder2.PreorderState
import app.product.state.AuthScreenCallbacks
import similarproducts.ProductPlaceholder
import app.product.state.SimilarProductItem
import app.product.state.SimilarProductsHeader
import app.product.state.SimilarProductsState
import suggestion.OrderAction
import app.ui.sizing.AppDimens
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppDimens
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.composables.primitive.AuthDialogForType
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.NoAuthType
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions

/**
 * Screen content of several screens, chosen by [branch]; [receiver] is the screen state
 * and [extra] its callbacks.
 */
class ScreenContentLambda(
    @JvmField val receiver: Any,
    @JvmField val branch: Int,
    @JvmField val extra: Any,
) : @Composable (Any) -> Unit {

    /**
     * The argument is read only as PaddingValues, and only in branches 0, 2 and the default one;
     * branch 1 ignores it.
     */
    @Composable
    override fun invoke(argument: Any) {
        // Any branch value other than 0, 1 or 2, including negative ones, falls through to the
        // similar-products branch.
        when (branch) {
            0 -> {
                val state = receiver as PreorderState
                val actions = extra as PreorderActions
                val innerPadding = argument as PaddingValues
                // Dialog visibility is kept here rather than in PreorderState, so it resets to
                // false whenever this content leaves composition.
                var isPreorderDialogVisible by remember { mutableStateOf(false) }

                // The inner padding is applied to the whole Box, so the bottom-aligned checkout
                // button also stays inside it.
                Box(modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)) {
                    // Conditions are checked in order: while isLoading is true the spinner wins
                    // even if an error is also set.
                    when {
                        state.isLoading -> {
                            LoadingSpinner(modifier = Modifier.align(Alignment.Center))
                        }

                        state.error != null -> {
                            showErrorWithRetry(
                                modifier = Modifier.fillMaxSize(),
                                onRefreshClick = actions.navBackClick,
                                error = state.error
                            )
                        }

                        else -> {
                            // The card and the promo field stack from the top, while the checkout
                            // button below is a later Box child that overlays the bottom edge.
                            Column {
                                // Clip comes before background, so the background is painted
                                // inside the rounded corners; swapping them would leave square
                                // corners.
                                Column(
                                    modifier = Modifier
                                        .padding(start = 20.dp, top = 12.dp, end = 20.dp)
                                        .clip(RoundedCornerShape(LocalAppDimens.current.cornerRadius))
                                        .background(LocalAppColors.current.background),
                                ) {
                                    ProductActionBar(
                                        preorderProductState = state.preorderProductState,
                                        onMainClick = actions.actionBarMainClick,
                                        onSecondaryClick = actions.actionBarSecondaryClick,
                                        onExtraClick = actions.actionBarExtraClick,
                                    )
                                    HorizontalDivider(color = LocalAppColors.current.divider)
                                    // Clickable precedes padding, so the whole padded row, not
                                    // just its content, opens the preorder dialog.
                                    Row(
                                        modifier = Modifier
                                            .clickable(onClick = { isPreorderDialogVisible = true })
                                            .padding(horizontal = 16.dp, vertical = 12.dp),
                                    ) {
                                        Image(
                                            modifier = Modifier
                                                .size(12.dp)
                                                .offset(y = 2.dp),
                                            painter = painterResource(id = R.drawable.ic_icon),
                                            contentDescription = null
                                        )
                                        // weight(1f) gives the text all remaining width, which
                                        // pushes the trailing image to the row's end.
                                        Text(
                                            modifier = Modifier
                                                .padding(horizontal = 8.dp)
                                                .weight(1f),
                                            text = LocalAppStrings.current.preorderInfo,
                                            style = LocalAppTypography.current.body,
                                            color = LocalAppColors.current.text,
                                        )
                                        Image(
                                            modifier = Modifier,
                                            painter = painterResource(id = R.drawable.ic_icon2),
                                            contentDescription = null
                                        )
                                    }
                                }
                                Spacer(modifier = Modifier.height(12.dp))
                                PromocodeField(
                                    modifier = Modifier
                                        .padding(horizontal = 20.dp)
                                        .clip(RoundedCornerShape(LocalAppDimens.current.cornerRadius))
                                        .background(
                                            color = LocalAppColors.current.background,
                                        )
                                        .padding(16.dp),
                                    promocodeState = state.promocodeState,
                                    onPromocodeChange = actions.promocodeValueChange,
                                    onPromocodeApplyClick = actions.promocodeButtonClick,
                                )
                            }
                            // The checkout button is drawn only when the keyboard state is
                            // ProductSheetContent.Closed; every other value renders nothing, so
                            // the button disappears in those states.
                            when (rememberKeyboardState().value) {
                                ProductSheetContent.Closed -> {
                                    // Height is set before the inner padding, so the 84 dp
                                    // includes 12 dp of top and 20 dp of bottom padding, leaving
                                    // 52 dp for the button itself.
                                    PrimaryButtonWithOptions(
                                        modifier = Modifier
                                            .background(
                                                color = LocalAppColors.current.surface,
                                            )
                                            .height(84.dp)
                                            .align(Alignment.BottomCenter)
                                            .fillMaxWidth()
                                            .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
                                        text = LocalAppStrings.current.goToCheckout,
                                        onButtonClick = actions.goToCheckoutClick
                                    )
                                }

                                else -> {
                                }
                            }
                        }
                    }
                }

                // Emitted outside the Box, so the dialog can show whichever of the loading, error
                // or content states is active.
                if (isPreorderDialogVisible) {
                    PreorderDialog(onDismiss = { isPreorderDialogVisible = false })
                }

                // Unlike the preorder dialog, this sheet is driven by a state flag and closed
                // through the dismiss callback, so the state owner decides when it hides.
                if (state.isNoBookmarkAuthBottomSheetVisible) {
                    AuthDialogForType(
                        noAuthType = NoAuthType.FAV,
                        onAuthDismissRequest = actions.bookmarkNoAuthBottomSheetDismiss,
                        onAuthBtnClick = actions.goToAuthClick
                    )
                }
            }

            // Only receiver and extra are cast here; no padding is read from the argument.
            1 -> {
                val state = receiver as CartItemState
                val actions = extra as CyteRenActions
                // Padding comes before clip, so the horizontal and vertical margins lie outside
                // the rounded card and are not clipped.
                NotificationContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 12.dp)
                        .clip(RoundedCornerShape(AppDimens.Default.cornerRadius))
                        .background(
                            color = LocalAppColors.current.background,
                            shape = RoundedCornerShape(LocalAppDimens.current.cornerRadius)
                        ),
                    errorState = state,
                    refreshClick = actions.onErrorRefreshClick
                )
            }

            2 -> {
                val state = receiver as OrderDetailState
                val actions = extra as OrderDetailActions
                val innerPadding = argument as PaddingValues

                // This Box is not padded; innerPadding goes to the list composables instead, while
                // the status text aligns to the unpadded bottom.
                Box(modifier = Modifier.fillMaxSize()) {
                    val order = state.order
                    // For example, an order whose actions include PAY and whose isPaid is false
                    // yields true; the same order once paid yields false.
                    val showPayButton =
                        order.actions.contains(OrderAction.PAY) && !order.isPaid

                    // The list state is created before the when, so it survives switching between
                    // loading, error and content and can be read by the derived visibility below.
                    val lazyListState = rememberLazyListState()
                    val isRefreshing = state.isLoading

                    when {
                        isRefreshing -> {
                            LoadingSpinner(
                                modifier = Modifier.align(Alignment.Center)
                            )
                        }

                        state.error != null -> {
                            showErrorWithRetry(
                                onRefreshClick = actions.onRefreshClick,
                                error = state.error,
                            )
                        }

                        else -> {
                            // Both layouts receive identical arguments; only the order's
                            // hasProductList flag decides which one is used.
                            if (state.order.hasProductList) {
                                ProductList(
                                    orderState = state,
                                    showPayButton = showPayButton,
                                    lazyListState = lazyListState,
                                    innerPadding = innerPadding,
                                    orderCallbacks = actions
                                )
                            } else {
                                OrderListContent(
                                    orderState = state,
                                    showPayButton = showPayButton,
                                    lazyListState = lazyListState,
                                    innerPadding = innerPadding,
                                    orderCallbacks = actions
                                )
                            }
                        }
                    }

                    // derivedStateOf makes readers recompose only when the boolean flips, not on
                    // every scroll frame.
                    val shouldShowCancelledOrderButton by remember {
                        derivedStateOf {
                            !lazyListState.isScrollInProgress
                        }
                    }

                    // The text shows only while the list is not scrolling and the order can be
                    // paid; offsets of it (the full height) slide it in from below and out to
                    // below.
                    AnimatedVisibility(
                        visible = shouldShowCancelledOrderButton && showPayButton,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        enter = slideInVertically(initialOffsetY = { it }),
                        exit = slideOutVertically(targetOffsetY = { it })
                    ) {
                        // Method references pass the callbacks' functions directly, so no new
                        // lambda wraps them.
                        OrderStatusText(
                            order = order,
                            onCancelledOrderClick = actions::onCancelOrderClick,
                        )
                    }
                }

                // The cancel dialog sits outside the Box and depends only on the state flag, not
                // on loading or error.
                if (state.isCancelOrderBottomSheetVisible) {
                    OrderCancelDialog(
                        onCancelAccessed = actions::onCancelDialogAccessClick,
                        onDismiss = actions::onCancelOrderDismiss
                    )
                }
            }

            else -> {
                // Default branch: a paged list of similar products with its own auth prompt.
                val state = receiver as SimilarProductsState
                val actions = extra as AuthScreenCallbacks
                val innerPadding = argument as PaddingValues

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    // As in the other branches, loading is checked before the error, so a spinner
                    // hides any pending initError.
                    when {
                        state.isLoading -> {
                            LoadingSpinner(
                                modifier = Modifier.align(Alignment.Center)
                            )
                        }

                        // The branch is chosen by initError, and that same error is passed on,
                        // with GenericError.Unknown used when it is null.
                        state.initError != null -> {
                            showErrorWithRetry(
                                onRefreshClick = actions.onRefreshClick,
                                error = state.initError ?: GenericError.Unknown,
                            )
                        }

                        else -> {
                            // Inner padding is applied only to the paged content; the spinner and
                            // the error view use the full, unpadded Box.
                            PagingStateContent(
                                modifier = Modifier
                                    .padding(innerPadding)
                                    .fillMaxSize(),
                                pagingState = state.productsPaging,
                                placeholderContent = { ProductPlaceholder() },
                                headerContent = { SimilarProductsHeader(state = state, actions = actions) },
                                errorContent = { PagingErrorItem(onRetryClick = actions.onRefreshClick) },
                                itemContent = { product ->
                                    SimilarProductItem(product = product, state = state, actions = actions)
                                },
                            )
                        }
                    }
                }

                // Reading the property once into a local lets the null check smart-cast it, so the
                // non-null value can be passed below.
                val noAuthType = state.noAuthType
                if (noAuthType != null) {
                    // The dialog type comes from state here, unlike branch 0, which always uses
                    // NoAuthType.FAV.
                    AuthDialogForType(
                        noAuthType = noAuthType,
                        onAuthDismissRequest = actions.onAuthDismissRequest,
                        onAuthBtnClick = actions.onAuthBtnClick,
                    )
                }
            }
        }
    }
}
