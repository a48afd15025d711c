/*
 * A composable content lambda that keeps a modifier, collapse progress, scroll behavior, title and
 * two callbacks from construction. On each invocation it passes them unchanged, together with the
 * given composer, to AboutToolbar.
 */
package app.about;

import androidx.compose.runtime.Composer;

import app.titlebar.CollapsingToolbarScrollBehavior;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class LabeledContent implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final float progress;
    public final CollapsingToolbarScrollBehavior config;
    public final String title;
    public final Function0 onRetry;
    public final Function0 onDismiss;

    public LabeledContent(androidx.compose.ui.Modifier modifier, float progress, CollapsingToolbarScrollBehavior config, String title, Function0 onRetry, Function0 onDismiss, int flags) {
        this.modifier = modifier;
        this.progress = progress;
        this.config = config;
        this.title = title;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // AboutToolbar gets its flags from ComposeUtils.changedFlags(1) in place of the changed
        // value passed in by the caller.
        int changed = ComposeUtils.changedFlags(1);
        CollapsingToolbarKt.AboutToolbar(this.modifier, this.progress, this.config, this.title, this.onRetry, this.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
