/*
 * Stores eight arguments for CardFieldsKtKt.CvvField, including a text-change callback and a click
 * callback, and replays that call with the Composer handed to invoke. The constructor fills final
 * fields, and invoke reads them in CvvField's order, adds the Composer and a fixed changed mask,
 * and returns Unit. Neither callback is called here; both are only handed on.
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Restart lambda that calls CvvField again with the captured arguments.
 */
public final class PaymentButton implements Function2 {
    public final Modifier $modifier;
    public final TextFieldValue $style;
    public final Function1 $onValueChange;
    public final boolean $isEnabled;
    public final String $text;
    public final Function0 $onClick;
    public final KeyboardActions $colors;
    public final KeyboardOptions $shapes;

    /**
     * Each parameter lands in the field with the same name plus a leading $. invoke's argument
     * order must follow CvvField's parameter list, not this constructor's.
     */
    public PaymentButton(Modifier modifier, TextFieldValue style, Function1 onValueChange, boolean isEnabled, String text, Function0 onClick, KeyboardActions colors, KeyboardOptions shapes, int i) {
        this.$modifier = modifier;
        this.$style = style;
        this.$onValueChange = onValueChange;
        this.$isEnabled = isEnabled;
        this.$text = text;
        this.$onClick = onClick;
        this.$colors = colors;
        this.$shapes = shapes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        // 12582913 is a fixed mask, not the first caller's flags. If CvvField gains or loses a
        // parameter, the stored fields and this call must change together.
        CardFieldsKtKt.CvvField(this.$modifier, this.$style, this.$onValueChange, this.$isEnabled, this.$text, this.$onClick, this.$colors, this.$shapes, composer2, ComposeUtils.updateChangedFlags(12582913));
        return Unit.INSTANCE;
    }
}
