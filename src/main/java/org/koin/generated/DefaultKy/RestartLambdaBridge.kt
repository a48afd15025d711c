/*
 * Each function here is a composable with a plain JVM name that takes the parameters of a
 * composable with Color parameters and calls it, so the Java forwarders in RestartLambdaCalls can
 * reach it. The defaults are declared again here because a set bit in the caller's defaults mask
 * selects these expressions, not the target's. From Java, each Color parameter is a long holding
 * Color.value, so a packed colour passes through without conversion.
 */
@file:JvmName("RestartLambdaBridge")

package org.koin.generated.DefaultKy

// Java cannot name the mangled composables of this package (HeadingText-FNF3uiM, ItemLabel-cf5BqRc, ...), so
// RestartLambdaCalls hands the lowered calls of the restart lambdas (packed colour longs) to these functions under
// plain JVM names. Each takes the same parameters with the same defaults as its composable and passes the call
// straight on (the shape of TextComposablesBridge).

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import sid.sdk.ui.models.root.ELKData

/**
 * The default colour depends on the theme at composition time: with defaults = 6 (modifier and
 * color defaulted), a dark theme gives Color(0xFFFFFFFF), opaque white, and a light one gives
 * Color(0xFF000000), opaque black.
 */
@Composable
@JvmName("headingText")
fun headingTextRestart(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color(if (isDarkTheme()) 0xFFFFFFFF else 0xFF000000)
) {
    HeadingText(text, modifier, color)
}

@Composable
@JvmName("gradientText")
fun gradientTextRestart(
    text: String,
    modifier: Modifier = Modifier,
    alignment: TextAlign? = null,
    color: Color = Color.primaryTextColor(),
    softWrap: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    GradientText(text, modifier, alignment, color, softWrap, onTextLayout)
}

/**
 * itemLabel and elkItemContent share one shape and one default, Color.getColorFix(), but call
 * different composables; onClick has no default and is always used as passed.
 */
@Composable
@JvmName("itemLabel")
fun itemLabelRestart(
    data: ELKPhoneBlock,
    modifier: Modifier = Modifier,
    color: Color = Color.getColorFix(),
    onClick: (ELKData?, Click?) -> Unit
) {
    ItemLabel(data, modifier, color, onClick)
}

@Composable
@JvmName("elkItemContent")
fun elkItemContentRestart(
    data: ELKPhoneBlock,
    modifier: Modifier = Modifier,
    color: Color = Color.getColorFix(),
    onClick: (ELKData?, Click?) -> Unit
) {
    ElkItemContent(data, modifier, color, onClick)
}

/**
 * color has no default here, so a renderElkHeader call always draws in the colour passed; only
 * modifier can fall back.
 */
@Composable
@JvmName("renderElkHeader")
fun renderElkHeaderRestart(
    data: OrderData,
    modifier: Modifier = Modifier,
    color: Color,
) {
    renderElkHeader(data, modifier, color)
}

/**
 * With every bit from modifier to content set, ElkDataContent gets the five elk theme colours and
 * a content callback that ignores both arguments.
 */
@Composable
@JvmName("elkDataContent")
fun elkDataContentRestart(
    data: ListSectionModel,
    modifier: Modifier = Modifier,
    primaryColor: Color = Color.elkPrimaryDefault(),
    secondaryColor: Color = Color.elkSecondary(),
    tertiaryColor: Color = Color.elkTertiary(),
    accentColor: Color = Color.elkAccent(),
    textColor: Color = Color.elkText(),
    content: (ELKData?, Click?) -> Unit = { _, _ -> },
) {
    ElkDataContent(data, modifier, primaryColor, secondaryColor, tertiaryColor, accentColor, textColor, content)
}

@Composable
@JvmName("renderElement")
fun renderElementRestart(
    data: NoScrollSection,
    modifier: Modifier = Modifier,
    contentAlpha: Color = Color.defaultColor(),
    bottomBar: (ELKData?, Click?) -> Unit = { _, _ -> }
) {
    ElkContentRenderer.renderElement(data, modifier, contentAlpha, bottomBar)
}

/**
 * No parameter has a default, so the Java side passes no defaults mask and every argument reaches
 * renderColumn as given; the same holds for elkDataItems.
 */
@Composable
@JvmName("renderColumn")
fun renderColumnRestart(
    modifier: Modifier,
    contentChild: List<ELKData>?,
    contentAlpha: Color,
    bottomBar: (ELKData?, Click?) -> Unit,
    onScrollChange: (Boolean) -> Unit
) {
    ElkContentRenderer.renderColumn(modifier, contentChild, contentAlpha, bottomBar, onScrollChange)
}

@Composable
@JvmName("elkDataItems")
fun elkDataItemsRestart(
    data: ComposeOwner,
    modifier: Modifier,
    primaryColor: Color,
    secondaryColor: Color,
    tertiaryColor: Color,
    accentColor: Color,
    onAction: (Any?, Any?) -> Unit
) {
    ElkDataItems(data, modifier, primaryColor, secondaryColor, tertiaryColor, accentColor, onAction)
}

@Composable
@JvmName("outlinedStyledText")
fun outlinedStyledTextRestart(
    text: String,
    modifier: Modifier = Modifier,
    alignment: TextAlign? = null,
    color: Color = Color.primaryTextColor(),
    softWrap: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    OutlinedStyledText(text, modifier, alignment, color, softWrap, onTextLayout)
}
