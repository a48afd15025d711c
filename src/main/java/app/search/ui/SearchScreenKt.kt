/*
 * Builds the Compose UI for choosing a delivery address, apartment, comment and delivery slot from
 * a CourierUiState, and sends user choices back through AddressFormCallbacks. SearchContent picks
 * a loading, error or form view. SearchSection lays out the form, keeps two remembered flags that
 * open the date list or the time-interval sheet, and clears them on selection or dismiss.
 * ResultSection shows either the chosen date, cost and interval as tappable ActionRows or a single
 * explanatory text, depending on address and preorder flags.
 */
package app.search.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.cardinput.InputField
import app.certificate.ui.ErrorState
import courier.ui.CourierUiState
import app.delivery.ui.ChipItem
import app.delivery.ui.ColoredTextRow
import app.delivery2.AddressFormCallbacks
import androidx.compose.material.TextFieldDefaults.textFieldColors
import extensions.formatPrice
import androidx.compose.material.TextField
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.interaction.SharedUtils
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner

@Composable
fun SearchField(modifier: Modifier, value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit) {
    // Remembered across recompositions so the placeholder can react to focus; it is updated from
    // onFocusChanged.
    val isFocused = remember { mutableStateOf(false) }
    TextField(
      value = value,
      onValueChange = onValueChange,
      modifier = modifier.onFocusChanged { isFocused.value = it.isFocused },
      enabled = true,
      textStyle = LocalAppTypography.current.input,
      placeholder = if (value.text.isEmpty() && !isFocused.value) SearchPlaceholder else null,
      keyboardOptions = KeyboardOptions.Default,
      keyboardActions = KeyboardActions.Default,
      colors = textFieldColors()
    )
}

@Composable
fun SearchContent(modifier: Modifier, state: CourierUiState, actions: AddressFormCallbacks) {
    Box(modifier = modifier) {
        // Loading takes precedence over error: with isLoading true and an error set, only the
        // spinner is shown. The form appears only when neither applies.
        when {
            state.isLoading -> LoadingSpinner(modifier = Modifier.align(Alignment.Center).padding(top = 84.dp))
            state.error != null -> ErrorState(
                modifier = Modifier.align(Alignment.Center).padding(top = 84.dp),
                onRefreshClick = actions.onRefreshClick,
            )

            else -> SearchSection(state, actions)
        }
    }
}

@Composable
private fun SearchSection(state: CourierUiState, actions: AddressFormCallbacks) {
    // These two flags are local UI state. The one named for the address opens the date list, and
    // the one named for the date opens the time-interval sheet, matching the callbacks passed to
    // ResultSection below.
    val addressDialogState = remember { mutableStateOf(false) }
    val dateDialogState = remember { mutableStateOf(false) }

    Column {
        Text(
            text = LocalAppStrings.current.addressTitle,
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.title
        )
        Spacer(modifier = Modifier.height(8.dp))

        // The chip is marked selected when the address is not available, so an unavailable address
        // gets the selected styling.
        ChipItem(
            label = state.address,
            selected = !state.isAddressAvailable,
            onClick = actions.onSelectAddressClick
        )

        Spacer(modifier = Modifier.height(8.dp))
        // Half-width field. Its error state is fixed off and taps do nothing beyond focusing; only
        // text changes reach the callbacks.
        InputField(
            modifier = Modifier.fillMaxWidth(0.5f),
            isError = false,
            value = state.apartment,
            label = LocalAppStrings.current.apartmentLabel,
            onValueChange = actions.onApartmentValueChange,
            onClick = { }
        )

        if (!state.isAddressAvailable) {
            ColoredTextRow.showColoredText(
                modifier = Modifier.padding(top = 12.dp),
                color = LocalAppColors.current.textSecondary,
                text = LocalAppStrings.current.addressHint
            )
        }

        // When the comment field is shown, this spacer animates in and takes the place of the link
        // below.
        AnimatedVisibility(visible = state.showCommentField) {
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Because this branch runs only while showCommentField is false, the click callback always
        // receives false.
        if (!state.showCommentField) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = LocalAppStrings.current.addComment,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(LocalAppShapes.current.medium)
                    .padding(start = 2.dp, bottom = 2.dp)
                    .clickable { actions.onShowCommentFieldClick(state.showCommentField) },
                color = LocalAppColors.current.accent,
                style = LocalAppTypography.current.link
            )
        }

        Spacer(modifier = Modifier.height(30.dp))
        Text(
            text = LocalAppStrings.current.deliveryTimeTitle,
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.title
        )
        Spacer(modifier = Modifier.height(8.dp))

        ResultSection(
            state = state,
            onDateClick = { addressDialogState.value = true },
            onTimeSlotClick = { dateDialogState.value = true }
        )
        Spacer(modifier = Modifier.height(20.dp))
    }

    // Picking a date passes only its date value to the callbacks and closes the list, and
    // dismissing closes it without a change.
    if (addressDialogState.value) {
        ResultList(
            dates = state.availableDates,
            deliveryCost = state.deliveryCost,
            onDateSelected = {
                actions.onNewDateSelected(it.date)
                addressDialogState.value = false
            },
            onDismiss = { addressDialogState.value = false }
        )
    }

    if (dateDialogState.value) {
        // Unlike the date list, the whole selected interval item is passed to the callback before
        // the sheet closes.
        TimeIntervalSheet(
            list = state.timeIntervals,
            onSelectTimeInterval = {
                actions.onNewTimeIntervalSelected(it)
                dateDialogState.value = false
            },
            onDismissRequest = { dateDialogState.value = false }
        )
    }
}

@Composable
fun ResultSection(
    state: CourierUiState,
    onDateClick: (CourierUiState) -> Unit,
    onTimeSlotClick: (CourierUiState) -> Unit
) {
    val colors = LocalAppColors.current
    // The same background and shape are used for both branches, and the fallback branch adds its
    // own padding.
    val modifier = Modifier.background(colors.surfaceVariant, LocalAppShapes.current.small)

    // The rows appear only for a non-blank, available, non-preorder address. For example, address
    // "A" with isAddressAvailable true and isPreorder false shows the rows, while the same address
    // with isPreorder true falls to the preorder text.
    if (state.address.isNotBlank() && state.isAddressAvailable && !state.isPreorder) {
        Column(modifier = modifier) {
            // Nothing is drawn until both a time interval and a date are selected
            val selectedInterval = state.timeIntervals.firstOrNull { it.isSelected } ?: return
            val selectedDate = state.availableDates.firstOrNull { it.isSelected } ?: return

            // Combines the formatted selected date with the formatted delivery cost into one label
            // for the first row.
            val addressText = LocalAppStrings.current.dateWithCost(
                selectedDate.date.formatDate(),
                state.deliveryCost.formatPrice()
            )
            ActionRow(text = addressText, onClick = { onDateClick(state) })
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(LocalAppColors.current.divider)
            )
            // The second row shows the selected interval formatted as a time range, and tapping it
            // opens the time-interval sheet.
            ActionRow(text = SharedUtils.formatTimeRange(selectedInterval.interval), onClick = { onTimeSlotClick(state) })
        }
    } else {
        Box(modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            // The preorder cost text needs both a preorder and a non-blank address. A blank
            // address, or an unavailable address without a preorder, shows the unavailable
            // message.
            val text = if (state.isPreorder && state.address.isNotBlank()) {
                LocalAppStrings.current.preorderDeliveryCost(state.deliveryCost.formatPrice())
            } else {
                LocalAppStrings.current.deliveryTimeUnavailable
            }
            Text(text = text, color = colors.textPrimary, style = LocalAppTypography.current.body)
        }
    }
}

@Composable
fun ActionRow(text: String, onClick: Function0<Unit>) {
    // clickable comes before padding, so the padded area also responds to taps.
    val modifier = Modifier
        .clickable { onClick() }
        .padding(start = 14.dp, top = 16.dp, end = 12.dp, bottom = 14.dp)

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textOnSurface,
            style = LocalAppTypography.current.label
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The icon is decorative: with a null contentDescription, accessibility services skip it.
        Icon(
            painter = painterResource(2131231075),
            contentDescription = null,
            tint = LocalAppColors.current.textOnSurface
        )
    }
}
