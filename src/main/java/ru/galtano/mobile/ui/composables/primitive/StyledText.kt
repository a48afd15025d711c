/*
 * Draws text in the secondary text colour inside the given padding. The caller's style is copied
 * with a line-through added, so its other settings are kept.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import app.ui.sizing.LocalAppColors

/** The crossed-out old price beside a discounted one (ui.product.showPagination). */
@Composable
fun StyledText(text: String, textStyle: TextStyle, paddingValues: PaddingValues) {
    Text(
        text = text,
        modifier = Modifier.padding(paddingValues),
        color = LocalAppColors.current.textSecondary,
        style = textStyle.copy(textDecoration = TextDecoration.LineThrough),
    )
}
