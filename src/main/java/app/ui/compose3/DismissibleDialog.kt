package app.ui.compose3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.preorder.ActionSlotContent
import app.ui.lambdas.ScreenActionLambda
import app.ui.sizing.AppColors
import app.ui.sizing.DefaultCache
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost

/**
 * The close button and an outside dismiss both call onDismissRequest. The sheet opens fully
 * expanded on the sheetBackground colour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DismissibleDialog(onDismissRequest: () -> Unit) {
    BottomSheetHost(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        scrimContent = { ActionSlotContent(onCloseClick = onDismissRequest) },
        containerColor = DefaultCache.cache.current.sheetBackground(),
        content = ComposableSingletonC.lambda
    )
}

/**
 * The sheet content is ActionLambda variant 0, so its button and the sheet's own dismissal both
 * call onDismissRequest.
 */
@Suppress("UNCHECKED_CAST")
fun showDismissibleDialog(
    onDismissRequest: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(-1933003323)
    if ((changed and 3 != 2 || !restartComposer.skipping)) {
        val sheetState = W.C3_2.f(6, 2, restartComposer)
        val containerColor = (restartComposer.consume(DefaultCache.cache) as AppColors).sheetBackground()
        val content = androidx.compose.runtime.internal.composableLambda(restartComposer, 1422729055, true, ActionLambda(onDismissRequest, 0))
        BottomSheetHost.ModalBottomSheet(
            null,
            sheetState,
            DismissibleDialogSingletons.lambda as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>,
            content as kotlin.jvm.functions.Function2<Any?, Any?, Any?>,
            onDismissRequest,
            containerColor,
            0L,
            restartComposer,
            28032,
            65
        )
    } else {
        restartComposer.skipToGroupEnd()
    }
    // When endRestartGroup() returns a scope, it is given a lambda with the same changed and callback, so this
    // function can be run again alone. A null scope registers nothing.
    val scopeUpdate = restartComposer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(ScreenActionLambda(changed, 2, onDismissRequest))
    }
}
