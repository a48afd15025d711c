package app.otp;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stores every argument of styledText and replays the call when invoked, reusing the same title,
 * modifier, tint, icon and defaults.
 */
public final class StyledTextLambda implements Function2 {

    public final int iconRes;

    public final String title;

    public final Modifier modifier;

    public final long tint;

    public final int changed;
    public final int defaults;

    public StyledTextLambda(String title, Modifier modifier, long tint, int iconRes, int changed, int defaults) {
        this.iconRes = iconRes;
        this.title = title;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is ignored. The stored changed flags get bit 1 set before passing
        // through updateChangedFlags, and styledText tests that bit when choosing how to fill
        // defaults.
        int updatedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        StyledTextKt.styledText(this.title, this.modifier, this.tint, this.iconRes, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
