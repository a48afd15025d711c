/*
 * Renders an expiry date field: invoke calls ExpireDateFieldKtKt.ExpireDateField with a captured
 * modifier, TextFieldValue, change callback, enabled flag, text, keyboard actions and keyboard
 * options.
 */
package app.cardform;

import app.ui.lambdas.ComposeUtils;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.KeyboardActions;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchContent implements Function2 {
    public final Modifier $modifier;
    /**
     * Holds the field's current text and selection as a TextFieldValue, forwarded unchanged.
     */
    public final TextFieldValue $style;
    public final Function1 $onValueChange;
    public final boolean $isEnabled;
    public final String $text;
    /**
     * $colors holds KeyboardActions and $shapes holds KeyboardOptions; both are passed straight to
     * ExpireDateField.
     */
    public final KeyboardActions $colors;
    public final KeyboardOptions $shapes;

    public SwitchContent(Modifier modifier, TextFieldValue style, Function1 onValueChange, boolean isEnabled, String text, KeyboardActions colors, KeyboardOptions shapes, int i) {
        this.$modifier = modifier;
        this.$style = style;
        this.$onValueChange = onValueChange;
        this.$isEnabled = isEnabled;
        this.$text = text;
        this.$colors = colors;
        this.$shapes = shapes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        // The mask is a constant here, not a captured field.
        ExpireDateFieldKtKt.ExpireDateField(this.$modifier, this.$style, this.$onValueChange, this.$isEnabled, this.$text, this.$colors, this.$shapes, composer2, ComposeUtils.updateChangedFlags(1572871));
        return Unit.INSTANCE;
    }
}
