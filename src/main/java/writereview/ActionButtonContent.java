/*
 * Deferred call that draws ReviewStatusRow with a captured modifier, click callback and enabled
 * flag.
 */
package writereview;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionButtonContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The leading int is not stored. The callee takes the values in the order modifier, onClick,
     * enabled, which differs from the order of the stored fields.
     */
    public ActionButtonContent(int ignored, androidx.compose.ui.Modifier modifier, Function0 onClick, boolean enabled) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // A fixed 391 goes through updateChangedFlags on every call; the incoming changed bits are
        // only type-checked.
        int changed = ComposeUtils.updateChangedFlags(391);
        WriteReviewComposablesKt.ReviewStatusRow(
                modifier,
                onClick,
                enabled,
                composer,
                changed);
        return Unit.INSTANCE;
    }
}
