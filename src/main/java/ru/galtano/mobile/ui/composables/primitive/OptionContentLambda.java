/*
 * Replays one SearchFieldKt.SearchBar call with eleven values captured at construction: a
 * modifier, a TextFieldValue, three callbacks, two booleans, two Strings and two change ints.
 * Invoke passes them in constructor order and puts the Composer and the rewritten change value
 * before $$changedExtra.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OptionContentLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $readOnly;
    public final String $hint;
    public final Function0 $onClick;
    /**
     * Typed TextFieldValue; it goes to SearchBar second, right after the modifier.
     */
    public final androidx.compose.ui.text.input.TextFieldValue $enabled;
    public final int $$changed;
    public final androidx.compose.ui.Modifier $modifier;
    public final String $value;
    public final Function1 $onValueChange;
    public final Function1 $onFocus;
    public final int $$changedExtra;
    public final boolean $isError;

    public OptionContentLambda(androidx.compose.ui.Modifier modifier, androidx.compose.ui.text.input.TextFieldValue enabled, Function1 onValueChange, Function0 onClick, Function1 onFocus, boolean isError, boolean readOnly, String hint, String value, int changed, int changedExtra) {
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$onValueChange = onValueChange;
        this.$onClick = onClick;
        this.$onFocus = onFocus;
        this.$isError = isError;
        this.$readOnly = readOnly;
        this.$hint = hint;
        this.$value = value;
        this.$$changed = changed;
        this.$$changedExtra = changedExtra;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored $$changed gets bit 0 set, so 16 becomes 17, before updateChangedFlags; the
        // Integer that invoke receives is only unboxed.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The callbacks go third to fifth as onValueChange, onClick, onFocus, followed by isError,
        // readOnly, hint and value.
        SearchFieldKt.SearchBar(this.$modifier, this.$enabled, this.$onValueChange, this.$onClick, this.$onFocus, this.$isError, this.$readOnly, this.$hint, this.$value, composer, updateChangedFlags, this.$$changedExtra);
        return Unit.INSTANCE;
    }
}
