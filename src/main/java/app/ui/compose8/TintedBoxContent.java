/*
 * Composable lambda that gives the captured color, with no text style, to the content lambda
 * through TextFieldKt.ProvideTextFieldContent, or skips the group when the composer allows it.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TintedBoxContent implements Function2 {
    public final Function2 content;
    public final long color;

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        int changedFlags = (Integer) changed;
        // When the composer may skip, the body is skipped through composer.skipToGroupEnd.
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            // The null style and the trailing 0 and 2 are fixed and do not depend on changedFlags.
            TextFieldKt.ProvideTextFieldContent(this.color, null, this.content, composer, 0, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public TintedBoxContent(long color, Function2 content) {
        this.color = color;
        this.content = content;
    }
}
