@file:JvmName("PanelRestartBridge")

package org.koin.generated.DefaultKy

// Java cannot name this package's mangled composables (colour parameters make names like
// renderElkContent-FshNVzU), so PanelRestartCalls hands the lowered calls of their restart lambdas
// to these functions under plain JVM names. Each takes the same parameters with the same defaults as
// its composable and passes the call straight on.

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import sid.sdk.global.models.SIDPreferences
import sid.sdk.ui.models.root.ELKData

@Composable
@JvmName("renderElkContent")
fun renderElkContentBridge(
    data: OrderData,
    content: (ELKData?, Click?) -> Unit,
    modifier: Modifier = Modifier,
    borderColor: Color = Color.gray1000,
    backgroundColor: Color = Color.gray900,
    contentColor: Color = Color.gray800,
    shadowColor: Color = Color.blue,
    onAction: () -> Unit,
) {
    renderElkContent(data, content, modifier, borderColor, backgroundColor, contentColor, shadowColor, onAction)
}

@Composable
@JvmName("underlinedStyledText")
fun underlinedStyledTextBridge(
    text: String,
    modifier: Modifier = Modifier,
    alignment: TextAlign? = null,
    color: Color = Color.highlightTextColor(),
    softWrap: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    UnderlinedStyledText(text, modifier, alignment, color, softWrap, onTextLayout)
}

@Composable
@JvmName("toggleableText")
fun toggleableTextBridge(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.secondaryTextColor(),
    softWrap: Boolean = false,
    onClick: (TextLayoutResult) -> Unit = {}
) {
    ToggleableText(text, modifier, color, softWrap, onClick)
}

@Composable
@JvmName("errorCatContent")
fun errorCatContentBridge(
    modifier: Modifier = Modifier,
    preferences: SIDPreferences?,
    spacing: Dp = ErrorDimens.defaultSpacing,
    multiline: Boolean,
    onTextOverflow: (TextLayoutResult) -> Unit,
    onClick: () -> Unit
) {
    ErrorCatContent(modifier, preferences, spacing, multiline, onTextOverflow, onClick)
}
