/*
 * Restart lambda that renders a text field by calling TextFieldKt.TextFieldImpl with the text,
 * seven slot lambdas, three boolean states, the interaction source, padding, colors and border
 * captured at construction. The Composer comes from the caller. The caller's boxed change word is
 * unboxed and dropped, and the stored changed value with bit 0 set, refreshed through
 * ComposeUtils.updateChangedFlags, is used instead. The border is stored as a ComposableLambda and
 * cast to Function2 only at the call.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.input.VisualTransformation;

import androidx.compose.foundation.interaction.InteractionSource;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.material3.TextFieldColors;

import app.ui.lambdas.ComposeUtils;

public final class ComposableSurfaceContent implements Function2 {
    public final Function2 actionContent;
    public final boolean checked;
    public final boolean enabled;
    public final InteractionSource interactionSource;
    public final Function2 leadingContent;
    public final Function2 subtitleContent;
    public final boolean selected;
    public final Function2 supportingContent;
    public final Function2 titleContent;
    public final Function2 trailingContent;
    public final int changed;
    /**
     * PaddingValues stored under the name colors; it is passed right after interactionSource.
     */
    public final PaddingValues colors;
    /**
     * TextFieldColors stored under the name elevation; it is passed just before the border.
     */
    public final TextFieldColors elevation;
    public final String text;
    public final ComposableLambda border;
    /**
     * A VisualTransformation stored under the name textStyle; it is passed third, right after
     * leadingContent.
     */
    public final VisualTransformation textStyle;

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        // For example, a stored changed value of 6 becomes 7 before updateChangedFlags.
        int changedInt = ComposeUtils.updateChangedFlags(this.changed | 1);
        // The argument order follows TextFieldImpl's parameter list, not the field order here.
        // Several slots share the type Function2, so swapping two of them still compiles but
        // renders the wrong parts.
        // TextFieldImpl's last five parameters take a second flag word; 0 leaves them uncertain.
        TextFieldKt.TextFieldImpl(this.text, this.leadingContent, this.textStyle, this.trailingContent, this.titleContent, this.subtitleContent, this.actionContent, this.supportingContent, this.enabled, this.selected, this.checked, this.interactionSource, this.colors, this.elevation, (Function2) this.border, composer, changedInt, 0);
        return Unit.INSTANCE;
    }

    public ComposableSurfaceContent(String text, Function2 leadingContent, VisualTransformation textStyle, Function2 trailingContent, Function2 titleContent, Function2 subtitleContent, Function2 actionContent, Function2 supportingContent, boolean enabled, boolean selected, boolean checked, InteractionSource interactionSource, PaddingValues colors, TextFieldColors elevation, ComposableLambda border, int changed) {
        this.text = text;
        this.leadingContent = leadingContent;
        this.textStyle = textStyle;
        this.trailingContent = trailingContent;
        this.titleContent = titleContent;
        this.subtitleContent = subtitleContent;
        this.actionContent = actionContent;
        this.supportingContent = supportingContent;
        this.enabled = enabled;
        this.selected = selected;
        this.checked = checked;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.changed = changed;
    }
}
