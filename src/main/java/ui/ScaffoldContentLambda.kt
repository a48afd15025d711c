/*
 * Draws a scaffold's content area, choosing the layout from the integer kind given at
 * construction. Kind 0 shows a full-size loading spinner; every other value, such as 1 or -3,
 * shows a title and body text in a column. The padding passed to invoke is applied in both cases.
 * Strings, colors and text styles come from the current app theme objects.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography as Typography
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner

class ScaffoldContentLambda(val kind: Int) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        when (kind) {
            0 -> {
                LoadingSpinner(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                )
            }

            else -> {
                Column(
                    modifier = Modifier
                        .padding(padding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title has 15dp above and below and the body has no top padding, so the
                    // gap between them is 15dp; both are inset 20dp at the sides.
                    Text(
                        text = AppStrings.current.titleText,
                        color = AppColors.current.textColor(),
                        modifier = Modifier
                            .padding(horizontal = 20.dp, vertical = 15.dp)
                            .fillMaxWidth(),
                        style = Typography.current.titleStyle,
                    )
                    Text(
                        text = AppStrings.current.bodyText,
                        color = AppColors.current.textColor(),
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .padding(bottom = 12.dp)
                            .fillMaxWidth(),
                        style = Typography.current.bodyStyle,
                    )
                }
            }
        }
    }
}
