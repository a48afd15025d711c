/*
 * Composable lambda with two render paths. Kind 0 draws a suggestion filter row with select and
 * dismiss callbacks. Any other kind draws a shelf product card with a selected set and basket
 * shelf actions. first, second and third are untyped and cast per branch, so callers must pass
 * them in the order the chosen kind expects.
 */
package app.ui.compose2;

import app.basket2.ProductCardBasketState;
import app.basket2.BasketShelvesActions;
import app.filter2.CatalogFilter;
import app.shelf3.ShelfProductCardKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class DualRenderer
    implements kotlin.jvm.functions.Function2
{

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        switch(kind)
        {
        case 0:
            {
                CatalogFilter.SuggestFilter filter = (CatalogFilter.SuggestFilter)first;
                Function1 onSelect = (Function1)second;
                Function1 onDismiss = (Function1)third;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                // The incoming changed value is only type-checked. The fixed value 7 goes through
                // the runtime's updateChangedFlags, and its result is passed to the composable.
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                MatchFilterComposablesKt.matchFilterRow(modifier, filter, onSelect, onDismiss, composer, i);
                return Unit.INSTANCE;
            }

        default:
            {
                ProductCardBasketState product = (ProductCardBasketState)first;
                Set selected = (Set)second;
                BasketShelvesActions actions = (BasketShelvesActions)third;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                // The trailing 0 is a fixed argument, and the constructor's int i is never stored.
                ShelfProductCardKt.showProductCard(modifier, product, selected, actions, composer, i, 0);
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
    public final Modifier modifier;
    public final Object first;
    public final Object second;
    public final Object third;

    public DualRenderer(Modifier modifier, Object first, Object second, Object third, int i, int kind)
    {
        this.kind = kind;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
