@file:JvmName("TextComposablesBridge")

package org.koin.generated.DefaultKy

// Java cannot name the mangled text composables of TextComposables.kt (SubtleText-FNF3uiM, ...), so
// TextComposablesCalls hands the lowered calls of this package's restart lambdas and holders (packed colour
// and text-unit longs, TextAlign/TextOverflow ints) to these functions under plain JVM names. Each takes the
// same parameters with the same defaults as its composable and passes the call straight on.

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

@Composable
@JvmName("subtleText")
fun subtleTextBridge(text: String, modifier: Modifier = Modifier, color: Color = Color.White) {
    SubtleText(text, modifier, color)
}

@Composable
@JvmName("boldText")
fun boldTextBridge(text: String, modifier: Modifier = Modifier, color: Color = Color.staticTextColor()) {
    BoldText(text, modifier, color)
}

@Composable
@JvmName("centeredText")
fun centeredTextBridge(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    alignment: TextAlign = TextAlign.Center
) {
    CenteredText(text, modifier, color, alignment)
}

@Composable
@JvmName("indexedText")
fun indexedTextBridge(
    text: String,
    modifier: Modifier = Modifier,
    alignment: TextAlign = TextAlign.Center,
    overflow: TextOverflow = TextOverflow.Clip,
    color: Color = Color.secondaryTextColor()
) {
    IndexedText(text, modifier, alignment, overflow, color)
}

@Composable
@JvmName("countedText")
fun countedTextBridge(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    alignment: TextAlign = TextAlign.Center,
    fontSize: TextUnit = FontSizeMedium
) {
    CountedText(text, modifier, color, alignment, fontSize)
}

@Composable
@JvmName("outlinedStyledText")
fun outlinedStyledTextBridge(
    text: String,
    modifier: Modifier = Modifier,
    alignment: TextAlign? = null,
    color: Color = Color.primaryTextColor(),
    softWrap: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    OutlinedStyledText(text, modifier, alignment, color, softWrap, onTextLayout)
}

@Composable
@JvmName("mutedStyledText")
fun mutedStyledTextBridge(
    text: String,
    modifier: Modifier = Modifier,
    alignment: TextAlign? = null,
    color: Color = Color.primaryTextColor(),
    softWrap: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    MutedStyledText(text, modifier, alignment, color, softWrap, onTextLayout)
}

@Composable
@JvmName("selectableStyledText")
fun selectableStyledTextBridge(
    text: String,
    modifier: Modifier = Modifier,
    alignment: TextAlign? = null,
    color: Color = Color.primaryTextColor(),
    softWrap: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    SelectableStyledText(text, modifier, alignment, color, softWrap, onTextLayout)
}

/** InsetText for InsetTextLambda: colour and text unit come boxed (nullable), as its captured fields hold them. */
@Composable
@JvmName("insetText")
fun insetTextBridge(
    text: String,
    modifier: Modifier = Modifier,
    color: Color? = Color.Black,
    alignment: TextAlign = TextAlign.Center,
    fontSize: TextUnit? = FontSizeMedium
) {
    InsetText(text, modifier, color ?: Color.Black, alignment, fontSize ?: FontSizeMedium)
}

@Composable
@JvmName("dualColorText")
fun dualColorTextBridge(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    fontSize: TextUnit = FontSizeLarge
) {
    DualColorText(text, modifier, color, fontSize)
}
