/*
 * Re-invokes LadderFilterBarKt.LadderFilterContent with the captured modifier, ladder filter value
 * and two callbacks, passing onLongPress before onClick. The changed value only goes through a
 * type check, and the flags passed on come from a fixed 7 run through updateChangedFlags.
 */
package app.ui.compose2;

import app.filter2.CatalogFilter;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SurfaceRenderer
    implements kotlin.jvm.functions.Function2
{

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        LadderFilterBarKt.LadderFilterContent(modifier, value, onLongPress, onClick, composer, i);
        return Unit.INSTANCE;
    }

    public final Modifier modifier;
    public final CatalogFilter.ListFilter.LadderFilterValue value;
    public final Function1 onLongPress;
    public final Function1 onClick;

    /**
     * Only the modifier, value and the two callbacks are kept; the trailing int is not stored.
     */
    public SurfaceRenderer(Modifier modifier, CatalogFilter.ListFilter.LadderFilterValue value, Function1 onLongPress, Function1 onClick, int i)
    {
        this.modifier = modifier;
        this.value = value;
        this.onLongPress = onLongPress;
        this.onClick = onClick;
    }
}
