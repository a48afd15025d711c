/*
 * Builds a composable content lambda that renders CountedText with the captured title, modifier
 * and colors, passing variant on as its noise argument.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun WidgetContentLambda(
    title: String,
    modifier: Modifier,
    backgroundColor: Long,
    variant: Int,
    contentColor: Long
): @Composable () -> Unit = {
    CountedText(
        title = title,
        modifier = modifier,
        backgroundColor = backgroundColor,
        noise = variant,
        contentColor = contentColor
    )
}
