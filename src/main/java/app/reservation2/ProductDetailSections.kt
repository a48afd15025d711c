/*
 * Lays out a reservation card for one product at one pickup point, together with the bottom action
 * area and the receiver block. renderProductCard builds a scrolling column with several parts: a
 * status row with schedule and point actions, an optional metro line, a selectable address, stock
 * text, the cart item and, for reservable points, the receiver block from renderOrderInfo. Two
 * bottom sheets share one remembered coroutine scope. Taps launch show(), and each sheet is
 * composed only while its state reports visible. renderOrderInfo and renderAvailability both
 * branch on AuthState, and every user action is forwarded to a ReservationActions callback rather
 * than handled here.
 */
package app.reservation2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.actions.LinkButton
import app.points.PickupPoint
import app.ui.address.statusText
import app.ui.sizing.AppShapes
import app.ui.sizing.AppSizes
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalTypography
import app.ui.theme.appColors
import app.ui.theme.appTypography
import kotlinx.coroutines.launch
import reservation.edit.AuthState
import reservation.edit.ReceiverEditState
import reservation.edit.ReservationActions
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import ru.galtano.mobile.ui.composables.primitive.AppBottomSheet
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.composables.primitive.SecondaryButton
import android.graphics.Color as AndroidColor

/**
 * The label takes all remaining width through weight(1f), which pushes the hint-and-icon link to
 * the row's end. With onClick null only the label is drawn, so callers get a read-only header by
 * passing nothing. enabled matters only when onClick is set.
 */
@Composable
fun renderActionButton(
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = LocalAppStrings.current.cartActionLabel,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary(),
            style = LocalTypography.current.actionStyle
        )
        if (onClick != null) {
            Spacer(modifier = Modifier.width(12.dp))
            // The padding comes before clip and clickable, so the 1dp margin lies outside the
            // tappable area. The clip comes before clickable so the press ripple stays inside the
            // small shape.
            Row(
                modifier = Modifier
                    .padding(vertical = 1.dp)
                    .clip(AppShapes.small)
                    .clickable(enabled = enabled) { onClick() },
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = LocalAppStrings.current.actionHint,
                    color = LocalAppColors.current.link(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalTypography.current.actionHintStyle
                )
                Icon(
                    painter = painterResource(2131231078),
                    contentDescription = null,
                    tint = LocalAppColors.current.link()
                )
            }
        }
    }
}

/**
 * index is handed back to onCloseCall and onMinusClick, while productIndex goes only to
 * BookCartItem. isDisabled is inverted into enabled, which gates the schedule icon, the point
 * action, the cart item and the receiver header, but not sheet dismissal or the receiver edit bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderProductCard(
    index: Int,
    productIndex: Int,
    modifier: Modifier,
    actions: ReservationActions,
    receiverEditionState: ReceiverEditState,
    receiver: AuthState,
    product: ProductDetailStateful,
    point: PickupPoint,
    isSelected: Boolean,
    isChecked: Boolean,
    isDisabled: Boolean,
    showTextAction: Boolean
) {
    val count = point.availableCount
    // show() and hide() on a sheet state are suspend calls, so they need a coroutine scope tied to
    // this composition; one scope serves both sheets.
    val scope = rememberCoroutineScope()
    // skipPartiallyExpanded = true makes each sheet open straight to full height instead of
    // stopping half way.
    val infoSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scheduleSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val enabled = !isDisabled
    Column(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState())
    ) {
        Row(
            modifier = Modifier.padding(vertical = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val statusLabel = statusText(point.status)
            Text(
                text = statusLabel,
                color = appColors().textPrimary(),
                textAlign = TextAlign.Center,
                style = appTypography().statusStyle
            )

            Spacer(modifier = Modifier.width(4.dp))
            Icon(
                painter = painterResource(2131231161),
                contentDescription = null,
                modifier = Modifier
                    .padding(3.dp)
                    .clip(CircleShape)
                    .clickable(enabled = enabled) { scope.launch { scheduleSheetState.show() } },
                tint = appColors().iconTint()
            )
            // The weighted spacer absorbs the free width so the action lands at the right edge,
            // and the fixed 12dp spacer after it keeps a gap when the status text is long.
            Spacer(modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.width(12.dp))
            // showTextAction chooses between a text link that calls onPointActionClick and a round
            // icon that calls onRemovePointClick. Both respect enabled.
            if (showTextAction) {
                LinkButton(
                    text = LocalAppStrings.current.pointActionText,
                    enabled = enabled,
                    onClick = { actions.onPointActionClick() }
                )
            } else {
                // The circular background is drawn before the clip, and the clip then bounds the
                // ripple of the clickable that follows.
                Icon(
                    painter = painterResource(2131231132),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(1.dp)
                        .background(appColors().iconBackground(), CircleShape)
                        .clip(CircleShape)
                        .clickable(enabled = enabled) { actions.onRemovePointClick() },
                    tint = appColors().textSecondary()
                )
            }
        }

        // When metroInfo is null the whole metro row is skipped.
        point.metroInfo?.let { metroInfo ->
            // Falls back to the icon tint when the line colour is absent
            val lineColor = metroInfo.lineColor?.let { Color(AndroidColor.parseColor(it)) }
                ?: appColors().iconTint()
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .size(6.dp)
                        .background(lineColor, CircleShape)
                        .padding(top = 1.dp)
                )
                Text(
                    text = metroInfo.stationName,
                    modifier = Modifier.padding(start = 8.dp),
                    color = appColors().textPrimary(),
                    style = appTypography().availabilityTitleStyle
                )
            }
        }

        // Wrapping the address in SelectionContainer lets the user long-press and copy its text.
        SelectionContainer {
            PointAddress(point)
        }

        val isBook = product.isBook()
        // For example, a count of 0 gives stockNone in the error colour. A count of 3 for a book
        // gives "3 ", then the word returned by formatItems, then the suffix, in the accent
        // colour. isBook only decides which word helper is called.
        val availabilityText = when {
            // The threshold is below 1, so a count of 0 shows the out-of-stock text and only
            // 1 or more shows the number. The colour choice below uses the same threshold and must
            // change with it.
            count < 1 -> LocalAppStrings.current.stockNone
            isBook -> "$count ${LocalAppStrings.current.formatItems(count, "книг", "книга", "книги")} в наличии"
            else -> "$count ${LocalAppStrings.current.formatGoods(count)} в наличии"
        }
        Text(
            text = availabilityText,
            modifier = Modifier.padding(top = 8.dp),
            color = if (count < 1) LocalAppColors.current.error() else LocalAppColors.current.accent(),
            style = appTypography().availabilityTitleStyle
        )
        Spacer(modifier = Modifier.height(AppSizes.current.spacingSmall))
        val title = product.getTitle()
        val author = product.getAuthorsShortNames()
        val weight = product.weight
        val mainPicUrl = product.mainPicUrl
        // Tapping the item calls onCloseCall(index), removing calls onMinusClick with the index
        // and this point, and details opens the info sheet. The badge and the receiver block below
        // both depend on point.isReservable. isLoading is fixed at false here.
        BookCartItem(
            isSelected = isSelected,
            isChecked = isChecked,
            title = title,
            authorsShortNames = author,
            weight = weight,
            mainPicUrl = mainPicUrl,
            productIndex = productIndex,
            index = index,
            onClick = { actions.onCloseCall(index) },
            onRemove = { actions.onMinusClick(index, point) },
            onDetails = { scope.launch { infoSheetState.show() } },
            enabled = enabled,
            showBadge = point.isReservable,
            isLoading = false
        )
        // Only reservable points get the divider and the receiver block. onEditReceiverClick is
        // passed through unchanged, and renderOrderInfo attaches it only for an authorized
        // receiver who is not on a first order.
        if (point.isReservable) {
            Divider(
                modifier = Modifier.padding(vertical = AppSizes.current.spacingMedium),
                color = appColors().divider()
            )
            renderOrderInfo(
                receiver = receiver,
                enabled = enabled,
                onClick = actions.onEditReceiverClick
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
    }

    // The sheets sit outside the scrolling Column, so they do not scroll with the card. Each is
    // composed only while its state is visible, and dismissal calls hide(), which removes it from
    // composition again.
    if (infoSheetState.isVisible) {
        AppBottomSheet(
            sheetState = infoSheetState,
            content = { ReservationInfoSheetContent() },
            onDismiss = { scope.launch { infoSheetState.hide() } }
        )
    }

    if (scheduleSheetState.isVisible) {
        AppBottomSheet(
            sheetState = scheduleSheetState,
            content = { PointScheduleSheetContent(point) },
            onDismiss = { scope.launch { scheduleSheetState.hide() } }
        )
    }

    (receiverEditionState as? ReceiverEditState.InProgress)?.let { state ->
        ProductBottomBar(
            modifier = null,
            state = state,
            onNameChange = actions.onReceiverNameChange,
            onPhoneChange = actions.onReceiverPhoneChange,
            onEmailChange = actions.onReceiverEmailChange,
            onDismiss = actions.onReceiverEditionDismiss,
            onSave = actions.onSaveChanges
        )
    }
}

/**
 * showReceiverEdit takes priority: when true, only an information card is drawn and no button at
 * all. Otherwise an unauthorized receiver gets a sign-in button, an authorized receiver on a first
 * order gets a change-user button, and any other authorized receiver gets a reserve button.
 */
@Composable
fun renderAvailability(
    receiver: AuthState,
    showReceiverEdit: Boolean,
    enabled: Boolean,
    actions: ReservationActions
) {
    if (showReceiverEdit) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp)
                .background(LocalAppColors.current.cardBackground(), LocalAppShapes.current.small)
                .padding(12.dp)
        ) {
            Text(
                text = LocalAppStrings.current.availabilityTitle,
                color = LocalAppColors.current.textPrimary(),
                style = LocalTypography.current.availabilityTitleStyle
            )
            Text(
                text = LocalAppStrings.current.availabilityText,
                modifier = Modifier.padding(top = 4.dp),
                color = LocalAppColors.current.textSecondary(),
                style = LocalTypography.current.availabilityTextStyle
            )
        }
    } else {
        // When this check is false, the smart cast makes receiver an AuthState.Authorized in both
        // later branches, which is what allows reading isFirstOrder and passing receiver to
        // onReserveClick.
        if (receiver !is AuthState.Authorized) {
            // The background is applied before both paddings, so the background colour also fills
            // the margins around the button.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppColors.current.background())
                    .padding(top = 12.dp, bottom = 20.dp)
                    .padding(horizontal = 20.dp),
                text = LocalAppStrings.current.authorizeText,
                enabled = enabled,
                onClick = { actions.onAuthClick() }
            )
        } else if (receiver.isFirstOrder) {
            // No enabled argument is passed here, so this button takes SecondaryButton's own
            // default whatever enabled holds.
            SecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppColors.current.background())
                    .padding(top = 12.dp, bottom = 20.dp)
                    .padding(horizontal = 20.dp),
                text = LocalAppStrings.current.changeUserText,
                onClick = { actions.onChangeUserClick() }
            )
        } else {
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppColors.current.background())
                    .padding(top = 12.dp, bottom = 20.dp)
                    .padding(horizontal = 20.dp),
                text = LocalAppStrings.current.reserveText,
                enabled = enabled,
                onClick = { actions.onReserveClick(receiver) }
            )
        }
    }
}

/**
 * The header is clickable only for an authorized receiver who is not on a first order. First-order
 * and unauthorized receivers get a plain header plus a hint, and the unauthorized hint uses the
 * warning colour.
 */
@Composable
fun renderOrderInfo(
    modifier: Modifier = Modifier,
    receiver: AuthState,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Column {
        when (receiver) {
            is AuthState.Authorized -> {
                if (receiver.isFirstOrder) {
                    renderActionButton()
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = LocalAppStrings.current.firstOrderHint,
                        color = LocalAppColors.current.textHint(),
                        style = LocalTypography.current.orderTitleStyle
                    )
                } else {
                    renderActionButton(onClick, enabled)
                    Spacer(modifier = Modifier.height(8.dp))
                    // contactSummary and phone are drawn as two lines in the same style, 4dp
                    // apart.
                    Text(
                        text = receiver.contactSummary,
                        color = LocalAppColors.current.textPrimary(),
                        style = LocalTypography.current.orderTitleStyle
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = receiver.phone,
                        color = LocalAppColors.current.textPrimary(),
                        style = LocalTypography.current.orderTitleStyle
                    )
                }
            }

            is AuthState.Unauthorized -> {
                renderActionButton()
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = LocalAppStrings.current.unauthorizedHint,
                    color = LocalAppColors.current.warning(),
                    style = LocalTypography.current.orderTitleStyle
                )
            }
        }
    }
}
