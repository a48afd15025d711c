/*
 * Replays one of two composables with a stored modifier when invoked with a composer. Kind 0 calls
 * PromoBannerKt.Content and kind 1 calls CityScreenKt.EmptyStateContent, and the constructor used
 * fixes the kind.
 */
package app.ui.compose3;

import app.city2.CityScreenKt;
import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;

public final class WrappedContent implements Function2 {
    /**
     * This is 1 from the two-argument constructor and 0 from the three-argument one.
     */
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public WrappedContent(androidx.compose.ui.Modifier modifier, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.changed = changed;
    }

    // The third argument only selects this overload.
    public WrappedContent(androidx.compose.ui.Modifier modifier, int changed, int i) {
        this.kind = 0;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        int i = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                intValue = ComposeUtils.updateChangedFlags(1);
                // Here changed travels as an ordinary argument, while the flag word is the
                // constant updateChangedFlags(1), followed by a trailing 0.
                PromoBannerKt.Content(this.modifier, this.changed, composer, intValue, 0);
                return Unit.INSTANCE;
            default:
                // Here changed serves as the flag word, with its low bit set first.
                intValue = ComposeUtils.updateChangedFlags(this.changed | 1);
                CityScreenKt.EmptyStateContent(this.modifier, composer, intValue);
                return Unit.INSTANCE;
        }
    }
}
