/*
 * Composable lambda that holds enabled and checked flags, an interaction source, colors and a
 * shape. When invoked, it hands them to the TextFieldDefaults instance together with two width
 * values of 1 and a fixed integer.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;

import functional.Function2;

import graphics.ItemMetrics;

import app.interaction.InteractionSource;

import kotlin.Unit;

import app.theme.colors.TextFieldColors;
import app.theme.colors.TextFieldDefaults;

public final class CheckboxContent implements Function2 {
    public final InteractionSource interactionSource;
    public final TextFieldColors colors;
    public final boolean checked;
    public final boolean enabled;
    public final ItemMetrics shape;

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        int changedFlags = (Integer) changed;
        // The guard gets the low bit of changed and whether its low two bits differ from 2; for
        // example, changed 6 gives 0 and false. When the guard returns false, only composer.E()
        // runs and the defaults call is not made.
        if (composer.p(changedFlags & 1, (changedFlags&3) != 2)) {
            TextFieldDefaults defaults = TextFieldDefaults.a;
            ItemMetrics shape = this.shape;
            boolean enabled = this.enabled;

            boolean checked = this.checked;

            InteractionSource interactionSource = this.interactionSource;
            TextFieldColors colors = this.colors;

            float lineWidth = 1;
            int i = 14352384;

            defaults.b(enabled, checked, interactionSource, colors, shape, lineWidth, lineWidth, composer, i);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }

    public CheckboxContent(boolean enabled, boolean checked, InteractionSource interactionSource, TextFieldColors colors, ItemMetrics shape) {
        this.enabled = enabled;
        this.checked = checked;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.shape = shape;
    }
}
