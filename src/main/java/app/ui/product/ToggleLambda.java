/*
 * Holds the arguments for BookmarkButtonKt.BookmarkButton and replays that call when invoked with
 * a Composer and an ignored Integer.
 */
package app.ui.product;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final Modifier modifier;
    public final boolean checked;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onToggle;

    public ToggleLambda(
            Modifier modifier,
            boolean checked,
            boolean enabled,
            boolean selected,
            Function0 onToggle,
            int changedFlags) {
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
        this.selected = selected;
        this.onToggle = onToggle;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from the constant 1 and the last argument is always 0, so every
        // invocation passes BookmarkButton the same pair alongside the stored values.
        int flags = ComposeUtils.updateChangedFlags(1);
        BookmarkButtonKt.BookmarkButton(
                modifier, checked, enabled, selected, onToggle, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
