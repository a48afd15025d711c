package app.payment.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/** The text of step [number] (1..3) of the steps sheet, beside its numbered circle. */
@Composable
fun StepDescription(number: Int) {
    val strings = LocalAppStrings.current
    Text(
        text = when (number) {
            1 -> strings.stepOne
            2 -> strings.stepTwo
            else -> strings.stepThree
        },
        color = LocalAppColors.current.textPrimary,
        style = LocalAppTypography.current.bodySmall,
    )
}
