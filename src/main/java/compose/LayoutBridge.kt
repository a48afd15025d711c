@file:JvmName("LayoutBridge")

package compose

// The lowered Compose files call foundation's layout modifiers through their default-argument entry points
// (padding-qDBjuR0$default and the like: plain float dp values and a mask whose set bits mark the arguments left
// at their default). Neither Java nor Kotlin can name those entry points, so each function here takes the same
// values and mask, puts every masked argument at the modifier's own default and passes the call on. It also
// gives Kotlin callers the modifiers Kotlin can only reach as extension functions.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.materialize
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp

private fun given(defaults: Int, bit: Int) = defaults and (1 shl bit) == 0

/** padding(start, top, end, bottom) with defaults bits 1 start, 2 top, 4 end, 8 bottom (each 0 dp by default). */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
    modifier.padding(
        start = Dp(if (given(defaults, 0)) start else 0f),
        top = Dp(if (given(defaults, 1)) top else 0f),
        end = Dp(if (given(defaults, 2)) end else 0f),
        bottom = Dp(if (given(defaults, 3)) bottom else 0f),
    )

/** padding(horizontal, vertical) with defaults bits 1 horizontal, 2 vertical (each 0 dp by default). */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
    modifier.padding(
        horizontal = Dp(if (given(defaults, 0)) horizontal else 0f),
        vertical = Dp(if (given(defaults, 1)) vertical else 0f),
    )

/** PaddingValues(start, top, end, bottom) with defaults bits 1 start, 2 top, 4 end, 8 bottom (0 dp by default). */
fun paddingValues(start: Float, top: Float, end: Float, bottom: Float, defaults: Int): PaddingValues =
    PaddingValues(
        start = Dp(if (given(defaults, 0)) start else 0f),
        top = Dp(if (given(defaults, 1)) top else 0f),
        end = Dp(if (given(defaults, 2)) end else 0f),
        bottom = Dp(if (given(defaults, 3)) bottom else 0f),
    )

/** Modifier.padding(paddingValues), for Kotlin callers. */
fun padding(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

/** Modifier.fillMaxWidth(fraction), for Kotlin callers. */
fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

/** Modifier.fillMaxSize(fraction), for Kotlin callers. */
fun fillMaxSize(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

/** Modifier.clickable(onClick = ...) through its defaults entry point: every argument but onClick at its default. */
@Suppress("UNUSED_PARAMETER")
fun clickable(defaults: Int, modifier: Modifier, onClickLabel: String?, onClick: () -> Unit): Modifier =
    modifier.clickable(onClickLabel = onClickLabel, onClick = onClick)

/** Composer.materialize(modifier), for Kotlin callers that hold the composer. */
fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

/** Modifier.background(color, shape) for Kotlin callers holding a Color (ModifierBridge.background takes the long). */
fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = background(modifier, color.value.toLong(), shape)

/**
 * material3 Text through compose.TextKt.Text (same values, defaults mask laid out over Text's parameters) for Kotlin
 * callers that hold a Color or a packed colour.
 */
fun text(
    text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = text(text, modifier, color.value.toLong(), fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)

fun text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = TextKt.Text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
