/*
 * Builds a loyalty card screen in Jetpack Compose. LoyaltyScreen puts LoyaltyContent inside a
 * Scaffold with a close bar and a snackbar host. LoyaltyContent picks one of four layouts from the
 * QR code state in the SeldeNexState it is given. Each layout stacks a title, a QR area, a refresh
 * status, the card number row, a divider and the balance, and the first-loading layout swaps most
 * of these for placeholder boxes. The helper composables hold no state of their own: they read
 * colors, strings and typography from composition locals and report taps only through the
 * callbacks passed in.
 */
package app.ui.qrcodebonuscard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.extensions.PriceFormatter
import app.ui.extensions.loadingPlaceholder
import app.core2.MoscowDate
import app.interaction.SharedUtils
import app.snackbar.AppSnackbarHost
import app.snackbar.AppSnackbarState
import app.ui.sizing.appColors
import app.ui.sizing.appTypography
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import brisatec.SeldeNexState
import brisatec.QrCodeState
import brisatec.RefreshEvent
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.zIndex
import ru.galtano.mobile.ui.composables.primitive.CloseBarWithTitle
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.QrCode

/**
 * Shows the card number in groups of four with a copy icon. For example, "1234567890" is shown as
 * "1234 5678 90", so the last group can be shorter. An empty number gives empty text, but the icon
 * is still shown and can still be tapped.
 */
@Composable
fun CardNumberRow(modifier: Modifier, number: String, onClick: () -> Unit) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Card number split into groups of four characters
        Text(
            number.chunked(4).joinToString(separator = " "),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.label
        )
        // Composition locals can only be read during composition, not inside the non-composable
        // clickable lambda, so the clipboard manager is captured here.
        val clipboardManager = LocalClipboardManager.current
        Icon(
            painter = painterResource(id = R.drawable.loyalty_ic_copy),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 4.dp)
                .clip(RoundedCornerShape(4.dp))
                .clickable {
                    // Copies the raw number, without the spaces added for display.
                    clipboardManager.setText(AnnotatedString(number))
                    // Runs only after setText has returned, so a caller reacting to onClick can
                    // rely on the number already being on the clipboard.
                    onClick()
                },
            tint = LocalAppColors.current.icon,
        )
    }
}

/**
 * Shows the point balance and an optional expiry line below it. Only a balance of exactly zero
 * shows the empty-balance text. Every other value, including a negative one, goes through the
 * formatted branch.
 */
@Composable
fun LoyaltyBalance(modifier: Modifier, bonusPoints: Int, expirationAmount: Int?, expirationDate: MoscowDate?) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (bonusPoints == 0) {
            Text(
                LocalAppStrings.current.emptyBalanceText,
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.emptyBalance
            )
        } else {
            Text(
                buildAnnotatedString {
                    // The formatted number and a trailing space come first, in the balance style's
                    // own font size.
                    append(PriceFormatter.formatPrice(bonusPoints, 1) + " ")
                    // Only the points label is drawn at 18sp. This lets it sit smaller or larger
                    // than the number in the same Text.
                    withStyle(SpanStyle(fontSize = 18.sp)) {
                        append(LocalAppStrings.current.pointsLabel(bonusPoints))
                    }
                },
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.balance
            )
        }
        // Both values must be present. If either is null, the expiry line is left out, while the
        // balance above is unaffected.
        if (expirationAmount != null && expirationDate != null) {
            val strings = LocalAppStrings.current
            // The pattern "d MMMM" gives the day without a leading zero and the full month name,
            // with no year.
            val expiryDateString = SharedUtils.formatDateMoscow(expirationDate, "d MMMM")

            Text(
                text = strings.expirationText(expirationAmount, expiryDateString),
                color = LocalAppColors.current.textHint,
                style = LocalAppTypography.current.expiration,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
}

/**
 * Shows a card-style panel with an image, a tappable prompt row and a bottom image. Only the row,
 * made of the text and the checkmark icon, calls onClick. Taps elsewhere on the panel do nothing.
 */
@Composable
fun LoginPrompt(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Padding comes before clip, so the 20dp inset stays outside the card. Clip comes before
    // background, so the rectangle background is cut to the 4dp rounded corners.
    Column(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(LocalAppColors.current.cardBackground, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Drawn at a fixed 174 by 26 dp, whatever the drawable's own size is.
        Image(
            painter = painterResource(id = R.drawable.loyalty_bonus_card_image),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 24.dp)
                .size(width = 174.dp, height = 26.dp)
        )
        // The clickable is set on the row, not the column, so the tap target covers only the
        // prompt text and its icon.
        Row(
            modifier = Modifier
                .padding(top = 20.dp)
                .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                LocalAppStrings.current.promptText,
                modifier = Modifier,
                color = LocalAppColors.current.textSecondary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.prompt
            )
            Icon(
                painter = painterResource(id = R.drawable.loyalty_ic_checkmarks),
                contentDescription = null,
                modifier = Modifier.padding(start = 4.dp, top = 2.dp),
                tint = LocalAppColors.current.icon,
            )
        }
        // The 24dp bottom padding closes the panel and matches the 24dp top padding of the first
        // image.
        Image(
            painter = painterResource(id = R.drawable.loyalty_pluses),
            contentDescription = null,
            modifier = Modifier.padding(top = 8.dp, bottom = 24.dp)
        )
    }
}

/**
 * Passes an empty title to the close bar. The snackbar host shows whatever the caller posts to
 * snackbarHostState. The Scaffold's inner padding is forwarded to LoyaltyContent, so the content
 * is laid out below the top bar.
 */
@Composable
fun LoyaltyScreen(
    state: SeldeNexState,
    snackbarHostState: AppSnackbarState,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onCopy: () -> Unit,
    onOpen: () -> Unit,
) {
    Scaffold(
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        topBar = {
            CloseBarWithTitle(
                onCloseClick = onBack,
                title = "",
            )
        },
        containerColor = LocalAppColors.current.background,
    ) { padding ->
        LoyaltyContent(
            modifier = Modifier.padding(padding),
            state = state,
            onRefresh = onRefresh,
            onCopy = onCopy,
        )
    }
}

/**
 * Renders the card panel for the current state. FirstLoading shows placeholders. QrCodeCached
 * draws a QR from the card number. QrCodeValue draws a faded QR with a spinner. QrCodeLoaded draws
 * the QR string carried by the state.
 */
@Composable
fun LoyaltyContent(
    modifier: Modifier,
    state: SeldeNexState,
    onRefresh: () -> Unit,
    onCopy: () -> Unit
) {
    // Uses the same padding, clip and background order as LoginPrompt, so both panels get the same
    // inset and rounded corners.
    Column(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(appColors().cardBackground, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Copying the state into a local val lets the branches below read qrCode through a smart
        // cast on the matched subtype.
        val qrCodeState = state.qrCodeState
        val refreshStatus = state.refreshButtonState
        val userInfo = state.userInfo

        when (qrCodeState) {
            is QrCodeState.FirstLoading -> {
                Text(
                    LocalAppStrings.current.cardTitle,
                    modifier = Modifier.padding(top = 32.dp),
                    color = appColors().textPrimary,
                    style = appTypography().title
                )
                // This placeholder has the same 32dp top padding and 181dp size as the QR code in
                // the other branches, so the QR takes exactly its place once loaded.
                Box(
                    Modifier
                        .padding(top = 32.dp)
                        .size(181.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .loadingPlaceholder()
                )
                // Stands in for the refresh status line that the other branches show under the QR.
                Box(
                    Modifier
                        .padding(top = 10.dp)
                        .size(width = 113.dp, height = 14.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .loadingPlaceholder()
                )
                // The card number can already be known while the QR is still loading. In that case
                // the real row, with its copy action, replaces the placeholder.
                if (state.getCardNumber().isEmpty()) {
                    Box(
                        Modifier
                            .padding(top = 32.dp)
                            .size(width = 148.dp, height = 20.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .loadingPlaceholder()
                    )
                } else {
                    CardNumberRow(
                        modifier = Modifier.padding(top = 32.dp),
                        number = state.getCardNumber(),
                        onClick = onCopy
                    )
                }
                HorizontalDivider(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = 24.dp),
                    color = appColors().background
                )
                // Uses the same 26dp vertical padding as LoyaltyBalance in the other branches, so
                // the panel keeps its height when the balance appears.
                Box(
                    Modifier
                        .padding(vertical = 26.dp)
                        .size(width = 171.dp, height = 24.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .loadingPlaceholder()
                )
            }

            is QrCodeState.QrCodeCached -> {
                Text(
                    LocalAppStrings.current.cardTitle,
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .padding(horizontal = 28.dp),
                    color = appColors().textPrimary,
                    style = appTypography().title
                )
                // In this branch the QR encodes the card number itself. If the number is empty, no
                // QR is drawn, and everything below moves up by the 181dp box and its 32dp
                // padding.
                if (state.getCardNumber().isNotEmpty()) {
                    QrCode(
                        text = state.getCardNumber(),
                        modifier = Modifier
                            .padding(top = 32.dp)
                            .size(181.dp)
                            .clip(RoundedCornerShape(4.dp))
                    )
                }
                // Shows either a countdown-style label or a tappable refresh link, depending on
                // refreshStatus. Only the link calls onRefresh.
                StatusMessage(
                    modifier = Modifier.padding(top = 8.dp),
                    event = refreshStatus,
                    onClick = onRefresh
                )
                // Unlike the QR above, this row is drawn even when the card number is empty.
                CardNumberRow(
                    modifier = Modifier.padding(top = 32.dp),
                    number = state.getCardNumber(),
                    onClick = onCopy
                )
                HorizontalDivider(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = 24.dp),
                    color = appColors().background
                )
                // A null loyalty info hides only the expiry line. The balance still comes from
                // state.getBonusPoints().
                LoyaltyBalance(
                    modifier = Modifier
                        .padding(vertical = 26.dp)
                        .clip(RoundedCornerShape(4.dp)),
                    bonusPoints = state.getBonusPoints(),
                    expirationAmount = userInfo.loyaltyInfoDomain?.expirationAmount,
                    expirationDate = userInfo.loyaltyInfoDomain?.closestUpcomingExpiration?.date
                )
            }

            is QrCodeState.QrCodeValue -> {
                Text(
                    LocalAppStrings.current.cardTitle,
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .padding(horizontal = 28.dp),
                    color = appColors().textPrimary,
                    style = appTypography().title
                )
                // QR code with a loading spinner drawn over its center
                Box(
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .size(181.dp)
                ) {
                    // qrCode may be null in this state, and orEmpty turns null into an empty
                    // string before it reaches QrCode. At alpha 0.1 the code is drawn at ten
                    // percent opacity, so the spinner on top stands out.
                    QrCode(
                        qrCodeState.qrCode.orEmpty(),
                        modifier = Modifier.alpha(0.1f)
                    )
                    // Later Box children already draw above earlier ones, and zIndex 1 keeps the
                    // spinner above the QR even if the children are reordered.
                    LoadingSpinner(
                        modifier = Modifier
                            .zIndex(1f)
                            .align(Alignment.Center),
                        size = 28.dp,
                        strokeWidth = 3.dp
                    )
                }
                StatusMessage(
                    modifier = Modifier.padding(top = 8.dp),
                    event = refreshStatus,
                    onClick = onRefresh
                )
                CardNumberRow(
                    modifier = Modifier.padding(top = 32.dp),
                    number = state.getCardNumber(),
                    onClick = onCopy
                )
                HorizontalDivider(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = 24.dp),
                    color = appColors().background
                )
                LoyaltyBalance(
                    modifier = Modifier
                        .padding(vertical = 26.dp)
                        .clip(RoundedCornerShape(4.dp)),
                    bonusPoints = state.getBonusPoints(),
                    expirationAmount = userInfo.loyaltyInfoDomain?.expirationAmount,
                    expirationDate = userInfo.loyaltyInfoDomain?.closestUpcomingExpiration?.date
                )
            }

            is QrCodeState.QrCodeLoaded -> {
                Text(
                    LocalAppStrings.current.cardTitle,
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .padding(horizontal = 28.dp),
                    color = appColors().textPrimary,
                    style = appTypography().title
                )
                // The QR code is passed as is, without the orEmpty used in the QrCodeValue branch
                // and without the emptiness check used in the QrCodeCached branch.
                QrCode(
                    qrCodeState.qrCode,
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .size(181.dp)
                        .clip(RoundedCornerShape(4.dp))
                )
                StatusMessage(
                    modifier = Modifier.padding(top = 8.dp),
                    event = refreshStatus,
                    onClick = onRefresh
                )
                CardNumberRow(
                    modifier = Modifier.padding(top = 32.dp),
                    number = state.getCardNumber(),
                    onClick = onCopy
                )
                HorizontalDivider(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = 24.dp),
                    color = appColors().background
                )
                LoyaltyBalance(
                    modifier = Modifier
                        .padding(vertical = 26.dp)
                        .clip(RoundedCornerShape(4.dp)),
                    bonusPoints = state.getBonusPoints(),
                    expirationAmount = userInfo.loyaltyInfoDomain?.expirationAmount,
                    expirationDate = userInfo.loyaltyInfoDomain?.closestUpcomingExpiration?.date
                )
            }
        }
    }
}

/**
 * Value shows the label with the value in brackets and is not tappable. Only
 * ReadyToRefresh calls onClick.
 */
@Composable
fun StatusMessage(modifier: Modifier, event: RefreshEvent, onClick: () -> Unit) {
    Box(
        modifier = modifier,
    ) {
        when (event) {
            is RefreshEvent.Value -> {
                // Shows the label followed by the value in brackets. For example, a value of 30
                // gives "<label> (30)", drawn in secondary text color with no tap handling.
                Text(
                    "${LocalAppStrings.current.refreshLabel} (${event.value})",
                    color = LocalAppColors.current.textSecondary,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.label
                )
            }

            is RefreshEvent.ReadyToRefresh -> {
                // Padding comes before clip and clickable, so the rounded ripple and the tap
                // target cover the text only, with the 4dp margins outside them. The link color
                // marks it as tappable, unlike the Value text.
                Text(
                    LocalAppStrings.current.refreshLabel,
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .clickable { onClick() },
                    color = LocalAppColors.current.link,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.label
                )
            }
        }
    }
}
