/*
 * Composable lambda that passes color, a null style and content to
 * TextFieldKt.ProvideTextFieldContent with masks 0 and 2.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;

import functional.Function2;

import kotlin.Unit;

public final class TintedContentLambda implements Function2 {
    public final Function2 content;
    public final long color;

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        int changedFlags = (Integer) changed;
        // The guard gets the low bit of changed and whether its low two bits differ from 2. On
        // false, only composer.E() runs.
        if (composer.p(changedFlags & 1, (changedFlags&3) != 2)) {
            TextFieldKt.ProvideTextFieldContent(this.color, null, this.content, composer, 0, 2);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }

    public TintedContentLambda(long color, Function2 content) {
        this.color = color;
        this.content = content;
    }
}
