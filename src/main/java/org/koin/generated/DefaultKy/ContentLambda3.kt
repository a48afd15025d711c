/*
 * Captures thirteen values, including three click handlers, and exposes them as a composable
 * no-argument function whose invocation forwards them in the same order to LinkText.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

private class ContentLambda3(private val text: String, private val modifier: Modifier, private val lineHeight: Float, private val letterSpacing: Long, private val fontFamilyName: String, private val fontSize: Float, private val fontWeight: ContentScale, private val textIndent: Float, private val textStyle: ColorFilter, private val textAlign: Painter, private val onClick: () -> Unit, private val onLongClick: () -> Unit, private val onDoubleClick: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments go by position, and the property names do not match their types (fontWeight is
        // a ContentScale, textAlign a Painter), so keep the constructor order aligned with
        // LinkText rather than trusting the names.
        LinkText(text, modifier, lineHeight, letterSpacing, fontFamilyName, fontSize, fontWeight, textIndent, textStyle, textAlign, onClick, onLongClick, onDoubleClick)
    }
}
