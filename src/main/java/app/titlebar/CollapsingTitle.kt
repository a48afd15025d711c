package app.titlebar

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

/**
 * Значение заголовка для отображения в сворачиваемом верхнем баре.
 */
data class CollapsingTitle(
    val titleText: AnnotatedString,
    val expandedTextStyle: TextStyle,
    val inlineContentMap: Map<String, InlineTextContent>,
)
