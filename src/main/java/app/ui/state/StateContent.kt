/*
 * Renders a mail-delivery form from a MailUiState. It shows either an error view with a retry
 * action, or a column with an address chip, apartment and postal fields, an optional hint, a
 * delivery-cost box and a closing note. showContent holds no state of its own: it reads every
 * value from state and passes user input straight to MailCallbacks lambdas, so the screen changes
 * only when a new MailUiState is supplied. showContent calls showStatus near the end of the form
 * to fill the cost box with one of three texts.
 */
package app.ui.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.delivery.MailUiState
import app.delivery.ui.ChipItem
import app.delivery.ui.ColoredTextRow
import app.certificate.ui.ErrorState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import androidx.compose.ui.text.AnnotatedString
import app.ui.extensions.PriceFormatter
import app.cardinput.InputField
import pointtext.deliveryDateText
import mailform.MailCallbacks
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner

/**
 * Stateless holder for the two composables; it has no fields, so each call depends only on its
 * arguments and the composition locals it reads.
 */
object StateContent {

    @Composable
    fun showStatus(state: MailUiState) {
        // Copying deliveryCost into a local val lets the fee != null check below narrow it to
        // non-null, which a property read on another class would not reliably allow.
        val fee = state.deliveryCost

        // Section title
        Text(
            text = LocalAppStrings.current.deliveryCostTitle,
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.title,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        )

        // The background is applied before the padding, so the rounded tinted area spans the full
        // width and the 16dp and 14dp padding only insets the content inside it.
        Box(
            modifier = Modifier
                .background(
                    color = LocalAppColors.current.statusBackground,
                    shape = RoundedCornerShape(4.dp),
                )
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 14.dp),
        ) {
            // Order matters here: isCalculatingDeliveryCost is checked first, so the spinner and calculating text
            // replace the price even when a fee is already present. The price is shown only when
            // isCalculatingDeliveryCost is false and fee is not null.
            if (state.isCalculatingDeliveryCost) {
                // The 14dp spinner and the text are centred vertically against each other, with an
                // 8dp gap between them.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    LoadingSpinner(size = 14.dp, strokeWidth = 2.dp)
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = LocalAppStrings.current.deliveryCostCalculating,
                        style = LocalAppTypography.current.body,
                        color = LocalAppColors.current.textPrimary,
                    )
                }
            } else if (fee != null) {
                // While isPreorder is true, the fee is shown through the costFrom
                // template as a "from" amount; otherwise deliveryCostText builds the label from
                // state.date and the fee.
                val shiftText = if (state.isPreorder) {
                    val strings = LocalAppStrings.current
                    val label = PriceFormatter.formatPrice(fee, 3)
                    // Wrapping the formatted string in AnnotatedString gives this branch the same
                    // type that the other branch hands to the shared Text call below.
                    AnnotatedString(strings.costFrom(label))
                } else {
                    val label = deliveryDateText(state.date, fee, false)
                    label
                }
                Text(
                    text = shiftText,
                    style = LocalAppTypography.current.price,
                    color = LocalAppColors.current.priceText,
                )
            } else {
                // Reached when isCalculatingDeliveryCost is false and fee is null.
                Text(
                    text = LocalAppStrings.current.deliveryCostUnavailable,
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.body,
                )
            }
        }
    }


    @Composable
    fun showContent(
        modifier: Modifier = Modifier,
        callbacks: MailCallbacks,
        state: MailUiState,
    ) {
        // Computed once and used for both the chip and the hint below, so the chip's empty look
        // and the hint always appear together.
        val addressEmpty: Boolean = !state.isAddressAvailable
        // The callbacks are passed on unchanged, so each event goes straight to the caller's
        // handler.
        val onAddressClick = callbacks.onSelectAddressClick
        val onApartmentChange = callbacks.onApartmentValueChange
        val onPostalChange = callbacks.onPostalCodeValueChange
        Box(modifier = modifier) {
            // A non-null error takes priority over everything else. None of the fields, the hint
            // or the cost box are shown, even if address or fee data is present.
            if (state.error != null) {
                val onRetry: () -> Unit = callbacks.onRefreshClick
                // align comes from the Box scope; the 84dp top padding moves the centred error
                // view down from the exact middle.
                ErrorState(
                    onRefreshClick = onRetry,
                    modifier = Modifier.align(Alignment.Center).padding(top = 84.dp),
                )
            } else {
                Column {
                    // Address row
                    Text(
                        text = LocalAppStrings.current.addressTitle,
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.title,
                    )
                    Spacer(Modifier.height(8.dp))
                    val displayText = state.address
                    // The arguments are positional: the address text, the flag for a missing
                    // address, and the tap handler that selects an address.
                    ChipItem(displayText, addressEmpty, onAddressClick)

                    Spacer(Modifier.height(8.dp))
                    // Apartment + Postal row
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Apartment / office
                        val apartmentLabel = LocalAppStrings.current.apartmentLabel
                        val apartmentValue = state.apartment
                        // fillMaxWidth(0.5f) claims half of the row. The postal field is measured
                        // afterwards and gets what is left after the 8dp spacer.
                        InputField(
                            modifier = Modifier.fillMaxWidth(0.5f),
                            label = apartmentLabel,
                            value = apartmentValue,
                            isError = false,
                            onValueChange = onApartmentChange,
                            onClick = {},
                        )
                        Spacer(Modifier.width(8.dp))
                        // Postal code
                        InputField(
                            modifier = Modifier,
                            label = LocalAppStrings.current.postalCodeLabel,
                            value = state.postalCode,
                            isError = !state.isPostalCodeValid,
                            onValueChange = onPostalChange,
                            onClick = {},
                        )
                    }

                    // Hint shown while no address is available
                    if (addressEmpty) {
                        // The 12dp top padding separates the hint from the input row above it.
                        ColoredTextRow.showColoredText(
                            Modifier.padding(top = 12.dp),
                            LocalAppColors.current.hintText,
                            LocalAppStrings.current.addressHint,
                        )
                    }

                    // The cost box is placed after the hint, so when there is no address the hint
                    // sits between the inputs and the cost status.
                    showStatus(state)

                    // The note uses the title style, with 16dp above it and 20dp below to close
                    // the form.
                    Text(
                        text = LocalAppStrings.current.deliveryNote,
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.title,
                        modifier = Modifier.padding(top = 16.dp, bottom = 20.dp),
                    )
                }
            }
        }
    }
}
