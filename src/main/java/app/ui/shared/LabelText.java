/*
 * Draws a label in the app's label style, colored by the highlight flag. Unlike the plain
 * wrappers, it reads the incoming changed value and skips recomposition when allowed.
 */
package app.ui.shared;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;
import compose.TextKt;
import app.ui.sizing.AppLocals;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.AppTypography;

import kotlin.Unit;

public final class LabelText implements Function2 {

    public final boolean highlighted;

    public final String text;

    public LabelText(boolean z, String str) {
        this.highlighted = z;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // This unboxing throws NullPointerException for a null argument.
        int changed = (Integer) obj2;
        // For example, a changed value of 2 with skipping enabled jumps to the group end, while 0
        // or 1 always redraws.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // The consumed typography is only null-checked; the style itself comes from
            // AppTypography.INSTANCE.
            composer.consume(AppLocals.typography).getClass();
            TextStyle style = AppTypography.INSTANCE.getLabelStyle();
            long color;
            if (this.highlighted) {
                // Each branch reads its color inside its own replace group with a distinct key, so
                // the two color reads stay apart when the highlight flips.
                composer.startReplaceGroup(-1774838619);
                color = composer.consume(DefaultCache.cache).highlightedColor();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1774736443);
                color = composer.consume(DefaultCache.cache).regularColor();
                composer.endReplaceGroup();
            }
            // Only the text, color and style are set; the remaining arguments are left at null,
            // zero or false.
            TextKt.Text(this.text, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
