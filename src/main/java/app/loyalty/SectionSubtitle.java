/*
 * Composable content lambda that redraws PlaceholderHeader with the captured modifier and item
 * count, ignoring its second argument.
 */
package app.loyalty;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function2;

public final class SectionSubtitle implements Function2 {
    public final int $itemsCount;
    public final Modifier $this_PlaceholderHeader;

    public SectionSubtitle(Modifier modifier, int i, int i2) {
        this.$this_PlaceholderHeader = modifier;
        // Only the third constructor argument is kept; it becomes the count passed last to
        // PlaceholderHeader, after the flags.
        this.$itemsCount = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        SkeletonsKt.PlaceholderHeader(this.$this_PlaceholderHeader, composer, ComposeUtils.toChangedFlags(1), this.$itemsCount);
        return Unit.INSTANCE;
    }
}
