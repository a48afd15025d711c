/*
 * Replays one SearchInputField call with the six values captured at construction and the composer
 * passed to invoke.
 */
package app.cysatec.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.lazy.LazyListState;
import app.filter.ContentState;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilterChipContent implements Function2 {
    public final LazyListState $callbacks;
    public final ContentState.Content $content;
    public final boolean $isEnabled;
    public final Modifier $modifier;
    public final Function1 $onQueryChange;
    public final String $text;

    /**
     * The changed argument is not kept; invoke always passes updateChangedFlags(1).
     */
    public FilterChipContent(Modifier modifier, String text, boolean isEnabled, ContentState.Content content, LazyListState callbacks, Function1 onQueryChange, int changed) {
        this.$modifier = modifier;
        this.$text = text;
        this.$isEnabled = isEnabled;
        this.$content = content;
        this.$callbacks = callbacks;
        this.$onQueryChange = onQueryChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The LazyListState held in $callbacks goes in as the fifth argument, so the field names
        // do not describe the order; keep this call in step with SearchInputField's parameters.
        FilterComposablesKt.SearchInputField(this.$modifier, this.$text, this.$isEnabled, this.$content, this.$callbacks, this.$onQueryChange, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
