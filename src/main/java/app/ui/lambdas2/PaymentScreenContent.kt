package app.ui.lambdas2

import androidx.compose.runtime.Composable
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.ui.composables.primitive.CloseBarWithTitle

class PaymentScreenContent(
    private val content: () -> Unit,
    private val type: Int,
) {

    @Composable
    operator fun invoke() {
        // type 0 shows a close bar that calls content on close; both callers (AboutAppFragment,
        // AuthComposablesKt) pass 0, so the drag-indicator kind had no caller and was dropped.
        when (type) {
            0 -> CloseBarWithTitle(
                title = LocalAppStrings.current.closeBarTitle,
                onCloseClick = content
            )
        }
    }
}
