package deletecard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.composables.primitive.SecondaryButton
import ru.galtano.mobile.ui.featureScreens.cardpayment.deletecardbottomsheet.DeleteSavedCardArgs

/** Asks to confirm deleting the saved card (shown by its last four digits): delete or cancel. */
@Composable
fun DeleteSavedCardBottomSheet(
    args: DeleteSavedCardArgs,
    onDialogClose: () -> Unit,
    deleteCard: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = LocalAppStrings.current.cardTitle + " •••• " + args.lastFour,
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.title
        )
        PrimaryButton(modifier = Modifier.fillMaxWidth(), label = LocalAppStrings.current.delete, onClick = deleteCard)
        SecondaryButton(modifier = Modifier.fillMaxWidth(), label = LocalAppStrings.current.cancel, onClick = onDialogClose)
    }
}
