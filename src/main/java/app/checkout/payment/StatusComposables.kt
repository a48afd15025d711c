/*
 * Draws the checkout recipient card and its status chip. renderChangeableItem puts a header row
 * with a change action on top. Below it comes either a button to pick a recipient or the
 * receiver's name and contact line, followed by renderStatusText for that receiver's error code.
 * The change row and the choose button both call the same caller-supplied onChangeClick. Colours,
 * shapes, strings and typography all come from AppLocals, and neither composable keeps state of
 * its own.
 */
package app.checkout.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.sizing.AppLocals
import checkout.ui.RecipientDetails
import recipient.ErrorCode
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton

/**
 * Shows a coloured chip with a title and a description for a receiver error; NO_ERROR renders nothing
 * at all.
 */
@Composable
fun renderStatusText(status: ErrorCode) {
    when(status) {
        // Both real errors share one chip layout, and the inner whens pick the look per code:
        // INCORRECT_DATA, for example, gets newStatusBackground, newStatusTitle and
        // newStatusDescription, while FATHERS_NAME_IS_MISSING gets the preorder variants.
        ErrorCode.FATHERS_NAME_IS_MISSING, ErrorCode.INCORRECT_DATA -> Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .background(
                    color = when (status) {
                        // NO_ERROR cannot reach this branch, but an enum `when` used as a value must
                        // list every case to compile.
                        ErrorCode.FATHERS_NAME_IS_MISSING -> AppLocals.colors.preorderStatusBackground()
                        ErrorCode.INCORRECT_DATA -> AppLocals.colors.newStatusBackground()
                        ErrorCode.NO_ERROR -> Color.Transparent
                    },
                    shape = AppLocals.shapes.chip
                )
                .padding(12.dp),
        ) {
            // The title uses statusTitle in textPrimary and the description below uses
            // statusDescription in textSecondary, so the chip reads as a heading followed by
            // detail.
            Text(
                text = when (status) {
                    ErrorCode.FATHERS_NAME_IS_MISSING -> AppLocals.strings.preorderStatusTitle
                    ErrorCode.INCORRECT_DATA -> AppLocals.strings.newStatusTitle
                    // Unreachable for the same reason; NO_ERROR is handled by the outer branch.
                    ErrorCode.NO_ERROR -> ""
                },
                style = AppLocals.Typography.statusTitle,
                color = AppLocals.colors.textPrimary(),
            )
            Text(
                text = when (status) {
                    ErrorCode.FATHERS_NAME_IS_MISSING -> AppLocals.strings.preorderStatusDescription
                    ErrorCode.INCORRECT_DATA -> AppLocals.strings.newStatusDescription
                    ErrorCode.NO_ERROR -> ""
                },
                style = AppLocals.Typography.statusDescription,
                color = AppLocals.colors.textSecondary()
            )
        }

        // For NO_ERROR nothing is emitted, and because the chip's 12.dp top gap is padding inside
        // its own Column, no empty space is left behind either.
        ErrorCode.NO_ERROR -> Unit
    }
}
/**
 * Renders the recipient card; the caller must supply onChangeClick, which is the only callback and
 * is shared by the header's change action and the choose button.
 */
@Composable
 fun renderChangeableItem(
    details: RecipientDetails,
    onChangeClick: () -> Unit
) {
    Column(
        Modifier
            .background(AppLocals.colors.cardBackground(), AppLocals.shapes.chip)
            .padding(horizontal = 16.dp),
    ) {
        // The two positional arguments after title go to TitledChangeRow in order; the first is
        // true only when details is a Receiver, the second is always true.
        TitledChangeRow(
            modifier = Modifier
                .padding(top = 12.dp),
            title = AppLocals.strings.recipientTitle,
            details is RecipientDetails.Receiver,
            true,
            onChangeButtonClick = onChangeClick
        )
        Spacer(Modifier.height(12.dp))

        when(details) {
            is RecipientDetails.NoReceiver -> {
                PrimaryButton(modifier = Modifier.fillMaxWidth(), label = AppLocals.strings.chooseRecipient, onClick = onChangeClick)
            }

            is RecipientDetails.Receiver -> {
                Text(
                    text = details.fullName,
                    style = AppLocals.Typography.bodyText,
                    color = AppLocals.colors.textPrimary(),
                )
                Spacer(Modifier.height(4.dp))
                // Phone and email are joined into one line with ", ", so an empty email still
                // leaves the trailing separator, e.g. "123, ".
                Text(
                    text = "${details.phoneNumber}, ${details.email}",
                    style = AppLocals.Typography.bodyText,
                    color = AppLocals.colors.textPrimary(),
                )

                // The chip follows the contact line directly and supplies its own 12.dp top gap;
                // with NO_ERROR the contact line is followed straight by the closing spacer.
                renderStatusText(details.error)
            }
        }

        // Bottom spacing for both branches, so the card ends 16.dp below its last child whether it
        // shows the button or the receiver.
        Spacer(Modifier.height(16.dp))
    }
}
