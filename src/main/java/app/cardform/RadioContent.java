/*
 * Keeps a Modifier, a SavedCardUi, an enabled flag and a change callback. On invoke it calls
 * CardSelectionListKt.CardItem with them, the Composer, updateChangedFlags(1) and a literal 0,
 * then returns Unit.
 */
package app.cardform;

import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function2;
import app.navigation.SavedCardUi;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Restart lambda that calls CardSelectionList.CardItem again with the captured state, enabled flag and
 * change callback.
 */
public final class RadioContent implements Function2 {
    public final boolean $isEnabled;
    public final Function1 $onChange;
    public final SavedCardUi $state;
    public final Modifier $modifier;

    public RadioContent(Modifier modifier, SavedCardUi state, boolean isEnabled, Function1 onChange, int i) {
        this.$modifier = modifier;
        this.$state = state;
        this.$isEnabled = isEnabled;
        this.$onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        // The last argument is the literal 0 rather than a captured value, so each replay passes 0
        // there whatever the first call supplied.
        CardSelectionListKt.CardItem(this.$modifier, this.$state, this.$isEnabled, this.$onChange, composer2, ComposeUtils.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
