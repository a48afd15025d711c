/*
 * Captures six arguments at construction so this object can stand in for a composable lambda and
 * repeat one ShadowText call on every invocation.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign

/**
 * Renders [ShadowText] again with the captured arguments.
 */
class ComposableRenderer(
    private val tag: String
, private val modifier: Modifier
, private val textStyle: TextAlign
, private val seed: Long
, private val enabled: Boolean
, private val onChange: (TextLayoutResult) -> Unit
) : @Composable () -> Unit {
    /**
     * The seed's bits become the packed Color value unchanged, through toULong.
     */
    @Composable
    override fun invoke() = ShadowText(tag,modifier,textStyle,Color(seed.toULong()),enabled,onChange)
}
