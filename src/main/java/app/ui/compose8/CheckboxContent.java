/*
 * Composable lambda that draws a text-field container by calling TextFieldDefaultsCalls.Container
 * with the enabled flag, checked flag, interaction source, colors and shape captured at
 * construction. Compose calls invoke with a Composer and a boxed change word. Apart from the
 * Composer, every input is fixed when the object is built, so a new instance is needed to draw
 * with different state.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.foundation.interaction.InteractionSource;

import kotlin.Unit;

import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;

public final class CheckboxContent implements Function2 {
    public final InteractionSource interactionSource;
    public final TextFieldColors colors;
    public final boolean checked;
    public final boolean enabled;
    public final Shape shape;

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Unboxing throws if the change word is null or not an Integer.
        int changedFlags = (Integer) changed;
        // When the composer may skip, the body is skipped and the container is not drawn.
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            // Container is called with the TextFieldDefaults singleton as its first argument.
            TextFieldDefaults defaults = TextFieldDefaults.INSTANCE;
            Shape shape = this.shape;
            boolean enabled = this.enabled;

            boolean checked = this.checked;

            InteractionSource interactionSource = this.interactionSource;
            TextFieldColors colors = this.colors;

            // The same width of 1 fills both width arguments of Container.
            float lineWidth = 1;
            // A fixed flag word for Container that does not depend on changedFlags.
            int i = 14352384;

            TextFieldDefaultsCalls.Container(defaults, enabled, checked, interactionSource, colors, shape, lineWidth, lineWidth, composer, i);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public CheckboxContent(boolean enabled, boolean checked, InteractionSource interactionSource, TextFieldColors colors, Shape shape) {
        this.enabled = enabled;
        this.checked = checked;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.shape = shape;
    }
}
