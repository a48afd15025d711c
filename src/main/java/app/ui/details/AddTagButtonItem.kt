/*
 * Lays out one line with a caption on the left and a tappable accent label on the right, then adds
 * an 8dp gap. Tapping the label only calls onAddClick, so the caller decides what adding does.
 */
package app.ui.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.sizing.AppShapes
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography as Typography
import app.ui.sizing.AppColors

@Composable
private fun AddTagButtonItem(onAddClick: () -> Unit) {
    Row(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the caption all the leftover width, which pushes the add label to the
        // right edge.
        Text(
            text = AppStrings.addTagCaption,
            color = AppColors.current.text,
            style = Typography.titleSmall,
            modifier = Modifier.weight(1f),
        )

        Spacer(Modifier.width(12.dp))

        // Clipping before clickable keeps the press ripple inside the medium shape. Padding after
        // clickable adds 3dp of tap area above and below.
        Text(
            text = AppStrings.addTag,
            modifier = Modifier
                .clip(AppShapes.current.medium)
                .clickable(onClick = onAddClick)
                .padding(vertical = 3.dp),
            color = AppColors.current.accent,
            style = Typography.labelLarge
        )
    }

    // This Spacer sits outside the Row, so where the 8dp gap lands depends on the caller's layout.
    Spacer(Modifier.height(8.dp))
}
