/*
 * Provides stateless text composables, each wrapping a single Material3 Text (or, in
 * DualCallbackText, a ClickableText) with a fixed base style, font size token, line height token
 * and default color. Callers pass the text and optionally a modifier, color, alignment, font size,
 * overflow or layout callback, depending on the function. Where a line height is set, it goes in
 * through copy on bodyTextStyle or labelTextStyle, so every other attribute of that base style is
 * kept. Many functions share one softWrap rule: true gives a single ellipsized line, and false
 * gives unlimited lines that are clipped. The functions share no state and have no required call
 * order.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Large centered label: wrapContentSize comes after the caller's modifier, so the text measures at
 * its natural size inside any size the caller forces and is centered there; TextAlign.Center then
 * centers each wrapped line against the widest line. Its line height is the XLarge token while the
 * font size is Large, giving looser lines than CaptionText.
 */
@Composable
fun StyledTextPlaceholderLabel(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.staticTextColor()
) {
    Text(
        text = text,
        modifier = modifier.wrapContentSize(),
        color = color,
        fontSize = FontSizeLarge,
        textAlign = TextAlign.Center,
        style = TextStyle.bodyTextStyle().copy(lineHeight = LineHeightXLarge)
    )
}

/**
 * Matches StyledTextPlaceholderLabel except for the hintTextColor default and the LineHeightLarge
 * token.
 */
@Composable
fun CaptionText(text: String, modifier: Modifier = Modifier, color: Color = Color.hintTextColor()) {
    Text(
        text = text,
        modifier = modifier.wrapContentSize(),
        color = color,
        fontSize = FontSizeLarge,
        textAlign = TextAlign.Center,
        style = TextStyle.bodyTextStyle().copy(lineHeight = LineHeightLarge)
    )
}

/**
 * fillMaxWidth makes the text box as wide as the parent, so TextAlign.Center centers across the
 * parent rather than inside the text's own width. With maxLines 1 and the default clip overflow, a
 * string wider than the parent shows only the part that fits. Because no fontSize argument is
 * given, the FontSizeMicro placed in the style copy is the one used.
 */
@Composable
fun HintText(text: String, modifier: Modifier = Modifier, color: Color = Color.Black) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        color = color,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = TextStyle.bodyTextStyle().copy(fontSize = FontSizeMicro, lineHeight = LineHeightTiny)
    )
}

/**
 * Has no textAlign, so alignment comes from bodyTextStyle. The explicit fontSize argument takes
 * precedence over any font size in that style.
 */
@Composable
fun TitleText(text: String, modifier: Modifier = Modifier, color: Color = Color.staticTextColor()) {
    Text(
        text = text,
        modifier = modifier.wrapContentSize(),
        color = color,
        fontSize = FontSizeLarge,
        style = TextStyle.bodyTextStyle().copy(lineHeight = LineHeightLarge)
    )
}

/**
 * The modifier is passed on untouched, so size and placement are left entirely to the caller. The
 * default color expression calls isDarkTheme each time the function runs without a color, so a
 * theme change shows up on recomposition.
 */
@Composable
fun HeadingText(
    text: String,
    modifier: Modifier = Modifier,
    // white in dark theme, black otherwise
    color: Color = Color(if (isDarkTheme()) 0xFFFFFFFF else 0xFF000000)
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = FontSizeXxSmall,
        style = TextStyle.labelTextStyle().copy(lineHeight = LineHeightXSmall)
    )
}

/**
 * Regular font size with medium line height on the body style, with no alignment or size modifier
 * added.
 */
@Composable
fun BoldText(text: String, modifier: Modifier = Modifier, color: Color = Color.staticTextColor()) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = FontSizeRegular,
        style = TextStyle.bodyTextStyle().copy(lineHeight = LineHeightMedium)
    )
}

/**
 * Sets neither fontSize nor lineHeight, so both come unchanged from labelTextStyle. The default
 * color is White whatever the theme.
 */
@Composable
fun SubtleText(text: String, modifier: Modifier = Modifier, color: Color = Color.White) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = TextAlign.Center,
        style = TextStyle.labelTextStyle()
    )
}

/**
 * The color is fixed to secondaryTextColor and cannot be passed in. softWrap is not forwarded to
 * Text's own softWrap. When it is true, text is limited to one line ending in an ellipsis, e.g. a
 * title wider than its slot becomes "Long ti…". When it is false, maxLines is Int.MAX_VALUE (no
 * limit) with Clip, so text wraps and is cut only if the caller's bounds are too short.
 * onTextLayout receives the TextLayoutResult after each layout pass, where hasVisualOverflow tells
 * whether truncation happened.
 */
@Composable
fun AccentText(
    text: String,
    modifier: Modifier = Modifier,
    softWrap: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier.wrapContentSize(),
        color = Color.secondaryTextColor(),
        fontSize = FontSizeXSmall,
        overflow = if (softWrap) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (softWrap) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        style = TextStyle.labelTextStyle().copy(lineHeight = LineHeightSmall)
    )
}

/**
 * padding comes after fillMaxWidth, so it insets inside the full width: a 300dp parent with 16dp
 * horizontal padding leaves 268dp for the text. The color is a fixed literal rather than a
 * parameter. TextAlign.Left is absolute and does not flip in right-to-left layouts, unlike Start.
 */
@Composable
fun IconLabel(text: String, modifier: Modifier = Modifier, alignment: TextAlign = TextAlign.Left) {
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = TextHorizontalPadding,
                top = TextVerticalPadding,
                end = TextHorizontalPadding,
                bottom = TextVerticalPadding
            ),
        color = Color(0x88080808),
        fontSize = FontSizeSmall,
        textAlign = alignment,
        style = TextStyle.bodyTextStyle()
    )
}

/**
 * Same layout as IconLabel without the padding, with a caller color and a centered default
 * alignment.
 */
@Composable
fun CenteredText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    alignment: TextAlign = TextAlign.Center
) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        color = color,
        fontSize = FontSizeSmall,
        textAlign = alignment,
        style = TextStyle.bodyTextStyle()
    )
}

/**
 * The fontSize parameter is folded into the style copy rather than passed as Text's fontSize.
 * Since nothing overrides it, the effect is the same. Output is one clipped line across the full
 * width.
 */
@Composable
fun ColoredText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    fontSize: TextUnit = FontSizeSmall
) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        color = color,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = TextStyle.bodyTextStyle().copy(fontSize = fontSize, lineHeight = LineHeightMedium)
    )
}

/**
 * Its body is the same as CountedText's, so a change to one does not carry over to the other. It
 * uses the label style with large line height, and the caller's font size goes in as Text's own
 * argument.
 */
@Composable
fun InsetText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    alignment: TextAlign = TextAlign.Center,
    fontSize: TextUnit = FontSizeMedium
) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        color = color,
        fontSize = fontSize,
        textAlign = alignment,
        style = TextStyle.labelTextStyle().copy(lineHeight = LineHeightLarge)
    )
}

/**
 * overflow is configurable but maxLines is left at its default, so Ellipsis or Clip only shows
 * when the caller's constraints cut the text.
 */
@Composable
fun IndexedText(
    text: String,
    modifier: Modifier = Modifier,
    alignment: TextAlign = TextAlign.Center,
    overflow: TextOverflow = TextOverflow.Clip,
    color: Color = Color.secondaryTextColor()
) {
    Text(
        text = text,
        modifier = modifier.wrapContentSize(),
        color = color,
        fontSize = FontSizeXSmall,
        textAlign = alignment,
        overflow = overflow,
        style = TextStyle.bodyTextStyle().copy(lineHeight = LineHeightSmall)
    )
}

/**
 * Same body as InsetText: full width, wrapped height, caller font size, label style with
 * LineHeightLarge.
 */
@Composable
fun CountedText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    alignment: TextAlign = TextAlign.Center,
    fontSize: TextUnit = FontSizeMedium
) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        color = color,
        fontSize = fontSize,
        textAlign = alignment,
        style = TextStyle.labelTextStyle().copy(lineHeight = LineHeightLarge)
    )
}

/**
 * A null alignment leaves Text to use the style's own textAlign. softWrap follows the rule
 * described at AccentText, with Large size and medium line height.
 */
@Composable
fun OffsetText(
    text: String,
    modifier: Modifier = Modifier,
    alignment: TextAlign? = null,
    color: Color = Color.primaryTextColor(),
    softWrap: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = FontSizeLarge,
        textAlign = alignment,
        overflow = if (softWrap) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (softWrap) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        style = TextStyle.bodyTextStyle().copy(lineHeight = LineHeightMedium)
    )
}

/**
 * Medium size on the body style with the secondary color by default. softWrap follows the
 * AccentText rule.
 */
@Composable
fun ToggleableText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.secondaryTextColor(),
    softWrap: Boolean = false,
    onClick: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = FontSizeMedium,
        overflow = if (softWrap) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (softWrap) 1 else Int.MAX_VALUE,
        onTextLayout = onClick,
        style = TextStyle.bodyTextStyle().copy(lineHeight = LineHeightLarge)
    )
}

/**
 * overflow is the caller's choice, but with no maxLines set it only takes effect when outer
 * constraints cut the text off.
 */
@Composable
fun LimitedText(
    text: String,
    modifier: Modifier = Modifier,
    alignment: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    // lighter grey in dark theme
    color: Color = Color(if (isDarkTheme()) 0xFF8F8F8F else 0xFF838383),
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier.wrapContentSize(),
        color = color,
        fontSize = FontSizeMedium,
        textAlign = alignment,
        overflow = overflow,
        onTextLayout = onTextLayout,
        style = TextStyle.bodyTextStyle().copy(lineHeight = LineHeightLarge)
    )
}

/**
 * Same body as ParagraphText: extra-small size on the label style with small line height, and a
 * null alignment falls back to the style.
 */
@Composable
fun BorderedText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.secondaryTextColor(),
    alignment: TextAlign? = null
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = FontSizeXSmall,
        textAlign = alignment,
        style = TextStyle.labelTextStyle().copy(lineHeight = LineHeightSmall)
    )
}

/**
 * Sets no overflow or maxLines, so Text's defaults apply (clip, unlimited lines). Its body matches
 * WarningStyledText's.
 */
@Composable
fun ErrorStyledText(
    text: String,
    modifier: Modifier = Modifier,
    alignment: TextAlign? = null,
    color: Color = Color.tertiaryTextColor(),
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = FontSizeLarge,
        textAlign = alignment,
        onTextLayout = onTextLayout,
        style = TextStyle.bodyTextStyle().copy(lineHeight = LineHeightMedium)
    )
}

/**
 * Same body as OutlinedStyledText: Large size, medium line height and the softWrap rule from
 * AccentText.
 */
@Composable
fun MutedStyledText(
    text: String,
    modifier: Modifier = Modifier,
    alignment: TextAlign? = null,
    color: Color = Color.primaryTextColor(),
    softWrap: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = FontSizeLarge,
        textAlign = alignment,
        overflow = if (softWrap) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (softWrap) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        style = TextStyle.bodyTextStyle().copy(lineHeight = LineHeightMedium)
    )
}

/**
 * Same as MutedStyledText but with the Regular font size token.
 */
@Composable
fun SuccessStyledText(
    text: String,
    modifier: Modifier = Modifier,
    alignment: TextAlign? = null,
    color: Color = Color.primaryTextColor(),
    softWrap: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = FontSizeRegular,
        textAlign = alignment,
        overflow = if (softWrap) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (softWrap) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        style = TextStyle.bodyTextStyle().copy(lineHeight = LineHeightMedium)
    )
}

/**
 * Identical in body to ErrorStyledText: Large size, medium line height, tertiary color default,
 * and the layout callback forwarded.
 */
@Composable
fun WarningStyledText(
    text: String,
    modifier: Modifier = Modifier,
    alignment: TextAlign? = null,
    color: Color = Color.tertiaryTextColor(),
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = FontSizeLarge,
        textAlign = alignment,
        onTextLayout = onTextLayout,
        style = TextStyle.bodyTextStyle().copy(lineHeight = LineHeightMedium)
    )
}

/**
 * Medium size with large line height. The layout callback is forwarded unchanged, and no tap
 * handler is attached.
 */
@Composable
fun ClickableStyledText(
    text: String,
    modifier: Modifier = Modifier,
    alignment: TextAlign? = null,
    color: Color = Color.tertiaryTextColor(),
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = FontSizeMedium,
        textAlign = alignment,
        onTextLayout = onTextLayout,
        style = TextStyle.bodyTextStyle().copy(lineHeight = LineHeightLarge)
    )
}

/**
 * Full width and centered, with FontSizeTiny passed explicitly while line height stays as
 * labelTextStyle defines it.
 */
@Composable
fun SimpleText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        color = Color.secondaryTextColor(),
        fontSize = FontSizeTiny,
        textAlign = TextAlign.Center,
        style = TextStyle.labelTextStyle()
    )
}

/**
 * Passes no font size or line height, so both come from bodyTextStyle. It uses the same full-width
 * centered layout as SimpleText.
 */
@Composable
fun FooterText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        color = Color.secondaryTextColor(),
        textAlign = TextAlign.Center,
        style = TextStyle.bodyTextStyle()
    )
}

/**
 * The modifier is unchanged, so the text is only as wide as its content and TextAlign.Center
 * affects only multi-line text, centering each line against the widest.
 */
@Composable
fun PlaceholderText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = Color.hintTextColor(),
        textAlign = TextAlign.Center,
        style = TextStyle.labelTextStyle()
    )
}

/**
 * A single color applies to the whole string. fontSize travels in the style copy together with the
 * medium line height.
 */
@Composable
fun DualColorText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    fontSize: TextUnit = FontSizeLarge
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = TextAlign.Center,
        style = TextStyle.bodyTextStyle().copy(fontSize = fontSize, lineHeight = LineHeightMedium)
    )
}

/**
 * Same body as MutedStyledText, so the two render identically for the same arguments.
 */
@Composable
fun OutlinedStyledText(
    text: String,
    modifier: Modifier = Modifier,
    alignment: TextAlign? = null,
    color: Color = Color.primaryTextColor(),
    softWrap: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = FontSizeLarge,
        textAlign = alignment,
        overflow = if (softWrap) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (softWrap) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        style = TextStyle.bodyTextStyle().copy(lineHeight = LineHeightMedium)
    )
}

/**
 * Like OutlinedStyledText but with LineHeightLarge, giving more space between wrapped lines at the
 * same Large font size.
 */
@Composable
fun ShadowText(
    text: String,
    modifier: Modifier = Modifier,
    alignment: TextAlign? = null,
    color: Color = Color.primaryTextColor(),
    softWrap: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = FontSizeLarge,
        textAlign = alignment,
        overflow = if (softWrap) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (softWrap) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        style = TextStyle.bodyTextStyle().copy(lineHeight = LineHeightLarge)
    )
}

/**
 * The largest pairing in the file, FontSizeHuge with LineHeightHuge. softWrap follows the
 * AccentText rule.
 */
@Composable
fun GradientText(
    text: String,
    modifier: Modifier = Modifier,
    alignment: TextAlign? = null,
    color: Color = Color.primaryTextColor(),
    softWrap: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = FontSizeHuge,
        textAlign = alignment,
        overflow = if (softWrap) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (softWrap) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        style = TextStyle.bodyTextStyle().copy(lineHeight = LineHeightHuge)
    )
}

/**
 * Uses FontSizeXxLarge with matching line height. It otherwise has the same parameters and
 * softWrap rule as GradientText.
 */
@Composable
fun ItalicStyledText(
    text: String,
    modifier: Modifier = Modifier,
    alignment: TextAlign? = null,
    color: Color = Color.primaryTextColor(),
    softWrap: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = FontSizeXxLarge,
        textAlign = alignment,
        overflow = if (softWrap) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (softWrap) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        style = TextStyle.bodyTextStyle().copy(lineHeight = LineHeightXxLarge)
    )
}

/**
 * Starts from labelTextStyle rather than bodyTextStyle, with highlightTextColor as the default
 * color.
 */
@Composable
fun UnderlinedStyledText(
    text: String,
    modifier: Modifier = Modifier,
    alignment: TextAlign? = null,
    color: Color = Color.highlightTextColor(),
    softWrap: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = FontSizeLarge,
        textAlign = alignment,
        overflow = if (softWrap) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (softWrap) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        style = TextStyle.labelTextStyle().copy(lineHeight = LineHeightMedium)
    )
}

/**
 * Uses FontSizeXLarge with LineHeightXLarge on the body style. softWrap follows the AccentText
 * rule.
 */
@Composable
fun SelectableStyledText(
    text: String,
    modifier: Modifier = Modifier,
    alignment: TextAlign? = null,
    color: Color = Color.primaryTextColor(),
    softWrap: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = FontSizeXLarge,
        textAlign = alignment,
        overflow = if (softWrap) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (softWrap) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        style = TextStyle.bodyTextStyle().copy(lineHeight = LineHeightXLarge)
    )
}

/**
 * onTextLayout runs after every layout pass with the measured TextLayoutResult and never on a
 * tap. Only onClick reacts to taps: ClickableText calls it with the character offset that was
 * tapped.
 */
@Composable
fun DualCallbackText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.primaryTextColor(),
    softWrap: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (Int) -> Unit = {}
) {
    // ClickableText takes no color or fontSize arguments, so both go into the style copy along
    // with the line height. textAlign is not set, so alignment comes from bodyTextStyle.
    ClickableText(
        text = text,
        modifier = modifier,
        style = TextStyle.bodyTextStyle().copy(
            color = color,
            fontSize = FontSizeMedium,
            lineHeight = LineHeightLarge
        ),
        overflow = if (softWrap) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (softWrap) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        onClick = onClick
    )
}

/**
 * Same font size, line height and softWrap rule as ToggleableText, plus a nullable alignment that
 * falls back to the style when null.
 */
@Composable
fun LinkText(
    text: String,
    modifier: Modifier = Modifier,
    alignment: TextAlign? = null,
    color: Color = Color.primaryTextColor(),
    softWrap: Boolean = false,
    onClick: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = FontSizeMedium,
        textAlign = alignment,
        overflow = if (softWrap) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (softWrap) 1 else Int.MAX_VALUE,
        onTextLayout = onClick,
        style = TextStyle.bodyTextStyle().copy(lineHeight = LineHeightLarge)
    )
}

/**
 * Extra-small size on the label style with small line height. A null alignment lets the style
 * decide.
 */
@Composable
fun ParagraphText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.secondaryTextColor(),
    alignment: TextAlign? = null
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = FontSizeXSmall,
        textAlign = alignment,
        style = TextStyle.labelTextStyle().copy(lineHeight = LineHeightSmall)
    )
}
