/*
 * Captures a modifier, text, enabled flag and two callbacks and replays them as one two-argument
 * composable call to ClearableTopBarKt.ClearableTopBar.
 */
package app.ui.wrappers;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchBarContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;

    public SearchBarContent(androidx.compose.ui.Modifier modifier, String text, boolean enabled, Function0 onClick, Function0 onLongClick, int flags) {
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed argument is only checked to be a non-null Integer; the mask passed on is
        // always updateChangedFlags(1).
        int changed = ComposeUtils.updateChangedFlags(1);
        // onClick precedes onLongClick, and the trailing 0 is passed unchanged on every call.
        ClearableTopBarKt.ClearableTopBar(this.modifier, this.text, this.enabled, this.onClick, this.onLongClick, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
