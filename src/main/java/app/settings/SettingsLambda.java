/*
 * Function2 that captures a SettingsFragment, a SettingsState and flags. On invoke it calls the
 * fragment's SettingsScreen with that state, the Composer passed as the first argument and a mask
 * from updateChangedFlags, returning Unit.
 */
package app.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import ru.galtano.mobile.ui.featureScreens.settings.SettingsFragment;

public final class SettingsLambda implements Function2 {
    public final SettingsFragment fragment;

    public SettingsLambda(SettingsFragment fragment, SettingsState state, int flags) {
        this.fragment = fragment;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on first: flags 0 gives 1, flags 6 gives 7.
        this.fragment.SettingsScreen(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    public final int flags;
    public final SettingsState state;
}
