/*
 * Replays AddressPointRowKt.ShowAddressPoint with a captured modifier, three strings, three
 * booleans and a defaults value, plus the Composer from the first invoke argument.
 */
package app.ui.address;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ScreenTextContent implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String value;
    public final String hint;
    public final boolean busy;
    public final boolean enabled;
    public final boolean expanded;
    public final int defaults;

    public ScreenTextContent(
            Modifier modifier,
            String title,
            String value,
            String hint,
            boolean busy,
            boolean enabled,
            boolean expanded,
            int changed,
            int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.value = value;
        this.hint = hint;
        this.busy = busy;
        this.enabled = enabled;
        this.expanded = expanded;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer, or a null or non-Integer second one, throws
        // before ShowAddressPoint runs.
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags are always ComposeUtils.r(1), whatever changed value the constructor got. The
        // stored defaults reach ShowAddressPoint after them.
        int $dirty = ComposeUtils.r(1);
        AddressPointRowKt.ShowAddressPoint(this.modifier, this.title, this.value, this.hint, this.busy, this.enabled, this.expanded, $composer, $dirty, this.defaults);
        return Unit.INSTANCE;
    }
}
