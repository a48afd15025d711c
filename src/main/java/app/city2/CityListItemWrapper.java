/*
 * Captures the arguments of one CityScreenKt.CityList call so that invoking it with a Composer
 * repeats that call.
 */
package app.city2;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CityListItemWrapper implements Function2 {
    public final Modifier modifier;
    public final CitySelectState2.CityRequestState.PopularContent item;
    public final Function1 onClick;
    public final int changed;

    public CityListItemWrapper(Modifier modifier, CitySelectState2.CityRequestState.PopularContent item, Function1 onClick, int changed) {
        this.modifier = modifier;
        this.item = item;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The second argument is ignored; bit 0 of the stored changed flags is set before they go
        // to updateChangedFlags.
        Composer recomposer = (Composer) composer;
        CityScreenKt.CityList(modifier,item,onClick, recomposer, ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
