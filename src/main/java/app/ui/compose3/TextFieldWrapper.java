package app.ui.compose3;

import app.interaction.InteractionSource;

import input.TextFieldValue;

import app.functions.TwoArgFunction;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The field textStyle holds the TextFieldValue passed in, and config holds the InteractionSource.
 */
public final class TextFieldWrapper implements TwoArgFunction {
    public final boolean enabled;
    public final InteractionSource config;
    public final androidx.compose.ui.e_2 modifier;
    public final Function1 onValueChange;
    public final boolean readOnly;
    public final TextFieldValue textStyle;
    public final int value;

    /**
     * The last constructor argument is not stored, so it has no effect on the call made by invoke.
     */
    public TextFieldWrapper(androidx.compose.ui.e_2 modifier, TextFieldValue textFieldValue, int value, Function1 onValueChange, boolean enabled, boolean readOnly, InteractionSource interactionSource, int flags) {
        this.modifier = modifier;
        this.textStyle = textFieldValue;
        this.value = value;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.config = interactionSource;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).intValue();
        // Always computes its flags from the constant 7, whatever was passed to the constructor.
        ReviewFormKt.TextField(this.modifier, this.textStyle, this.value, this.onValueChange, this.enabled, this.readOnly, this.config, composer, ComposeUtils.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
