/*
 * Wraps one call to ProductDetailViewsKt.ProductActionBar with a fixed modifier, bookmark and
 * loading flags, and a toggle callback, so it can be drawn later when invoked with a Composer.
 */
package app.preorder;

import app.ui.lambdas.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookmarkToggleContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final boolean bookmarked;
    public final boolean loading;
    public final Function0 onToggle;

    /**
     * The trailing int is accepted but not stored; invoke always passes
     * ComposeUtils.updateChangedFlags(1) as the flags.
     */
    public BookmarkToggleContent(Modifier modifier, boolean z, boolean z2, Function0 function0, int i) {
        this.modifier = modifier;
        this.bookmarked = z;
        this.loading = z2;
        this.onToggle = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ProductDetailViewsKt.ProductActionBar(this.modifier, this.bookmarked, this.loading, this.onToggle, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
