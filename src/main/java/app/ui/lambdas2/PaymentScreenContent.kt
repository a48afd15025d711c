package app.ui.lambdas2

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import app.layout.LayoutUtils
import app.titlebar.CollapsingTitle
import app.titlebar.Indicator
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.ui.stepper.ComposeActionLambda
import ru.galtano.mobile.ui.composables.primitive.CloseBarWithTitle

class PaymentScreenContent(
    private val content: () -> Unit,
    private val type: Int,
) {

    @Composable
    operator fun invoke() {
        // type 0 shows a close bar that calls content on close. Any other value shows a drag
        // indicator whose drag runs content through ComposeActionLambda with index 5.
        when (type) {
            0 -> CloseBarWithTitle(
                amountToPay = LocalAppStrings.current.closeBarTitle,
                onClose = content
            )
            else -> Indicator(
                modifier = Modifier.background(
                    color = LocalAppColors.current.background,
                    shape = RectangleShape
                ),
                onDrag = { ComposeActionLambda(content, 5)() },
                centerContent = CollapsingTitle(
                    AnnotatedString(LocalAppStrings.current.topBarTitle),
                    LocalAppTypography.current.titleStyle,
                    emptyList()
                ),
                isOpen = LayoutUtils.rememberPairState()
            )
        }
    }
}
