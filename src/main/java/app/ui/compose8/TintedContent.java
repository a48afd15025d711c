package app.ui.compose8;

import androidx.compose.runtime.Composer;

import functional.Function2;

import graphics.ColorValue;

import kotlin.Unit;

import app.theme.colors.ContentColorLocalsKt;

/**
 * Wraps content so that it sees color as the current content color.
 */
public final class TintedContent implements Function2 {
    public final Function2 content;
    public final long color;

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        int changedFlags = (Integer) changed;
        // When composer.p returns false, the body is skipped through composer.E and content is not
        // called.
        if (composer.p(changedFlags & 1, (changedFlags&3) != 2)) {
            // The raw long color is boxed into ColorValue before it is provided.
            androidx.compose.runtime.x_2.a(ContentColorLocalsKt.LocalContentColor.provides(new ColorValue(this.color)), this.content, composer, 8);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }

    public TintedContent(long color, Function2 content) {
        this.color = color;
        this.content = content;
    }
}
