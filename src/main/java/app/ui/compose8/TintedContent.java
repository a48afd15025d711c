/*
 * Composable lambda that makes color the LocalContentColor value seen by content, using Compose's
 * CompositionLocalProvider.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import compose.ColorBridge;

import kotlin.Unit;

import androidx.compose.material3.ContentColorKt;

public final class TintedContent implements Function2 {
    public final Function2 content;
    public final long color;

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        int changedFlags = (Integer) changed;
        // Skips only when the low two bits of changed are 2 and the composer reports skipping. For
        // example, changed 6 while skipping goes to skipToGroupEnd, and changed 4 always provides.
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            // The color is boxed through ColorBridge.boxedColor before being provided; 8 is the
            // mask passed to the provider.
            androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(ContentColorKt.getLocalContentColor().provides(ColorBridge.boxedColor(this.color)), this.content, composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public TintedContent(long color, Function2 content) {
        this.color = color;
        this.content = content;
    }
}
