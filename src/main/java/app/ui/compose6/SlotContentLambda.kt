/*
 * Holds one composable body that is chosen at call time by kind. Kind 0 draws the content message,
 * 1 draws nothing, and any other value draws a full-width FormField. The argument p1 is read only
 * in case 0.
 */
package app.ui.compose6

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.DefaultCache
import app.ui.sizing.StringsLocal
import app.ui.sizing.TypographyLocal
import ru.galtano.mobile.ui.composables.primitive.FormField

// Shared body of several composable slots; kind selects which one is drawn.
class SlotContentLambda(val kind: Int) {
    @Composable
    operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Case 0 requires p1 to be PaddingValues. Any other value, including null, makes
                // this cast throw.
                val paddingValues = p1 as PaddingValues
                // The padding from p1 is applied first and the fixed 20dp/15dp inset is added on
                // top, so the two add up.
                Text(
                    text = StringsLocal.strings.current.contentMessage,
                    modifier = Modifier
                        .padding(paddingValues)
                        .padding(horizontal = 20.dp, vertical = 15.dp),
                    style = TypographyLocal.typography.current.messageStyle,
                    color = DefaultCache.cache.current.primary()
                )
                return Unit
            }
            1 -> return Unit
            else -> {
                FormField(Modifier.fillMaxWidth())
                return Unit
            }
        }
    }
}
