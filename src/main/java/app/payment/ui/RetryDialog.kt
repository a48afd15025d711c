/*
 * Shows a modal bottom sheet with a title, a subtitle and three numbered steps, each a digit drawn
 * over a filled accent circle beside its description, with a button from RetryButtonContent below.
 * The sheet state skips the half-height stop, so the sheet opens fully. The caller's onDismiss is
 * handed to the sheet's dismiss request and to the button, so the caller decides when to hide the
 * dialog.
 */
package app.payment.ui

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.cysatec.RetryButtonContent
import app.ui.components.ContentContainer
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost

@Composable
public fun RetryDialog(onDismiss: () -> Unit) {
    // With skipPartiallyExpanded set, the sheet moves only between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The same onDismiss handles sheet dismissal and is also handed to the bottom button.
    BottomSheetHost.ModalBottomSheet(
        sheetState = sheetState,
        content = { padding ->
            val strings = LocalAppStrings.current
            val typography = LocalAppTypography.current
            val colors = LocalAppColors.current
            Column(modifier = Modifier.padding(padding)) {
                Text(
                    text = strings.stepsTitle,
                    modifier = Modifier
                        .padding(20.dp)
                        .fillMaxWidth(),
                    color = colors.textPrimary,
                    style = typography.titleMedium
                )
                Text(
                    text = strings.stepsSubtitle,
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 12.dp)
                        .fillMaxWidth(),
                    color = colors.textPrimary,
                    style = typography.bodySmall
                )

                // The range is inclusive, so steps 1, 2 and 3 appear, and the same number both
                // labels the badge and selects the StepDescription.
                for (number in 1..3) {
                    // The 26dp start inset, wider than the titles' 20dp, leaves room for the
                    // circle, which spills past the narrow digit's bounds.
                    Row(
                        modifier = Modifier.padding(start = 26.dp, top = 16.dp, end = 20.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The colour is read here because CompositionLocal values cannot be read
                        // inside the drawBehind lambda, which runs outside composition.
                        val accent = colors.accent
                        // drawCircle takes pixels, so 12dp is converted with the current density:
                        // at density 2.0 this gives 24px, a circle 24dp across.
                        val radius = with(LocalDensity.current) { 12.dp.toPx() }
                        // Because offset comes after drawBehind, only the digit moves up 1dp while
                        // the circle stays centred on the padded text bounds.
                        Text(
                            text = number.toString(),
                            modifier = Modifier
                                .padding(top = 3.dp)
                                .drawBehind { drawCircle(color = accent, radius = radius) }
                                .offset(y = (-1).dp),
                            color = colors.textPrimary,
                            style = typography.labelLarge
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        ContentContainer { StepDescription(number) }
                    }
                }

                Spacer(modifier = Modifier.height(12.dp))
            }
        },
        // The first commit's button here is the secondary one of app.cysatec.EmptyStateContent, which stays out of the
        // build; RetryButtonContent's secondary variant is the same branch.
        bottomContent = { RetryButtonContent(onDismiss, 1).invoke(currentComposer, 0) },
        onDismissRequest = onDismiss,
    )
}
