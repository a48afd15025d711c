/*
 * Returns a value chosen by the kind fixed at construction, for callers that need a no-argument
 * Function0. Kinds 2 and 3 build a new object on every call, kind 4 returns one shared
 * StateHolderDefault instance, kind 5 yields null and kind 7 returns ConfigValue.value. Every
 * other kind, including any number outside 0 to 8, returns Unit.
 */
package app.eventpage;

import R.StateHolderDefault;
import R.SnapshotStateObject;

import androidx.compose.runtime.ProvidableCompositionLocal;

import app.config.ConfigHolder;
import app.config.ConfigValue;
import app.theme.ThemeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderLambda implements Function0 {
    /**
     * Set once in the constructor and read on every invoke, so a given instance always produces
     * the same kind of result.
     */
    public final int kind;

    public ProviderLambda(int i) {
        this.kind = i;
    }

    @Override // Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                return unit;
            case 1:
                return unit;
            case 2:
                // A new LongValue starting at zero is made on each call, so two callers never
                // receive the same object.
                return new app.values.LongValue(0L);
            case 3:
                return new SnapshotStateObject();
            case 4:
                StateHolderDefault stateHolderDefault = StateHolderDefault.instance;
                return stateHolderDefault;
            case 5:
                ProvidableCompositionLocal themeLocal = ThemeHolder.themeLocal;
                return null;
            case 6:
                return unit;
            case 7:
                ProvidableCompositionLocal configLocal = ConfigHolder.configLocal;
                return ConfigValue.value;
            case 8:
                return unit;
            default:
                return unit;
        }
    }
}
