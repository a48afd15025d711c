/*
 * Returns a composable lambda that calls TextComposablesCalls.CountedText with all five parameters
 * unchanged, plus the current composer and two zero arguments.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Composable
internal fun WidgetContentLambda(
    title: String,
    modifier: Modifier,
    backgroundColor: Long,
    variant: Int,
    contentColor: Long
): @Composable () -> Unit = {
    TextComposablesCalls.CountedText(
        title,
        modifier,
        backgroundColor,
        variant,
        contentColor,
        currentComposer, 0, 0
    )
}
