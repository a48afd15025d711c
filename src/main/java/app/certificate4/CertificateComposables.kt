/*
 * Jetpack Compose screens for a certificate order, all read from one CertificateZenriMexState and
 * wired to actions through PendingOrderCallbacks. The page builder puts a top bar, a content area,
 * a bottom action button and a snackbar host into a Scaffold. The action button is chosen by
 * payment state first, then by the loading flag, then by the order status. Other composables draw
 * the order card with a copy icon, the empty placeholder, a loading state, the order confirmation
 * and the purchased-certificate details. None of them hold their own state apart from remembered
 * interaction and scroll objects, so every change on screen comes from a new state value passed
 * in.
 */
package app.certificate4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.certificate.thanks.CertificateZenriMexState
import app.certificate.thanks.PendingCertificateState.UpdateButtonState
import app.certificate.thanks.PendingOrderCallbacks
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarHostState
import app.ui.sizing.appColors
import app.ui.sizing.appTypography
import app.ui.compose.CertificateCodeCard
import app.ui.compose.LinkRow
import app.ui.extensions.PriceFormatter.formatPrice
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.ui.composables.primitive.LinkButton
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.composables.primitive.SecondaryButton
import suggestion.OrderStatus

/** Картинка, три строки текста и номер заказа с кнопкой копирования. */
@Composable
fun showCertificateCard(state: CertificateZenriMexState) {
    // The full-screen Box lets the Column be pinned to the top centre instead of stretching;
    // showEmptyCertificates uses the same layout.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a null contentDescription, accessibility services treat the image as
            // decorative.
            Image(painter = painterResource(2131231408), contentDescription = null)
            Text(
                text = LocalAppStrings.current.orderTitle,
                modifier = Modifier.padding(horizontal = 20.dp).padding(top = 20.dp),
                style = LocalAppTypography.current.headline,
                color = LocalAppColors.current.primaryText,
                textAlign = TextAlign.Center
            )
            Text(
                text = LocalAppStrings.current.orderSubtitle,
                modifier = Modifier.padding(horizontal = 20.dp).padding(top = 8.dp),
                style = LocalAppTypography.current.body,
                color = LocalAppColors.current.secondaryText,
                textAlign = TextAlign.Center
            )
            Text(
                text = LocalAppStrings.current.orderHint,
                modifier = Modifier.padding(horizontal = 20.dp).padding(top = 16.dp),
                style = LocalAppTypography.current.bodyAccent,
                color = LocalAppColors.current.primaryText,
                textAlign = TextAlign.Center
            )
            // The Row keeps the order number and its copy icon on one line, centred vertically on
            // each other.
            Row(
                modifier = Modifier.padding(horizontal = 20.dp).padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The id is read once, so the visible text and the copy action always use the same
                // value.
                val orderId = state.orderId
                // SelectionContainer also lets the user select the number by hand, besides the
                // icon.
                SelectionContainer {
                    Text(text = orderId)
                }
                // CompositionLocal values can only be read during composition, so the clipboard
                // manager is read here and captured by the click lambda. The lambda is remembered
                // with clipboardManager and orderId as keys, so a new order id makes a new lambda
                // and an old number is never copied.
                val clipboardManager = LocalClipboardManager.current
                // Иконка копирует номер заказа в буфер обмена
                Icon(
                    painter = painterResource(2131231127),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 12.dp),
                            onClick = remember(clipboardManager, orderId) {
                                { clipboardManager.setText(AnnotatedString(orderId)) }
                            }
                        ),
                    tint = LocalAppColors.current.brand
                )
            }
        }
    }
}

/** Кнопка внизу экрана: оплата, обновление статуса или повтор. */
@Composable
fun showCertificateAction(
    state: CertificateZenriMexState,
    pendingOrderCallbacks: PendingOrderCallbacks
) {
    // All button variants share one modifier, so whichever button is shown takes the same place
    // and padding in the bottom bar.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp)
    // Read before branching; only the status-dependent branch uses updateButton.
    val pendingState = state.pendingState
    val updateButton = pendingState.updateButton

    // Payment is checked first, so an unpaid order shows the pay button even while
    // pendingState.isLoading is true. A paid order that is still loading shows no button at all,
    // leaving the bottom bar empty.
    if (!state.isPaymentComplete) {
        // Сертификат не оплачен — показываем кнопку оплаты
        PrimaryButton(
            label = LocalAppStrings.current.payNow,
            onClick = pendingOrderCallbacks.onGoBackToPaymentClick,
            modifier = modifier,
        )
    } else if (!pendingState.isLoading) {
        // A certificate order still in progress can be re-checked, a cancelled one retried; a
        // completed order shows no button.
        when (pendingState.order.status) {
            // COMPLETED is named explicitly so that it does not fall into the else branch and get
            // the update button.
            OrderStatus.COMPLETED -> {
                // Для выполненного заказа кнопки нет
            }
            // Retry calls onRefreshClick and is always enabled, unlike the update button, which
            // waits for its countdown.
            OrderStatus.CANCELED -> {
                PrimaryButton(
                    label = LocalAppStrings.current.retry,
                    onClick = pendingOrderCallbacks.onRefreshClick,
                    modifier = modifier,
                    enabled = true,
                )
            }
            else -> {
                // This when is an expression without an else, so it has to cover every
                // UpdateButtonState subtype; a new subtype will need a branch here.
                val buttonText = when (updateButton) {
                    is UpdateButtonState.Ready -> LocalAppStrings.current.updateNow
                    is UpdateButtonState.Ticking -> {
                        // The non-breaking spaces keep the number with its unit. For example,
                        // secondLeft = 15 renders as "Обновить можно через 15 сек".
                        val seconds = updateButton.secondLeft.toString()
                        "Обновить можно через\u00a0$seconds\u00a0сек"
                    }
                }
                // The button is still shown while the countdown runs, but it only becomes
                // clickable when the state is Ready. For example, Ticking with secondLeft = 3
                // shows a disabled button with the countdown text.
                PrimaryButton(
                    label = buttonText,
                    onClick = pendingOrderCallbacks.onUpdateProcessButtonClick,
                    modifier = modifier,
                    enabled = updateButton is UpdateButtonState.Ready,
                )
            }
        }
    }
}

/** Пустое состояние: картинка, заголовок и пояснение. */
@Composable
fun showEmptyCertificates() {
    // Same top-centred layout as the order card, so switching between the two states does not move
    // the content.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image fills the width minus 60dp on each side, and FillWidth scales its height
            // to keep the aspect ratio.
            Image(
                painter = painterResource(2131231420),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 60.dp),
                contentScale = ContentScale.FillWidth
            )
            // 32dp of top padding, more than the order card uses, separates the title from the
            // larger image.
            Text(
                text = LocalAppStrings.current.emptyTitle,
                modifier = Modifier.padding(horizontal = 20.dp).padding(top = 32.dp),
                style = LocalAppTypography.current.headline,
                color = LocalAppColors.current.primaryText,
                textAlign = TextAlign.Center
            )
            // The subtitle uses the secondary text style and colour, so it reads as an explanation
            // under the headline.
            Text(
                text = LocalAppStrings.current.emptySubtitle,
                modifier = Modifier.padding(horizontal = 20.dp).padding(top = 8.dp),
                style = LocalAppTypography.current.bodySecondary,
                color = LocalAppColors.current.secondaryText,
                textAlign = TextAlign.Center
            )
        }
    }
}

/** Детали: «Вы купили сертификат» / «Вы купили N сертификатов» и действия с ними. */
@Composable
fun showCertificateDetails(
    state: CertificateZenriMexState,
    pendingOrderCallbacks: PendingOrderCallbacks
) {
    // The details actions come from the nested thanksCallbacks, but closing uses onCloseClick on
    // the outer callbacks.
    val detailsCallbacks = pendingOrderCallbacks.thanksCallbacks
    val order = state.pendingState.order
    // A null item list is treated as empty, so the check two lines down covers both cases.
    val items = order.certificateOrderItems ?: emptyList()
    // This flag picks every singular/plural text pair and the link-or-button choice below.
    val isSingleCertificate = items.size == 1
    // Returning early from a composable simply emits nothing, so an order with zero items leaves
    // the area blank.
    val firstItem = items.firstOrNull() ?: return  // без сертификатов ничего не рисуем

    // One item: the title shows that item's amount formatted by formatPrice. Several items: the
    // title shows the count, and AppStrings.plural picks the noun from the three forms passed. The
    // non-breaking spaces keep the words, number and noun from wrapping apart.
    val title = if (isSingleCertificate) {
        val sum = formatPrice(firstItem.amount, 3)
        "Вы купили сертификат на $sum"
    } else {
        val count = items.size
        "Вы\u00a0купили $count\u00a0${
            AppStrings.plural(count, "сертификатов", "сертификат", "сертификата")
        }"
    }

    // The whole details page scrolls as one column, with the coloured header included.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // The Box stacks the 150dp header and the content column, which starts 130dp from the top.
        // The content therefore overlaps the header's lowest 20dp, the same as its 20dp corner
        // radius, so the coloured strip shows around the rounded corners.
        Box(modifier = Modifier.fillMaxSize()) {
            // Цветная шапка под карточкой
            Box(
                modifier = Modifier
                    .height(150.dp)
                    .fillMaxWidth()
                    .background(appColors().brand)
            ) {
                // The header texts are drawn in the onBrand colour because they sit on the brand
                // background.
                Column(modifier = Modifier.fillMaxSize()) {
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(top = 12.dp),
                        style = appTypography().headline,
                        color = appColors().onBrand,
                        textAlign = TextAlign.Center
                    )
                    // The subtitle under the title changes with the single or multiple case.
                    val subtitle = if (isSingleCertificate) {
                        LocalAppStrings.current.singleHint
                    } else {
                        LocalAppStrings.current.multiHint
                    }
                    // Padded 8dp below the title; both lines must fit inside the fixed 150dp
                    // header.
                    Text(
                        text = subtitle,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(top = 8.dp),
                        style = appTypography().title,
                        color = appColors().onBrand,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // Содержимое наезжает на шапку со скруглёнными углами
            Column(
                modifier = Modifier
                    .padding(top = 130.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(appColors().surface)
            ) {
                // Only the first item's code is passed to the card, even when the order holds
                // several certificates.
                CertificateCodeCard(
                    Modifier.padding(horizontal = 20.dp).padding(top = 20.dp),
                    firstItem.code,
                    false,
                    isSingleCertificate,
                    detailsCallbacks.shareCertificate
                )
                // The share section heading is the same in both cases; only the hint below it
                // changes.
                Text(
                    text = LocalAppStrings.current.shareTitle,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(top = 20.dp),
                    style = appTypography().title,
                    color = appColors().primaryText
                )
                val shareHint = if (isSingleCertificate) {
                    LocalAppStrings.current.shareHintSingle
                } else {
                    LocalAppStrings.current.shareHintMultiple
                }
                Text(
                    text = shareHint,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(top = 4.dp),
                    style = appTypography().caption,
                    color = appColors().hintText
                )
                // One certificate gets a link row for its own link that calls
                // onViewCertificateClick. Several get a button that calls onGoToShareLinks.
                if (isSingleCertificate) {
                    LinkRow(
                        Modifier.padding(horizontal = 20.dp).padding(top = 16.dp),
                        firstItem.link,
                        { detailsCallbacks.onViewCertificateClick() }
                    )
                } else {
                    PrimaryButton(
                        label = LocalAppStrings.current.viewAll,
                        onClick = detailsCallbacks.onGoToShareLinks,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(top = 16.dp),
                    )
                }
                // The usage heading, its hint and the footnote below all follow the same
                // single/multiple choice.
                val usageTitle = if (isSingleCertificate) {
                    LocalAppStrings.current.usageTitleSingle
                } else {
                    LocalAppStrings.current.usageTitleMultiple
                }
                Text(
                    text = usageTitle,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(top = 20.dp),
                    style = appTypography().title,
                    color = appColors().primaryText
                )
                // The hint text uses the caption style and hint colour, like the share hint above.
                val usageHint = if (isSingleCertificate) {
                    LocalAppStrings.current.usageHintSingle
                } else {
                    LocalAppStrings.current.usageHintMultiple
                }
                Text(
                    text = usageHint,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(top = 4.dp),
                    style = appTypography().caption,
                    color = appColors().hintText
                )
                // The button shows its loading state for as long as the PDF download runs.
                SecondaryButton(
                    text = LocalAppStrings.current.usageAction,
                    onClick = detailsCallbacks.onShareOrDownloadPdf,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(top = 16.dp),
                    isLoading = state.pendingState.isDownloadPdfLoading,
                )
                // The footnote uses the tertiary text colour, the faintest of the text colours
                // used here.
                val footnote = if (isSingleCertificate) {
                    LocalAppStrings.current.footnoteSingle
                } else {
                    LocalAppStrings.current.footnoteMultiple
                }
                Text(
                    text = footnote,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(top = 20.dp),
                    style = appTypography().caption,
                    color = appColors().tertiaryText
                )
                // The 20dp bottom padding gives the scrolling column space after its last element.
                LinkButton(
                    text = LocalAppStrings.current.footerAction,
                    onClick = pendingOrderCallbacks.onCloseClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(top = 20.dp, bottom = 20.dp),
                )
            }
        }
    }
}

/**
 * Because the action button is the Scaffold bottomBar, it stays fixed while the details content
 * scrolls. paddingValues is passed to the content so it is laid out clear of the top and bottom
 * bars. The page background comes from the theme's surface colour.
 */
@Composable
fun showCertificateScaffold(
    state: CertificateZenriMexState,
    snackbarHostState: SnackbarHostState,
    pendingOrderCallbacks: PendingOrderCallbacks
) {
    // Собирает страницу: верхняя панель, содержимое, кнопка действия внизу и снекбар.
    Scaffold(
        topBar = { CertificateThanksTopBar(state, pendingOrderCallbacks) },
        bottomBar = { showCertificateAction(state, pendingOrderCallbacks) },
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = LocalAppColors.current.surface,
        content = { paddingValues ->
            CertificateThanksContent(state, pendingOrderCallbacks, paddingValues)
        }
    )
}

/**
 * Unlike the card and empty states, this Column is centred on both axes.
 */
@Composable
fun showCertificateEmptyState() {
    // Состояние загрузки: индикатор и пояснение по центру экрана.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The spinner sits above the explanation text, which is padded 20dp below it.
            LoadingSpinner()
            Text(
                text = LocalAppStrings.current.emptyState,
                modifier = Modifier.padding(horizontal = 20.dp).padding(top = 20.dp),
                style = LocalAppTypography.current.body,
                color = LocalAppColors.current.secondaryText,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The title and the amount both come from the state, so the screen redraws when either value
 * changes.
 */
@Composable
fun showOrderConfirmation(state: CertificateZenriMexState) {
    // Экран подтверждения заказа с суммой к оплате.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A decorative image with no content description, drawn above the title.
            Image(painter = painterResource(2131231264), contentDescription = null)
            // The order number is inserted into the title as it is, with no formatting.
            Text(
                text = "Заказ №${state.orderId} оформлен!",
                modifier = Modifier.padding(horizontal = 20.dp).padding(top = 20.dp),
                style = LocalAppTypography.current.headline,
                color = LocalAppColors.current.primaryText,
                textAlign = TextAlign.Center
            )
            // orderLeftToPay goes through the same formatPrice call, with the same second argument
            // 3, as the single-certificate title in showCertificateDetails.
            val sum = formatPrice(state.orderLeftToPay, 3)
            // Non-breaking spaces keep the amount with the word before it, and keep the last two
            // words together, when the centred text wraps.
            Text(
                text = "Оплатите сертификат на\u00a0$sum картой в\u00a0приложении",
                modifier = Modifier.padding(horizontal = 20.dp).padding(top = 8.dp),
                style = LocalAppTypography.current.bodyLarge,
                color = LocalAppColors.current.secondaryText,
                textAlign = TextAlign.Center
            )
        }
    }
}
