/*
 * Wraps a text call as a (Composer, Int) lambda that forwards its stored arguments to
 * TextComposablesCalls.OutlinedStyledText when invoked.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign

internal class TextComposable(val text: String, val modifier: Modifier, val style: TextAlign, val color: Color, val softWrap: Boolean, val onTextLayout: (TextLayoutResult) -> Unit, val maxLines: Int, val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The color goes in as its packed value converted to Long, maxLines with its lowest bit
        // set goes through updateChangedFlags, and changed is forwarded unchanged.
        TextComposablesCalls.OutlinedStyledText(text, modifier, style, color.value.toLong(), softWrap, onTextLayout, composer, updateChangedFlags(maxLines or 1), changed)
    }

}
