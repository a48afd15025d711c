/*
 * Composable entry that records which of its three inputs changed and draws PreorderScreen unless
 * nothing changed and the composer is skipping. Either way, it registers itself to be re-run with
 * the same arguments.
 */
package app.navigation2;

import app.preorder2.PreorderActions;
import app.preorder2.PreorderState;
import app.snackbar.SnackbarHostState;

import androidx.compose.runtime.Composer;
import app.ui.lambdas.ComposeUtils;
import kotlin.Unit;

import androidx.compose.runtime.ScopeUpdateScope;

public final class ScreenContent {
    public static final void showScreenContent(PreorderState state, SnackbarHostState snackbarHostState, 
            PreorderActions actions, Composer composer, int changed) {
        Composer impl = composer.startRestartGroup(-232961549);
        // Each input contributes one of two bit values: 4, 32 or 256 when changed, and 2, 16 or
        // 128 when not.
        int dirty = changed | (impl.changedInstance(state) ? 4 : 2)
                 | (impl.changed(snackbarHostState) ? 32 : 16)
                 | (impl.changed(actions) ? 256 : 128);

        // Mask 0x93 keeps the bit values 1, 2, 16 and 128. With changed 0 and no input changed,
        // dirty is 146, so the body is skipped if the composer allows it. A changed state gives
        // 148, 148 & 0x93 is 144, and the body redraws. The call that follows passes dirty &
        // 0x3FE, which drops bit 0.
        if (((dirty & 0x93) != 146 || !impl.getSkipping())) {
            impl.startDefaults();
            // Bit 0 in changed, which the restart path below always sets, skips to the end of the
            // defaults group while the defaults are still valid.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
            }
            impl.endDefaults();

            // The scaffold (top bar with back, snackbar host, body on the screen background) is PreorderScreen.
            PreorderScreenKt.PreorderScreen(state, snackbarHostState, actions, impl, dirty & 0x3FE);
        } else {
            impl.skipToGroupEnd();
        }

        // Lets the runtime restart this composable with the same arguments.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, ignored) -> {
                showScreenContent(state, snackbarHostState, actions, restartComposer, ComposeUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
