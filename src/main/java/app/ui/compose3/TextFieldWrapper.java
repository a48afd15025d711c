/*
 * Replays one ReviewForm call with stored arguments when invoked with a composer, then returns
 * Unit. The TextFieldValue is kept in the field named textStyle and the interaction source in
 * config.
 */
package app.ui.compose3;

import androidx.compose.foundation.interaction.InteractionSource;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldWrapper implements Function2 {
    public final boolean enabled;
    public final InteractionSource config;
    public final androidx.compose.ui.Modifier modifier;
    public final Function1 onValueChange;
    public final boolean readOnly;
    public final TextFieldValue textStyle;
    /**
     * This int goes to ReviewForm between the text value and the change callback.
     */
    public final int value;

    public TextFieldWrapper(androidx.compose.ui.Modifier modifier, TextFieldValue textFieldValue, int value, Function1 onValueChange, boolean enabled, boolean readOnly, InteractionSource interactionSource, int flags) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // config is cast to MutableInteractionSource, so an interaction source of any other type
        // makes this call throw. The flag word is always updateChangedFlags(7), and the trailing
        // argument is always 0.
        ReviewFormKt.ReviewForm(this.modifier, this.textStyle, this.value, this.onValueChange, this.enabled, this.readOnly, (androidx.compose.foundation.interaction.MutableInteractionSource) this.config, composer, ComposeUtils.updateChangedFlags(7), 0);
        return Unit.INSTANCE;
    }
}
