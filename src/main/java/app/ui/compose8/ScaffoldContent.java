/*
 * Composable lambda that builds a decorated text field on top of BasicTextField. On each call that
 * is not skipped, it applies the text-field default minimum size to the captured modifier and
 * reads the cursor color from the AppColors provided under DefaultCache.cache. It also remembers a
 * decoration-box lambda that wraps the slot contents in TextFieldContentWrapper, then passes all
 * of this to BasicTextField. The group is skipped only when the low two flag bits equal 2 and the
 * composer reports that it may skip.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.internal.ComposableLambda;
import compose.internal.ComposableLambdas;

import androidx.compose.material3.TextFieldColors;

import androidx.compose.ui.text.TextStyle;

import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;

public final class ScaffoldContent implements Function2 {
    public final InteractionSource interactionSource;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final Function1 onValueChange;
    public final VisualTransformation visualTransformation;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * KeyboardOptions stored under the name decorationColors; it fills BasicTextField's
     * keyboard-options slot.
     */
    public final KeyboardOptions decorationColors;
    /**
     * KeyboardActions stored under the name shapes; it fills BasicTextField's keyboard-actions
     * slot.
     */
    public final KeyboardActions shapes;
    public final boolean enabled;
    public final Shape shape;
    public final TextFieldColors fieldColors;
    public final TextFieldValue value;
    /**
     * Passed to BasicTextField without checks, and BasicTextField requires 1 <= minLines <=
     * maxLines.
     */
    public final int maxLines;
    public final int minLines;
    public final boolean isError;
    public final boolean singleLine;
    public final TextStyle textStyle;

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        int changedFlags = (Integer) changed;
        // For example, flags 6 has low bits 2, so the group is skipped when the composer is
        // skipping; flags 0 or 1 always recompose.
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            float defaultWidth = TextFieldDefaultsCalls.minWidth();
            float defaultHeight = TextFieldDefaultsCalls.minHeight();

            // The minimum width and height come from text-field defaults and are applied through
            // ModifierBridge to the caller's modifier.
            androidx.compose.ui.Modifier sizedModifier = compose.ModifierBridge.defaultMinSize(this.modifier, defaultWidth, defaultHeight);
            // consume reads the value currently provided for this composition local, so the cursor
            // color follows whatever AppColors sits above this point.
            AppColors appColors = composer.consume(DefaultCache.cache);

            SolidColor cursorBrush = TextFieldDefaultsCalls.solidColor(appColors.getCursorColor());

            TextFieldValue fieldValue = this.value;
            VisualTransformation transformation = this.visualTransformation;
            InteractionSource source = this.interactionSource;
            boolean isSingleLine = this.singleLine;
            boolean isEnabled = this.enabled;

            // The decoration box is remembered in the composition under a constant key and carries
            // the slot lambdas, states, colors and shape. BasicTextField invokes it to place the
            // decorations around the inner field.
            ComposableLambda decorationBox = ComposableLambdas.rememberComposableLambdaImpl(-1093487783, new TextFieldContentWrapper(fieldValue, transformation, leadingIcon, trailingIcon, prefix, suffix, supportingText, isSingleLine, isEnabled, isError, source, fieldColors, shape), composer);

            // Arguments follow BasicTextField's parameter order; the field is never read-only. The
            // null slot and the three trailing integers are fixed and do not depend on the incoming flags.
            BasicTextFieldKt.BasicTextField(fieldValue, onValueChange, sizedModifier, isEnabled, false, textStyle, decorationColors, shapes, isSingleLine, maxLines, minLines, transformation, null, (MutableInteractionSource) source, cursorBrush, (kotlin.jvm.functions.Function3) decorationBox, composer, 0, 196608, 4096);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public ScaffoldContent(androidx.compose.ui.Modifier modifier, TextFieldValue value, Function1 onValueChange, boolean enabled, TextStyle textStyle, KeyboardOptions decorationColors, KeyboardActions shapes, boolean singleLine, int maxLines, int minLines, VisualTransformation visualTransformation, InteractionSource interactionSource, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, boolean isError, TextFieldColors fieldColors, Shape shape) {
        this.modifier = modifier;
        this.value = value;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.decorationColors = decorationColors;
        this.shapes = shapes;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.isError = isError;
        this.fieldColors = fieldColors;
        this.shape = shape;
    }
}
