/*
 * Captures every argument of SearchTextFieldKt.SearchTextField plus a changed mask, and on invoke
 * replays that call with the composer it is given. The captured values are final and set once in
 * the constructor, so each invocation renders the same field configuration and only the composer
 * varies. The incoming changed argument is unboxed and ignored. The mask actually passed on is
 * derived from changedFlags.
 */
package app.ui.buttons;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.ui.graphics.Shape;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentLambda implements Function2 {
    public final Modifier modifier;
    public final TextFieldValue value;
    public final Function1 onValueChange;
    public final Function0 onClear;
    public final Function1 onSearch;
    public final boolean enabled;
    public final boolean autoFocus;
    public final String hint;
    public final String label;
    public final Shape shape;
    public final long textColor;
    public final long hintColor;
    public final long cursorColor;
    public final long containerColor;
    public final long iconColor;
    public final long borderColor;
    public final long focusedBorderColor;
    public final TextStyle textStyle;
    public final TextStyle hintStyle;
    public final PaddingValues contentPadding;
    /**
     * Before use, invoke sets bit 0 of this mask and runs it through
     * ComposeUtils.updateChangedFlags.
     */
    public final int changedFlags;

    /**
     * Parameter order matches both the field order and SearchTextField's argument order, so adding
     * or moving a parameter means changing all three in step.
     */
    public ContentLambda(Modifier modifier, TextFieldValue value, Function1 onValueChange, Function0 onClear,
            Function1 onSearch, boolean enabled, boolean autoFocus, String hint, String label, Shape shape,
            long textColor, long hintColor, long cursorColor, long containerColor, long iconColor, long borderColor,
            long focusedBorderColor, TextStyle textStyle, TextStyle hintStyle, PaddingValues contentPadding,
            int changedFlags) {
        this.modifier = modifier;
        this.value = value;
        this.onValueChange = onValueChange;
        this.onClear = onClear;
        this.onSearch = onSearch;
        this.enabled = enabled;
        this.autoFocus = autoFocus;
        this.hint = hint;
        this.label = label;
        this.shape = shape;
        this.textColor = textColor;
        this.hintColor = hintColor;
        this.cursorColor = cursorColor;
        this.containerColor = containerColor;
        this.iconColor = iconColor;
        this.borderColor = borderColor;
        this.focusedBorderColor = focusedBorderColor;
        this.textStyle = textStyle;
        this.hintStyle = hintStyle;
        this.contentPadding = contentPadding;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        final Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // Example: changedFlags 6 becomes 7 (6 | 1) before updateChangedFlags sees it, while an
        // odd value such as 5 stays 5.
        final int updateChangedFlags = ComposeUtils.updateChangedFlags(changedFlags | 1);
        // Arguments follow the constructor order, then come the composer, the updated mask and a
        // final 0.
        SearchTextFieldKt.SearchTextField(modifier, value, onValueChange, onClear, onSearch, enabled, autoFocus, hint, label, shape, textColor, hintColor, cursorColor, containerColor, iconColor, borderColor, focusedBorderColor, textStyle, hintStyle, contentPadding, currentComposer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
