package app.composable.lambdas

import Af.D_2
import W.x4_2
import errors.ErrorScreen
import ladderscreen.LadderActions
import ladderscreen.LadderScreenState
import ru.galtano.mobile.ui.composables.primitive.LoadingIndicator
import app.ui.sizing.AppColors
import app.ui.sizing.LocalAppColors as ColorLocals
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize

/**
 * Composables that pick and draw the ladder screen for each state.
 */
class LadderComposables {

    companion object {

        @JvmStatic
        fun LadderList(
            modifier: androidx.compose.ui.Modifier,
            content: LadderScreenState.Content,
            listener: LadderActions,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            val group = composer.startRestartGroup(-1494578946)
            var dirty: Int
            // Bit pairs in changed: 6 for modifier, 0x30 for content and 0x180 for listener; a
            // zero pair means the composer compares the value here.
            if ((changed and 6) == 0) {
                dirty = (if (group.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (group.changed(content)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (group.changed(listener)) 256 else 128)
            }
            // Skips only when all three parameters are unchanged and skipping is allowed.
            if (((dirty and 0x93) != 146 || !group.skipping)) {
                val fillMaxSize = androidx.compose.ui.Modifier.fillMaxSize()
                val background = (group.consume(ColorLocals.colors) as AppColors).screenBackground()
                // The top bar and body lambdas are wrapped under fixed keys so they keep their
                // identity across recompositions.
                x4_2.a(
                    fillMaxSize,
                    androidx.compose.runtime.internal.composableLambda(group, -2053138758, true, LadderTopBarLambda(content, 0, listener)),
                    null,
                    null,
                    null,
                    0,
                    background,
                    0L,
                    null,
                    androidx.compose.runtime.internal.composableLambda(group, 1060533455, true, LadderBodyLambda(modifier, content, listener, 0)),
                    group,
                    805306422,
                    444,
                )
            } else {
                group.skipToGroupEnd()
            }
            // The restart scope is registered even after a skip, so this function can recompose
            // alone with the same arguments.
            val scope = group.endRestartGroup()
            if (scope != null) {
                scope.updateScope(LadderListRestart(modifier, content, listener, changed))
            }
        }

        @JvmStatic
        fun LadderContent(
            content: LadderScreenState,
            listener: LadderActions,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            val group = composer.startRestartGroup(-1726643923)
            // Both parameters are always compared here, whatever bits the caller passed.
            val dirty = (if (group.changed(content)) 4 else 2) or changed or (if (group.changed(listener)) 32 else 16)
            if (((dirty and 0x13) != 18 || !group.skipping)) {
                if (content is LadderScreenState.Content) {
                    group.startReplaceGroup(-1920601145)
                    // The flags are shifted one slot to line up with LadderList's parameters; the
                    // fixed modifier gets its bits set directly through 6.
                    LadderList(
                        androidx.compose.ui.Modifier.fillMaxSize(),
                        content,
                        listener,
                        group,
                        ((dirty shl 3) and 0x380) or 6,
                    )
                    group.endReplaceGroup()
                } else if (content is LadderScreenState.Error) {
                    // Each state branch opens its own group key and closes it with endReplaceGroup().
                    group.startReplaceGroup(-1920388733)
                    ErrorScreen.content(
                        androidx.compose.ui.Modifier.fillMaxWidth(1.0f),
                        listener.onRetry,
                        content.error,
                        null,
                        null,
                        group,
                        6,
                        56,
                    )
                    group.endReplaceGroup()
                } else {
                    // Any state other than Content, Error or Loading ends in a throw.
                    if (content != LadderScreenState.Loading) {
                        throw D_2.g(group, -1447429505, false)
                    }
                    group.startReplaceGroup(-1920146964)
                    LoadingIndicator.content(
                        androidx.compose.ui.Modifier.fillMaxSize(),
                        null,
                        0.0f,
                        0.0f,
                        0L,
                        0,
                        group,
                        6,
                        62,
                    )
                    group.endReplaceGroup()
                }
            } else {
                group.skipToGroupEnd()
            }
            val scope = group.endRestartGroup()
            if (scope != null) {
                scope.updateScope(LadderContentRestart(changed, 0, content, listener))
            }
        }
    }
}
