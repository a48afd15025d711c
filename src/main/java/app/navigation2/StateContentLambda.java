/*
 * Composable content lambda that draws SnackbarHostInsets for a stored SnackbarHostState. Every
 * caseIndex runs the same body. It draws unless the low two bits of the changed argument equal 2
 * and the composer is skipping, in which case it skips to the group end.
 */
package app.navigation2;

import androidx.compose.runtime.Composer;

import app.snackbar.SnackbarComposablesKt;
import app.snackbar.SnackbarHostState;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class StateContentLambda implements Function2 {
    public final int caseIndex;
    public final SnackbarHostState state;

    public StateContentLambda(SnackbarHostState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) composerArg;
        // Unboxing throws NullPointerException if the changed argument is null. Example: bits 6
        // have low bits 2, so with skipping on the host is not redrawn; bits 1 always redraw.
        int bits = (Integer) changedArg;
        switch (caseIndex) {
            case 0:
                if (((bits & 3) != 2 || !composer.getSkipping())) {
                    // Passes 0 as changed flags, so the host gets no change information from this
                    // lambda.
                    SnackbarComposablesKt.SnackbarHostInsets(state, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if (((bits & 3) != 2 || !composer.getSkipping())) {
                    SnackbarComposablesKt.SnackbarHostInsets(state, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                if (((bits & 3) != 2 || !composer.getSkipping())) {
                    SnackbarComposablesKt.SnackbarHostInsets(state, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (((bits & 3) != 2 || !composer.getSkipping())) {
                    SnackbarComposablesKt.SnackbarHostInsets(state, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
