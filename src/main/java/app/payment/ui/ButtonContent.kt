package app.payment.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton

/**
 * The full-width primary button under the payment bottom-sheet dialogs (as app.cysatec.RetryButtonContent's
 * variant 0 draws it: 20 dp sides and bottom, 12 dp top); [onClick] closes the dialog.
 */
@Composable
internal fun ButtonContent(onClick: () -> Unit) {
    PrimaryButton(
        modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
        label = LocalAppStrings.current.primaryActionLabel,
        onClick = onClick,
    )
}
