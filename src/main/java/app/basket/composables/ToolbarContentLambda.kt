/*
 * The return type of init depends on the variant: after drawing the text it returns Unit, and
 * otherwise it returns a new Modifier built from the receiver. Callers must know which variant
 * they created in order to use the result correctly.
 */
package app.basket.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.DefaultPresets
import app.ui.sizing.AppTypography as Typography

// Variant 0 draws the toolbar's "clear all" action; any other variant makes the receiving modifier clickable
internal class ToolbarContentLambda(
    private val scrolledHidden: Int,
    private val wishScrollPosition: () -> Unit
) {
    @Composable
    fun init(receiver: Any): Any {
        when (scrolledHidden) {
            0 -> {
                val shape = DefaultPresets.getDefaultPreset()
                // clip comes before clickable so the ripple follows the shape, and the padding
                // after clickable stays inside the touch area.
                val wishScrollLevel = Modifier
                    .clip(shape)
                    .clickable { wishScrollPosition() }
                    .padding(vertical = 3.dp)

                Text(
                    text = LocalAppStrings.current.clearAll,
                    modifier = wishScrollLevel,
                    color = LocalAppColors.current.actionText,
                    style = Typography.button
                )
                return Unit
            }
            else -> return (receiver as Modifier).clickable { wishScrollPosition() }
        }
    }
}
