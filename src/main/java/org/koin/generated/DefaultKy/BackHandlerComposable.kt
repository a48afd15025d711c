/*
 * Composable that registers one back callback two ways: through an AndroidView built by
 * BackHandlerWebViewFactory, and through the activity-compose BackHandler via a UnitCallbackLambda
 * wrapper.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
public fun BackHandler(onBack: () -> Unit) {
    val modifier = compose.size(
        Modifier,
        Dimens.viewSize,
    )

    AndroidView(
        factory = remember(onBack) {
            BackHandlerWebViewFactory(
                callback = onBack,
            )
        },
        modifier = modifier,
    )

    androidx.activity.compose.BackHandler(
        onBack = remember(onBack) {
            UnitCallbackLambda(
                action = onBack,
            )
        },
    )
}
