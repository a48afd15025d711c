/*
 * Wraps a SnackbarHostState so SnackbarHostInsets can be drawn from a two-argument composable
 * lambda. Which of two behaviours runs depends on the constructor used.
 */
package app.editprofile;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.snackbar.SnackbarComposablesKt;
import app.snackbar.SnackbarHostState;

import androidx.compose.runtime.Composer;

public final class ToolbarContentLambda implements Function2 {
    public final SnackbarHostState bodyContent;
    public final int arity;




    /**
     * Only the choice of this overload matters: it sets arity to 1, the unconditional path in
     * invoke, whatever int is given.
     */
    public ToolbarContentLambda(SnackbarHostState snackbarHostState, int i) {
        this.arity = 1;
        this.bodyContent = snackbarHostState;
    }


    /**
     * Sets arity 0, the path in invoke that may skip drawing.
     */
    public ToolbarContentLambda(SnackbarHostState snackbarHostState) {
        this.arity = 0;
        this.bodyContent = snackbarHostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2){
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (this.arity){
            case 0: {
                int intValue = changed;
                // The body is skipped only when the low two bits equal 2 and
                // composer.getSkipping() is true. For example, changed 2 while skipping reaches
                // skipToGroupEnd, and changed 3 always draws.
                if (((intValue & 3) != 2 || !composer.getSkipping())) {
                    SnackbarComposablesKt.SnackbarHostInsets(bodyContent, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                changed.intValue();
                // Every arity other than 0 draws unconditionally with flags derived from 1, so the
                // incoming value is only unboxed.
                SnackbarComposablesKt.SnackbarHostInsets(bodyContent, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }

    }
}
