package app.product.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.ui.composables.primitive.CloseBarWithTitle
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.composables.primitive.SecondaryButton

/**
 * The screen of the product card's full-height sheet (DismissDialog): a close bar as the product
 * action content draws it, the sign-up button and the delivery button, each calling its handler.
 */
@Composable
fun ZoomScreen(
    onDismiss: () -> Unit,
    onRegisterInt: () -> Unit,
    onDeliveryClickInt: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp)) {
        CloseBarWithTitle(onCloseClick = onDismiss, title = LocalAppStrings.current.closeBarTitle)
        PrimaryButton(
            modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
            label = "Зарегистрироваться",
            onClick = onRegisterInt,
        )
        Spacer(modifier = Modifier.height(8.dp))
        SecondaryButton(
            modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
            label = LocalAppStrings.current.deliveryInfoTitle,
            onClick = onDeliveryClickInt,
        )
    }
}
