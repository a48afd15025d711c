/*
 * Holds ten arguments for CardInputScreenKt.CardNumberInputField together with the caller's
 * changed and default masks, and makes that call again when invoked with a Composer. Only the
 * constructor writes the final fields. invoke reads them, sets bit 0 of the changed mask, passes
 * it through updateChangedFlags, adds the default mask as the last argument, and returns Unit.
 */
package app.cardinput;

import app.ui.lambdas.ComposeUtils;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.KeyboardActions;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchFieldContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final KeyboardActions $colors;
    public final boolean $isEnabled;
    public final boolean $isErrorState;
    public final String $label;
    public final Function0 $onClick;
    public final Function1 $onValueChange;
    public final Modifier $modifier;
    public final TextFieldValue $style;
    public final KeyboardOptions $shapes;
    public final String $text;

    /**
     * The last two ints are the changed mask, then the default mask. For example, i = 6 and i2 = 0
     * make invoke pass updateChangedFlags(7) and 0.
     */
    public SearchFieldContent(Modifier modifier, boolean isEnabled, TextFieldValue style, String label, KeyboardOptions shapes, KeyboardActions colors, String text, boolean isErrorState, Function1 onValueChange, Function0 onClick, int i, int i2) {
        this.$modifier = modifier;
        this.$isEnabled = isEnabled;
        this.$style = style;
        this.$label = label;
        this.$shapes = shapes;
        this.$colors = colors;
        this.$text = text;
        this.$isErrorState = isErrorState;
        this.$onValueChange = onValueChange;
        this.$onClick = onClick;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        // The OR keeps every bit already in $$changed and only adds bit 0, so a mask of 7 stays 7
        // and a mask of 4 becomes 5.
        CardInputScreenKt.CardNumberInputField(this.$modifier, this.$isEnabled, this.$style, this.$label, this.$shapes, this.$colors, this.$text, this.$isErrorState, this.$onValueChange, this.$onClick, composer2, ComposeUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
