/*
 * Draws the certificate checkout screen: a Scaffold with a collapsing top bar, a bottom card, a
 * snackbar host and a scrolling content list. The card swaps between two layouts depending on
 * whether the list's first item is on screen. While it is, the card shows a pay button and a
 * quantity counter. Otherwise it shows the selected cover's thumbnail with a button that scrolls
 * the list back to the top. State and callbacks are passed straight through from the caller. The
 * screen itself owns only the list state, the scroll behaviour and a coroutine scope.
 */
package app.ui.lambdas3

import app.certificate.checkout.CertificateCheckoutState
import app.certificate2.CertificateCoverUi
import app.certificate2.CertificateValue
import app.certificate2.CertificateWishesUi
import app.certificate4.certificateImageUrl
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarHostState
import app.titlebar.rememberCollapsingToolbarScrollBehavior
import app.ui.components.AppIcon
import app.ui.extensions.PriceFormatter
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography as LocalTypography
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions
import product.ui.UrlImage

/**
 * When hasCertificate is true, the pay button takes 60% of the row and the quantity counter takes
 * the rest. Otherwise the row shows the selected cover's thumbnail, a label and a button that
 * calls onSelectCover.
 */
@Composable
fun CertificateCheckoutCard(
    modifier: Modifier,
    state: CertificateCheckoutState,
    hasCertificate: Boolean,
    onIncrease: () -> Unit,
    onDecrease: () -> Unit,
    onSelectCover: () -> Unit,
    onApply: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (hasCertificate) {
            val isLoggedIn = state.isLoggedIn
            val count = state.count
            // While logged out, the label reads the unauthorized text; otherwise it shows the
            // formatted price of the selected value. The button is enabled only while the wishes
            // text is within its limit, and it shows loading while isLoading is set.
            PrimaryButtonWithOptions(
                modifier = Modifier.fillMaxWidth(0.6f),
                label = when {
                    !isLoggedIn -> LocalAppStrings.current.unauthorizedPayButton
                    else ->
                        LocalAppStrings.current.formatPrice(
                            PriceFormatter.formatPrice(state.certificateValue.getSelectedValue().value, 3)
                        )
                },
                onClick = onApply,
                enabled = state.wishes.isTextWithinLimit,
                loading = state.isLoading
            )

            // The counter row is 52dp high with a rounded background. Because it comes after the
            // button and uses fillMaxWidth, it takes whatever width the Row has left.
            Row(
                modifier = Modifier
                    .height(52.dp)
                    .fillMaxWidth()
                    .padding(start = 8.dp)
                    .clip(LocalAppShapes.current.small)
                    .background(LocalAppColors.current.counterBackground)
            ) {
                // Minus is disabled at 1. With count 1 the icon turns textDisabled and the click
                // lambda skips the call, so onDecrease never fires. The icon itself stays
                // clickable.
                val decreaseEnabled = count > 1
                val decreaseColor = if (decreaseEnabled) {
                    LocalAppColors.current.textPrimary
                } else {
                    LocalAppColors.current.textDisabled
                }
                // Because clickable comes before padding, the whole 36×52dp box is the touch
                // target, while the icon is drawn 4dp inside it.
                AppIcon(
                    null,
                    Modifier
                        .size(36.dp, 52.dp)
                        .clickable { if (decreaseEnabled) onDecrease() }
                        .padding(4.dp)
                        .align(Alignment.CenterVertically),
                    decreaseColor,
                    2131231188
                )
                Spacer(Modifier.width(4.dp))
                // The count text sits centred in the weighted space between the two icons.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                        .width(27.dp)
                ) {
                    Text(
                        text = count.toString(),
                        modifier = Modifier.align(Alignment.Center),
                        color = LocalAppColors.current.textPrimary,
                        style = LocalTypography.current.HintSubheader
                    )
                }
                Spacer(Modifier.width(4.dp))

                // The counter is limited to the range 1..15
                val increaseEnabled = count < 15
                // Plus mirrors minus: at count 15 the icon greys out and onIncrease is not called.
                // These two guards are what keep the count within range.
                val increaseColor = if (increaseEnabled) {
                    LocalAppColors.current.textPrimary
                } else {
                    LocalAppColors.current.textDisabled
                }
                AppIcon(
                    null,
                    Modifier
                        .size(36.dp, 52.dp)
                        .clickable { if (increaseEnabled) onIncrease() }
                        .padding(4.dp)
                        .align(Alignment.CenterVertically),
                    increaseColor,
                    2131231207
                )
            }
        } else {
            // The thumbnail URL is built from the selected cover's coverId and cropped into an
            // 80×52dp rounded box.
            val selectedCover = state.getSelectedCover()
            UrlImage(
                modifier = Modifier
                    .size(80.dp, 52.dp)
                    .clip(LocalAppShapes.current.small),
                url = certificateImageUrl(selectedCover.coverId),
                contentScale = ContentScale.Crop
            )
            Text(
                text = LocalAppStrings.current.coverLabel,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .weight(1f),
                color = LocalAppColors.current.textPrimary,
                style = LocalTypography.current.HintSmLeadingBase
            )
            // Background and clickable sit outside the 12dp padding, so the whole tinted square
            // reacts to taps. The icon is turned 180 degrees and tinted with textPrimary.
            Image(
                painter = painterResource(2131231081),
                contentDescription = null,
                modifier = Modifier
                    .rotate(180f)
                    .background(LocalAppColors.current.selectorBackground, LocalAppShapes.current.small)
                    .clickable { onSelectCover() }
                    .padding(12.dp)
                    .clip(LocalAppShapes.current.small),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(LocalAppColors.current.textPrimary)
            )
        }
    }
}

/**
 * Passes the callbacks unchanged to the top bar, the bottom card and the content. The screen keeps
 * only the scroll behaviour, list state and scope that the card and content share.
 */
@Composable
fun CertificateCheckoutScreen(
    state: CertificateCheckoutState,
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    onDismiss: () -> Unit,
    onChoose: (CertificateCoverUi) -> Unit,
    onChange: (CertificateCoverUi) -> Unit,
    onSelectPayment: (CertificateValue.Value) -> Unit,
    onSelectDelivery: (CertificateValue) -> Unit,
    onSubmit: () -> Unit,
    onAddress: (CertificateWishesUi) -> Unit,
    onRetry: () -> Unit,
    onAction: () -> Unit,
    onToolbar: () -> Unit,
    onClose: () -> Unit,
    onOpen: () -> Unit,
    onMore: () -> Unit
) {
    val scrollBehavior = rememberCollapsingToolbarScrollBehavior()
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll.
    // While item 0 is the first visible item, the card gets hasCertificate true.
    val isCoverVisible = remember { derivedStateOf { listState.firstVisibleItemIndex == 0 } }

    // nestedScroll lets the collapsing toolbar react to the content's scrolling. Tapping the
    // card's cover button animates the list back to item 0, which flips isCoverVisible to true and
    // swaps the card to the counter layout. The card's counter and pay callbacks are onRetry,
    // onAction and onToolbar, exactly as passed in.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            CertificateCheckoutTopBar(
                scrollBehavior = scrollBehavior,
                onBack = onBack,
                onDismiss = onDismiss
            )
        },
        bottomBar = {
            CertificateCheckoutCard(
                modifier = Modifier,
                state = state,
                hasCertificate = isCoverVisible.value,
                onIncrease = onRetry,
                onDecrease = onAction,
                onSelectCover = { scope.launch { listState.animateScrollToItem(0) } },
                onApply = onToolbar
            )
        },
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = LocalAppColors.current.screenBackground
    ) { paddingValues ->
        CertificateCheckoutContent(
            paddingValues = paddingValues,
            listState = listState,
            state = state,
            onChoose = onChoose,
            onChange = onChange,
            onSelectPayment = onSelectPayment,
            onSelectDelivery = onSelectDelivery,
            onSubmit = onSubmit,
            onAddress = onAddress,
            onClose = onClose,
            onOpen = onOpen,
            onMore = onMore
        )
    }
}
