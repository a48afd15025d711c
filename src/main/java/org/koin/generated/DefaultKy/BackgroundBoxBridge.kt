@file:JvmName("BackgroundBoxBridge")

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Kotlin entry for the lowered BackgroundComposables.BackgroundBox (Java), as its Kotlin callers call it
 * (ShimmerLoadingLayout with no arguments, IconComposable with all three): an argument left out (null) is
 * passed as defaulted, so BackgroundBox resolves it (Modifier, its divider colour, Dimens.dividerThickness).
 */
@Composable
fun BackgroundBox(modifier: Modifier? = null, color: Long? = null, errorSize: Float? = null) {
    // Defaults bits: 1 modifier, 2 colour, 4 thickness.
    val defaults = (if (modifier == null) 1 else 0) or (if (color == null) 2 else 0) or (if (errorSize == null) 4 else 0)
    BackgroundComposables.BackgroundBox(errorSize ?: 0f, 0, defaults, color ?: 0L, currentComposer, modifier ?: Modifier)
}
