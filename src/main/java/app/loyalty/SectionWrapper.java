/*
 * Composable content lambda that draws a placeholder for the captured modifier, using the composer
 * from the first argument and ignoring the second.
 */
package app.loyalty;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.cart.ui.OrderDeliveryComposablesKt;
import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function2;

// One class for two placeholders; kind selects which one is drawn.
public final class SectionWrapper implements Function2 {
    public final int kind;
    public final Modifier $this_PlaceholderDetails;

    public SectionWrapper(Modifier modifier, int i, int i2) {
        // The third constructor argument picks the kind: 0 selects SkeletonsKt.PlaceholderDetails
        // and any other value selects OrderDeliveryComposablesKt.Placeholder.
        this.kind = i2;
        this.$this_PlaceholderDetails = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                // Both branches pass the same toChangedFlags(7) value and return Unit.
                SkeletonsKt.PlaceholderDetails(this.$this_PlaceholderDetails, composer, ComposeUtils.toChangedFlags(7));
                return Unit.INSTANCE;
            default:
                OrderDeliveryComposablesKt.Placeholder(this.$this_PlaceholderDetails, composer, ComposeUtils.toChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
