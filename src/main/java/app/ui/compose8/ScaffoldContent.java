/*
 * Composable lambda that builds a text field. It sizes the stored modifier with two
 * TextFieldDefaults values and takes the cursor color from the AppColors found through
 * DefaultCache.cache. It wraps the icons, prefix, suffix, supporting text, error flag, colors and
 * shape into a decoration lambda, then passes everything to PlaceholderKt.PlaceholderContent. The
 * value, transformation, interaction source and the single-line and enabled flags are read once
 * into locals. The same locals feed both the decoration lambda and PlaceholderContent, so both see
 * the same state in one pass.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;

import editing.FieldActions;
import app.compose.widgets.PlaceholderKt;
import app.compose.widgets.TextStyleOverride;

import functional.Function2;

import graphics.ColorPalette;
import graphics.ItemMetrics;

import input.TextFieldValue;
import input.VisualTransformation;

import app.interaction.InteractionSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lambdas.ComposableLambda;
import compose.internal.ComposableLambdas;

import app.theme.colors.TextFieldColors;
import app.theme.colors.TextFieldDefaults;

import text.TextStyle;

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
    public final androidx.compose.ui.e_2 modifier;
    public final TextStyleOverride decorationColors;
    public final FieldActions shapes;
    public final boolean enabled;
    public final ItemMetrics shape;
    public final TextFieldColors fieldColors;
    public final TextFieldValue value;
    public final int maxLines;
    public final int minLines;
    public final boolean isError;
    public final boolean singleLine;
    public final TextStyle textStyle;

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        int changedFlags = (Integer) changed;
        // The guard gets the low bit of changed and whether its low two bits differ from 2. On
        // false, only composer.E() runs and no field is built.
        if (composer.p(((Integer) changed).intValue()&1, (changedFlags&3) != 2)) {
            float defaultWidth = TextFieldDefaults.c;
            float defaultHeight = TextFieldDefaults.b_4;

            // The caller's modifier and the two TextFieldDefaults sizes go to g_2.a. Its result,
            // not the original modifier, is what PlaceholderContent receives.
            androidx.compose.ui.e_2 sizedModifier = androidx.compose.foundation.layout.g_2.a(this.modifier, defaultWidth, defaultHeight);
            // The value composer.k returns for DefaultCache.cache must be an AppColors; anything
            // else throws ClassCastException here.
            AppColors appColors = (AppColors) composer.k(DefaultCache.cache);

            ColorPalette cursorBrush = new ColorPalette(appColors.getCursorColor());

            TextFieldValue fieldValue = this.value;
            VisualTransformation transformation = this.visualTransformation;
            InteractionSource source = this.interactionSource;
            boolean isSingleLine = this.singleLine;
            boolean isEnabled = this.enabled;

            // The wrapper receives the same value, transformation, source and flags as
            // PlaceholderContent below. Changing one of these locals changes both consumers.
            ComposableLambda decorationBox = ComposableLambdas.rememberComposableLambdaImpl(-1093487783, new TextFieldContentWrapper(fieldValue, transformation, leadingIcon, trailingIcon, prefix, suffix, supportingText, isSingleLine, isEnabled, isError, source, fieldColors, shape), composer);

            // decorationBox is passed just before the composer. null fills the slot after the
            // transformation, and the three trailing integers are fixed masks.
            PlaceholderKt.PlaceholderContent(fieldValue, onValueChange, sizedModifier, isEnabled, textStyle, decorationColors, shapes, isSingleLine, maxLines, minLines, transformation, null, source, cursorBrush, decorationBox, composer, 0, 196608, 4096);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }

    public ScaffoldContent(androidx.compose.ui.e_2 modifier, TextFieldValue value, Function1 onValueChange, boolean enabled, TextStyle textStyle, TextStyleOverride decorationColors, FieldActions shapes, boolean singleLine, int maxLines, int minLines, VisualTransformation visualTransformation, InteractionSource interactionSource, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, boolean isError, TextFieldColors fieldColors, ItemMetrics shape) {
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
