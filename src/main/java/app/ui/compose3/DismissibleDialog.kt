package app.ui.compose3

import androidx.compose.runtime.Composer
import app.ui.lambdas.ScreenActionLambda
import app.ui.sizing.AppColors
import app.ui.sizing.DefaultCache
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost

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
        val content = g0.g_2.c(1422729055, ActionLambda(onDismissRequest, 0), restartComposer)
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
    // When Y() returns a scope, it is given a lambda with the same changed and callback, so this
    // function can be run again alone. A null scope registers nothing.
    val scopeUpdate = restartComposer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(ScreenActionLambda(changed, 2, onDismissRequest))
    }
}
