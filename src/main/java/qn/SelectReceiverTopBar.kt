package qn

import androidx.compose.runtime.Composable
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.composables.primitive.NavBarWithAction

/**
 * Top bar of the receiver screen: back arrow, the screen title, and a "done" action that submits
 * the form like the bottom button.
 */
@Composable
fun SelectReceiverTopBar(isMailDelivery: Boolean, onBackClick: () -> Unit, onContinueClick: () -> Unit) {
    NavBarWithAction(
        iconRes = R.drawable.ic_arrow_left,
        onIconClick = onBackClick,
        title = if (isMailDelivery) {
            LocalAppStrings.current.receiverButtonMail
        } else {
            LocalAppStrings.current.receiverButton
        },
        actionText = LocalAppStrings.current.buttonLabel,
        onActionClick = onContinueClick,
    )
}
