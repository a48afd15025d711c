/*
 * Builds the filter screen's bottom bar as a column: an optional top divider, a full-width primary
 * button that submits the filters, and a bottom divider. The button label shows the result count
 * only when hasCount is true, and enabled decides whether the button takes clicks.
 */
package app.ui.compose2

import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions

/**
 * Нижняя панель с кнопкой показа результатов и дивайдером.
 */
object FilterSubmitBar {

    @JvmStatic
    @Composable
    fun submitBar(
        enabled: Boolean,
        count: Int,
        hasCount: Boolean,
        showDivider: Boolean,
        onSubmitFiltersClick: () -> Unit,
    ) {
        Column {
            if (showDivider) {
                HorizontalDivider(
                    color = LocalAppColors.current.divider,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // With hasCount true and count 3, the label is "Показать 3 " followed by countWord(3).
            // Otherwise count is ignored.
            val text = if (hasCount) {
                "Показать $count ${LocalAppStrings.current.countWord(count)}"
            } else {
                LocalAppStrings.current.showResultsTitle
            }

            PrimaryButtonWithOptions(
                label = text,
                onClick = onSubmitFiltersClick,
                enabled = enabled,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp)
            )

            // Drawn whatever showDivider is, so the bar always ends with a divider.
            HorizontalDivider(
                color = LocalAppColors.current.divider,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
