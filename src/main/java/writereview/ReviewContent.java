/*
 * Deferred call that draws WriteReviewScreen from a state, a snackbar host state, an enabled flag
 * and callbacks, all captured at construction.
 */
package writereview;

import app.ui.lambdas.ComposeUtils;
import app.snackbar.SnackbarHostState;
import app.writereview.WriteReviewCallbacks;
import app.writereview.WriteReviewState;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ReviewContent implements Function2 {
    public final WriteReviewCallbacks callbacks;
    public final boolean enabled;
    public final WriteReviewState state;
    public final SnackbarHostState theme;

    /**
     * The trailing int is not stored.
     */
    public ReviewContent(WriteReviewState state, SnackbarHostState theme, boolean enabled,
            WriteReviewCallbacks callbacks, int ignored) {
        this.state = state;
        this.theme = theme;
        this.enabled = enabled;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed bits are only type-checked. updateChangedFlags(1) is passed on
        // every call, so the screen receives no per-argument change bits from this wrapper.
        int changed = ComposeUtils.updateChangedFlags(1);
        WriteReviewComposablesKt.WriteReviewScreen(
                state,
                theme,
                enabled,
                callbacks,
                composer,
                changed
        );
        return Unit.INSTANCE;
    }
}
