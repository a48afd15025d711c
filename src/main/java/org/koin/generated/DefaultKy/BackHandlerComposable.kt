/*
 * Composable that shows an Android view built by WebViewFactory3, sized with Dimens.viewSize. It
 * also passes the same onBack callback to the AndroidX activity BackHandler, so both routes call
 * the caller's lambda.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
public fun BackHandler(onBack: () -> Unit) {
    val modifier = g_2.n(
        Modifier,
        Dimens.viewSize,
    )

    AndroidView(
        factory = remember(onBack) {
            WebViewFactory3(
                onBack = onBack,
            )
        },
        modifier = modifier,
    )

    androidx.activity.compose.BackHandler(
        onBack = remember(onBack) {
            UnitCallbackLambda(
                onBack = onBack,
            )
        },
    )
}
