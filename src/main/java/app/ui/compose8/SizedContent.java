/*
 * Restart lambda that calls TextFieldKt.ProvideTextFieldContent with the captured color, text
 * style and content. Its first flag word is always updateChangedFlags(1), and the stored flags
 * value goes through as the last argument. Neither the constructor's changed argument nor the
 * flags Compose passes are used.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import app.ui.lambdas.ComposeUtils;

public final class SizedContent implements Function2 {
    public final Function2 content;
    public final long color;
    public final int flags;
    public final TextStyle textStyle;

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        // This local shadows the field; this.flags on the next line is the stored value.
        int flags = ComposeUtils.updateChangedFlags(1);
        TextFieldKt.ProvideTextFieldContent(this.color, this.textStyle, this.content, composer, flags, this.flags);
        return Unit.INSTANCE;
    }

    public SizedContent(long color, TextStyle textStyle, Function2 content, int changed, int flags) {
        this.color = color;
        this.textStyle = textStyle;
        this.content = content;
        this.flags = flags;
    }
}
