/*
 * Holds every argument of one PhotoGallery call and replays that call when invoked with a
 * composer, then returns Unit. The int passed alongside the composer is unboxed but not used, and
 * the flags sent on come from the stored changed word.
 */
package app.ui.compose3;

import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectableListWrapper implements Function2 {
    public final boolean enabled;
    public final List items;
    public final Function0 onChange;
    public final Function1 onClick;
    public final Function1 onSelect;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * The word handed to updateChangedFlags always has its low bit set, so 4 becomes 5.
     */
    public final int changed;
    public final int changed2;

    /**
     * Arguments are stored in the same order in which PhotoGallery takes them.
     */
    public SelectableListWrapper(androidx.compose.ui.Modifier modifier, boolean enabled, List items, Function0 onChange, Function1 onClick, Function1 onSelect, int changed, int changed2) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.items = items;
        this.onChange = onChange;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word gets 1 ORed in and passes through updateChangedFlags. PhotoGallery
        // has no default parameters, so changed2 is not passed on.
        PhotoGalleryKt.PhotoGallery(this.modifier, this.enabled, this.items, this.onChange, this.onClick, this.onSelect, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
