/*
 * Supplies an AnimatedContent body that shows a nullable string as primary-coloured text in
 * typography style F.
 */
package app.compose.lambdas

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import kotlin.Unit

val AnimatedTextContent: @Composable AnimatedContentScope.(String?) -> Unit = { content ->
    content?.let {
        Text(
            text = content,
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.textStyleF
        )
    }
}
