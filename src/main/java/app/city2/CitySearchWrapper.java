/*
 * Captures a modifier, a TextFieldValue, an enabled flag and three callbacks. Each invoke passes
 * them unchanged to CityScreenKt.SearchResultsSection with the given Composer.
 */
package app.city2;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CitySearchWrapper implements Function2 {
    public final Modifier modifier;
    /**
     * Passed as-is on every invoke; the wrapper never reads or alters it.
     */
    public final TextFieldValue searchState;
    public final boolean enabled;
    public final Function1 onQuery;
    public final Function1 onPick;
    public final Function0 onDismiss;

    public CitySearchWrapper(Modifier modifier, TextFieldValue searchState, boolean enabled, Function1 onQuery, Function1 onPick, Function0 onDismiss, int changed) {
        this.modifier = modifier;
        this.searchState = searchState;
        this.enabled = enabled;
        this.onQuery = onQuery;
        this.onPick = onPick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The flags passed on are always updateChangedFlags(7), whatever the second invoke
        // argument holds.
        Composer recomposer = (Composer) composer;
        CityScreenKt.SearchResultsSection(modifier, searchState, enabled, onQuery, onPick, onDismiss, recomposer, ComposeUtils.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
