/*
 * Records the fourteen arguments of one InputFieldKt.InputField call plus two changed masks and a
 * default mask, and repeats that call when invoked with a Composer. Unlike the card-form lambdas,
 * the masks come from the constructor, so invoke forwards the caller's own flags instead of a
 * fixed constant. The text-change and click callbacks are only stored and forwarded, never called
 * here.
 */
package app.cardinput;

import app.ui.lambdas.ComposeUtils;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.KeyboardActions;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchBarContent implements Function2 {
    /**
     * The first changed mask, and the only one invoke alters before forwarding it.
     */
    public final int $$changed;
    /**
     * The second changed mask. It goes through updateChangedFlags with no bit added.
     */
    public final int $$changed1;
    public final int $$default;
    public final KeyboardActions $colors;
    public final boolean $isEnabled;
    public final boolean $isError;
    public final boolean $isFocused;
    public final String $label;
    public final Function0 $onClick;
    public final Function1 $onValueChange;
    public final Modifier $modifier;
    public final KeyboardOptions $shapes;
    public final VisualTransformation $shape;
    public final TextFieldValue $style;
    public final String $hint;
    public final String $text;
    public final boolean $singleLine;

    /**
     * The three trailing ints map in order to $$changed, $$default and $$changed1. Here the
     * default mask sits between the two changed masks, but it comes last in the InputField call.
     * Mixing them up would send a default mask where a changed mask is expected.
     */
    public SearchBarContent(Modifier modifier, KeyboardOptions shapes, KeyboardActions colors, VisualTransformation shape, boolean isEnabled, boolean isFocused, boolean isError, TextFieldValue style, String hint, String text, Function1 onValueChange, Function0 onClick, String label, boolean singleLine, int i, int i2, int i3) {
        this.$modifier = modifier;
        this.$shapes = shapes;
        this.$colors = colors;
        this.$shape = shape;
        this.$isEnabled = isEnabled;
        this.$isFocused = isFocused;
        this.$isError = isError;
        this.$style = style;
        this.$hint = hint;
        this.$text = text;
        this.$onValueChange = onValueChange;
        this.$onClick = onClick;
        this.$label = label;
        this.$singleLine = singleLine;
        this.$$changed = i;
        this.$$default = i2;
        this.$$changed1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument or a non-Integer second argument throws ClassCastException
        // here.
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 of the first mask keeps the restarted call from being skipped. The default
        // mask is passed as captured, last, as InputField takes it. The second changed mask also goes
        // through updateChangedFlags.
        InputFieldKt.InputField(this.$modifier, this.$shapes, this.$colors, this.$shape, this.$isEnabled, this.$isFocused, this.$isError, this.$style, this.$hint, this.$text, this.$onValueChange, this.$onClick, this.$label, this.$singleLine, composer2, ComposeUtils.updateChangedFlags(this.$$changed | 1), ComposeUtils.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
