/*
 * Renders an ELKTextInfo as an optional title above a body parsed from the description's HTML. The
 * platform HTML parser produces a Spanned. Its bold, italic, underline, color and link spans are
 * copied as styles onto an AnnotatedString. Each link also gets a "URL_TAG" string annotation
 * holding its url. A tap on the body looks up that annotation at the tapped offset and passes the
 * url to onClick.
 */
package org.koin.generated.DefaultKy

import android.graphics.Typeface
import android.text.Html
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

@Composable
internal fun RenderHtml(
    data: ELKTextInfo,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit = {}
) {
    // A null title becomes "", so the isBlank checks below need no null handling.
    val title = data.title.orEmpty()
    val description = data.description
    // Converts the HTML description into styled text; links get a "URL_TAG" annotation
    var textAnnotation = description?.let { html ->
        val linkColor = if (isDarkTheme()) {
            Color(0xFF148F2B)
        } else {
            Color(0xFF24B23E)
        }
        val builder = AnnotatedString.Builder()
        val spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        // Trailing newlines, such as those left after a closing block element, are trimmed, and
        // spans are then collected over the trimmed length only.
        val text = spanned.toString().trimEnd('\n')
        builder.append(text)
        // Asking for Any collects every span type; types not matched in the when below are
        // skipped.
        for (span in spanned.getSpans(0, text.length, Any::class.java)) {
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            when (span) {
                is StyleSpan -> when (span.style) {
                    Typeface.BOLD -> builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                    Typeface.ITALIC -> builder.addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                    Typeface.BOLD_ITALIC -> builder.addStyle(
                        SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                        start,
                        end
                    )
                }
                is UnderlineSpan -> builder.addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                is ForegroundColorSpan -> builder.addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
                is URLSpan -> {
                    builder.addStyle(SpanStyle(color = linkColor), start, end)
                    builder.addStringAnnotation("URL_TAG", span.url, start, end)
                }
            }
        }
        builder.toAnnotatedString()
    } ?: run {
        val builder = AnnotatedString.Builder()
        builder.toAnnotatedString()
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (!title.isBlank()) {
            ItalicStyledText(
                text = title,
                color = Color.titleColor()
            )
        }
        // The spacer is always emitted: contentSpacing when both title and body have text,
        // otherwise fallbackSpacing, even when both are empty.
        Spacer(
            modifier = Modifier.height(
                if (!title.isBlank() && !textAnnotation.isBlank()) BubbleDimens.contentSpacing else BubbleDimens.fallbackSpacing
            )
        )
        if (!textAnnotation.isBlank()) {
            val textColor = if (isDarkTheme()) {
                Color(0xFFFFFFFF)
            } else {
                Color(0xFF080808)
            }
            // Click handler is remembered per text and callback: a tap on a link opens its URL_TAG url
            val urlCallback = remember(textAnnotation, onClick) {
                { offset: Int -> textAnnotation.getStringAnnotations("URL_TAG", offset, offset).firstOrNull()?.let { onClick(it.item) }; Unit }
            }

            DualCallbackText(
                text = textAnnotation,
                color = textColor,
                onClick = urlCallback
            )
        }
    }
}
