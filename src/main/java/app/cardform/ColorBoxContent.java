/*
 * Holds a Modifier and a raw long color. When invoked with a Composer, it calls
 * CardBrandUiCalls.renderCardInfo with them and updateChangedFlags(7), then returns Unit.
 */
package app.cardform;

import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ColorBoxContent implements Function2 {
    public final long $color;
    public final Modifier $modifier;

    public ColorBoxContent(Modifier modifier, long color, int i) {
        this.$modifier = modifier;
        this.$color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require a Composer and an Integer; any other argument type throws
        // ClassCastException.
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        CardBrandUiCalls.renderCardInfo(this.$modifier, this.$color, composer2, ComposeUtils.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
