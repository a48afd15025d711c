/*
 * Reusable composable lambdas typed with receiver scopes, so they can be passed straight to lazy
 * list item slots or used as AnimatedVisibility content. They provide a 12dp vertical gap, a
 * full-width separator and a notice text block. Each one reads its strings, colors and typography
 * from the theme's composition locals when it composes.
 */
package app.callbacks2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.ui.composables.primitive.Separator
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

val ListSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(12.dp))
}

/**
 * The background comes before the 16dp padding, so the colored area fills the full width and the
 * padding only insets the text inside it.
 */
val LazyItemRenderer: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = LocalAppStrings.current.noticeMessage,
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.noticeBackground())
            .padding(16.dp),
        color = LocalAppColors.current.textSecondary(),
        textAlign = TextAlign.Start,
        style = LocalAppTypography.current.noticeStyle,
    )
}

val ListSeparatorItem: @Composable LazyItemScope.() -> Unit = {
    Separator(Modifier.fillMaxWidth())
}
