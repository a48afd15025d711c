/*
 * Builds the preorder screen entirely from a PreorderState and sends every user action to
 * PreorderActions; apart from scroll position it keeps no state of its own. PreorderScreen hosts
 * the top bar and snackbar in a Scaffold and passes the inner padding to PreorderBody.
 * PreorderBody chooses loading, then error, then content, in that order. The content is a
 * scrollable product area above a pinned checkout footer, and the favourites sign-in sheet is
 * drawn over it whenever the state asks for it.
 */
package app.navigation2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.basket.composables.PromocodeField
import app.basket.composables.__layoutFooter
import app.otp.showErrorWithRetry
import app.preorder.QuantityControls
import app.preorder2.PreorderActions
import app.preorder2.PreorderState
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarHostState
import app.ui.extensions.PriceFormatter
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.ui.composables.primitive.AuthDialogForType
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.NavBarWithTitle
import ru.galtano.mobile.ui.composables.primitive.NoAuthType

/*
 * The preorder screen's scaffold, top bar and body, as ScreenContent.showScreenContent lays them out: the top bar with
 * back, the snackbar host, and the body on the screen background.
 */

@Composable
fun PreorderScreen(state: PreorderState, snackbarHostState: SnackbarHostState, actions: PreorderActions) {
    Scaffold(
        topBar = { PreorderTopBar(actions) },
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = LocalAppColors.current.screenBackground,
    ) { innerPadding ->
        PreorderBody(state, actions, innerPadding)
    }
}

/** The preorder title with the back button. */
@Composable
fun PreorderTopBar(actions: PreorderActions) {
    NavBarWithTitle(title = LocalAppStrings.current.preorderTitle, onNavBackClick = actions.onNavBackClick)
}

/**
 * The preorder product with its quantity and bookmark, the promo code field, the bonus prices and the checkout
 * footer; a spinner while loading, the error with retry when the product could not be loaded.
 */
@Composable
fun PreorderBody(state: PreorderState, actions: PreorderActions, innerPadding: PaddingValues) {
    Box(Modifier.fillMaxSize().padding(innerPadding)) {
        // The error is copied into a local so the error branch below can use it as non-null.
        val error = state.error
        // Loading takes precedence over error: a state that has both shows only the spinner.
        when {
            state.isLoading -> LoadingSpinner(Modifier.align(Alignment.Center))
            error != null -> showErrorWithRetry(onRefreshClick = actions.onRefreshClick, parsedError = error)
            else -> Column(Modifier.fillMaxSize()) {
                val product = state.preorderProductState
                // weight(1f) gives the scrolling part all the height the footer leaves, which
                // keeps the footer pinned at the bottom.
                Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                    // The minus and plus actions receive the whole product state, while the
                    // bookmark action receives only its item.
                    QuantityControls(
                        Modifier.padding(20.dp),
                        product,
                        { actions.onMinusClick(product) },
                        { actions.onPlusClick(product) },
                        { actions.onBookmarkBtnClick(product.item) },
                    )
                    PromocodeField(
                        modifier = Modifier.padding(20.dp),
                        state = state.promocodeState,
                        onPromocodeBtnClick = actions.onPromocodeButtonClick,
                        onValueChange = actions.onPromocodeValueChange,
                    )
                    // Signed-in users see the price payable with bonuses and the bonuses this preorder earns.
                    if (!state.isNotAuthorized) {
                        PreorderBonusRow(LocalAppStrings.current.limitedPaymentNoteText, PriceFormatter.formatPrice(state.priceWithBonuses, 3))
                        // The earned bonuses read as a plus sign, the number and the bonuses
                        // suffix; for example, 150 earned shows as "+150" followed by the suffix.
                        PreorderBonusRow(LocalAppStrings.current.pointsHint, "+${state.earnedBonuses} ${LocalAppStrings.current.bonusesSuffix}")
                    }
                }
                // The footer total is the discounted unit price times the quantity, for example 3
                // at 250 gives 750. No promo code or bonus is subtracted here.
                __layoutFooter(
                    count = product.quantity,
                    total = product.discountPrice * product.quantity,
                    iconResId = 0,
                    paddingTop = false,
                    addDivider = true,
                    // The footer hands these two on to the button as its enabled and loading flags.
                    isLoading = true,
                    paddingBottom = false,
                    showTotal = true,
                    onCheckOutBtnClick = actions.onGoToCheckoutClick,
                )
            }
        }
    }
    // This sits outside the Box and its when, so the sheet appears over any of the three states,
    // including loading and error.
    if (state.isNoBookmarkAuthBottomSheetVisible) {
        AuthDialogForType(
            type = NoAuthType.FAV,
            onAuthBtnClick = actions.onGoToAuthClick,
            onDismissRequest = actions.onBookmarkNoAuthBottomSheetDismiss,
        )
    }
}

/**
 * One label and value line: the label takes the free width and wraps, while the value keeps its
 * natural width on the right, with a 12 dp spacer between them.
 */
@Composable
private fun PreorderBonusRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = label, modifier = Modifier.weight(1f), color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.body2)
        Spacer(Modifier.padding(start = 12.dp))
        Text(text = value, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.bodyAccent)
    }
}
