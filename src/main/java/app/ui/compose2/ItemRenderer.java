/*
 * Draws a match-filter bar by passing its six captured values, in constructor order, to
 * ShowMatchFilterBar during composition.
 */
package app.ui.compose2;

import app.filter2.CatalogFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that calls ShowMatchFilterBar. The field named onSelect holds the SuggestFilter
 * and the field named item is a Function1. The constructor's int is not stored.
 */
public final class ItemRenderer
    implements Function2
{

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        // The changed argument is only checked to be an Integer. The fixed constant 196609 goes
        // through updateChangedFlags in its place.
        int i = ComposeUtils.updateChangedFlags(196609);
        // The arguments follow the constructor's parameter order, so reordering the constructor
        // parameters changes what ShowMatchFilterBar receives in each position.
        MatchFilterBarKt.ShowMatchFilterBar(modifier, onSelect, item, source, onChange, onDismiss, composer, i);
        return Unit.INSTANCE;
    }

    public final Modifier modifier;
    public final CatalogFilter.SuggestFilter onSelect;
    public final Function1 item;
    public final Function2 source;
    public final Function1 onChange;
    public final Function1 onDismiss;

    public ItemRenderer(Modifier modifier, CatalogFilter.SuggestFilter onSelect, Function1 item, Function2 source, Function1 onChange,
            Function1 onDismiss, int i)
    {
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.item = item;
        this.source = source;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
    }
}
