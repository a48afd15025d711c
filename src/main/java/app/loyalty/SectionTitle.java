/*
 * Composable content lambda that redraws PlaceholderTile with the captured modifier, ignoring its
 * second argument and returning Unit.
 */
package app.loyalty;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function2;

public final class SectionTitle implements Function2 {
    public final int $overflow;
    public final Modifier $this_PlaceholderTile;

    public SectionTitle(Modifier modifier, int i, int i2) {
        this.$this_PlaceholderTile = modifier;
        // The third constructor argument becomes $overflow, which is passed last to
        // PlaceholderTile after the flags from ComposeUtils.toChangedFlags(1).
        this.$overflow = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        SkeletonsKt.PlaceholderTile(this.$this_PlaceholderTile, composer, ComposeUtils.toChangedFlags(1), this.$overflow);
        return Unit.INSTANCE;
    }
}
