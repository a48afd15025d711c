/*
 * Captures the arguments of one CardFieldsKtKt.CardNumberField call so that the call can be made
 * again later with a Composer. The constructor fills nine final fields. invoke takes a Composer
 * and an Integer, passes the stored values in the order CardNumberField takes them along with the
 * Composer and a fixed changed mask, and returns Unit. The fields never change after construction,
 * so every replay uses the same values.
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

import ru.quasavia.sdk.card.CardType;

public final class CardNumberContent implements Function2 {
    public final Modifier $modifier;
    public final Modifier $fieldModifier;
    public final TextFieldValue $style;
    public final Function1 $onValueChange;
    public final CardType $cardType;
    public final boolean $isEnabled;
    public final String $text;
    public final KeyboardActions $colors;
    public final KeyboardOptions $shapes;

    public CardNumberContent(Modifier modifier, Modifier fieldModifier, TextFieldValue style, Function1 onValueChange, CardType cardType, boolean isEnabled, String text, KeyboardActions colors, KeyboardOptions shapes, int i) {
        this.$modifier = modifier;
        this.$fieldModifier = fieldModifier;
        this.$style = style;
        this.$onValueChange = onValueChange;
        this.$cardType = cardType;
        this.$isEnabled = isEnabled;
        this.$text = text;
        this.$colors = colors;
        this.$shapes = shapes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer. Any other type throws
        // ClassCastException before CardNumberField runs.
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed mask is a constant run through updateChangedFlags rather than a value
        // captured from the first call, so each replay sends the same flags.
        CardFieldsKtKt.CardNumberField(this.$modifier, this.$fieldModifier, this.$style, this.$onValueChange, this.$cardType, this.$isEnabled, this.$text, this.$colors, this.$shapes, composer2, ComposeUtils.updateChangedFlags(100687927));
        return Unit.INSTANCE;
    }
}
