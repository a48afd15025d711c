/*
 * Captures the screen state and six callbacks, and when invoked with a Composer renders
 * CityScreenKt.CityScaffold with them in constructor order.
 */
package app.city2;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CitySelectScreenWrapper implements Function2 {
    /**
     * All fields are final, so every invoke renders this same state; showing a different state
     * takes a new wrapper.
     */
    public final CitySelectState2 state;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final Function0 onRetry;
    public final Function1 onCityPicked;
    public final Function1 onSearch;
    public final Function0 onClose;

    public CitySelectScreenWrapper(CitySelectState2 state, Function1 onSelect, Function0 onBack, Function0 onRetry, Function1 onCityPicked, Function1 onSearch, Function0 onClose, int changed) {
        this.state=state;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onCityPicked = onCityPicked;
        this.onSearch = onSearch;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The flags passed on are always updateChangedFlags(1), whatever the second invoke
        // argument holds.
        Composer recomposer = (Composer) composer;
        CityScreenKt.CityScaffold(state, onSelect, onBack, onRetry, onCityPicked, onSearch, onClose, recomposer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
