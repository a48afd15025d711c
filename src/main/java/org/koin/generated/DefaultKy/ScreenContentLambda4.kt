/*
 * Stores the arguments for one showAdDetails call and replays them when invoked as a (Composer,
 * Int) content lambda.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ScreenContentLambda4(
    private val data: BannerActionHandler,
    private val modifier: Modifier,
    private val content: @Composable () -> Unit,
    private val onAction: (() -> Unit)?,
    // Changed flags and default mask of the original call
    private val default: Int,
    private val default1: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The composer and the Int argument are not forwarded. Every call passes the same captured
     * data, modifier, content and nullable onAction.
     */
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        showAdDetails(
            onAction = onAction,
            content = content,
            modifier = modifier,
            data = data,
        )
    }
}
