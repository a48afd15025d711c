/*
 * Restart lambda that re-runs TextFieldKt2.textField with a full set of text-field arguments
 * captured at construction. These include the value and its change callback, the modifier, the
 * style, five slot lambdas, line limits, the interaction source, colors and a packed text color.
 * Compose supplies only the Composer; its boxed change word is unboxed and discarded. Before the
 * call, the two stored change words are refreshed through ComposeUtils.updateChangedFlags, while
 * flags is passed through unchanged.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;

import editing.FieldActions;
import app.compose.widgets.TextStyleOverride;

import kotlin.jvm.functions.Function2;

import graphics.ItemMetrics;

import input.TextFieldValue;
import input.VisualTransformation;

import app.interaction.InteractionSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.theme.colors.TextFieldColors;

import text.TextStyle;

import app.ui.lambdas.ComposeUtils;

public final class ComponentContent implements Function2 {
    public final TextFieldValue textFieldValue;
    public final Function1 onValueChange;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final boolean singleLine;
    public final VisualTransformation visualTransformation;
    public final TextStyleOverride decorationColors;
    public final FieldActions shapes;
    public final boolean isError;
    public final int maxLines;
    public final int minLines;
    public final InteractionSource interactionSource;
    public final ItemMetrics shape;
    public final TextFieldColors fieldColors;
    /**
     * First change word; it is always used with bit 0 forced on.
     */
    public final int changed;
    /**
     * Second change word, passed to updateChangedFlags without modification.
     */
    public final int changedHint;
    /**
     * Passed to textField as its final argument exactly as stored.
     */
    public final int flags;
    /**
     * Color packed into a long and passed right after fieldColors.
     */
    public final long textColor;

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        // Bit 0 is forced on in the first word only; for example, a stored 8 becomes 9.
        int changedInt = ComposeUtils.updateChangedFlags(this.changed | 1);
        int changedHintInt = ComposeUtils.updateChangedFlags(this.changedHint);
        // The composer goes between textColor and the three flag words, and flags is the only one
        // of those words not refreshed through updateChangedFlags.
        TextFieldKt2.textField(this.textFieldValue, this.onValueChange, this.modifier, this.enabled, this.textStyle, this.leadingContent, this.trailingContent, this.prefix, this.suffix, this.supportingText, this.singleLine, this.visualTransformation, this.decorationColors, this.shapes, this.isError, this.maxLines, this.minLines, this.interactionSource, this.shape, this.fieldColors, this.textColor, composer, changedInt, changedHintInt, this.flags);
        return Unit.INSTANCE;
    }

    public ComponentContent(TextFieldValue textFieldValue, Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled, TextStyle textStyle, Function2 leadingContent, Function2 trailingContent, Function2 prefix, Function2 suffix, Function2 supportingText, boolean singleLine, VisualTransformation visualTransformation, TextStyleOverride decorationColors, FieldActions shapes, boolean isError, int maxLines, int minLines, InteractionSource interactionSource, ItemMetrics shape, TextFieldColors fieldColors, long textColor, int changed, int changedHint, int flags) {
        this.textFieldValue = textFieldValue;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.decorationColors = decorationColors;
        this.shapes = shapes;
        this.isError = isError;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.fieldColors = fieldColors;
        this.textColor = textColor;
        this.changed = changed;
        this.changedHint = changedHint;
        this.flags = flags;
    }
}
