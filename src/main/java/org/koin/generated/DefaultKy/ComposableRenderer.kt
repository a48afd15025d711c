/*
 * Wraps a set of captured arguments as a composable lambda. Every invocation calls
 * TextComposables.ShadowText with the same stored values, in the constructor's order.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Renders [TextComposables.ShadowText] again with the captured arguments.
 */
class ComposableRenderer(
    private val tag: String
, private val modifier: Modifier
, private val textStyle: g1.h
, private val seed: Long
, private val enabled: Boolean
, private val onChange: (Boolean) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = TextComposables.ShadowText(tag,modifier,textStyle,seed,enabled,onChange)
}
