/*
 * Repeats ProductSections.RowGrid with a grid description captured at construction: column and row
 * counts, their spacing, a horizontal alignment and the content value. Invoke supplies the
 * Composer and a fixed flag constant.
 */
package app.bookreader.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.lambdas.ComposeUtils;
import compose.internal.AnimationSpec;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import layout.BiasAlignment;

public final class RowGridLambda implements Function2 {
    public final Modifier modifier;
    public final int columns;
    public final float horizontalSpacing;
    public final int rows;
    public final float verticalSpacing;
    public final BiasAlignment.Horizontal alignment;
    /**
     * Typed as AnimationSpec and passed through unchanged as RowGrid's content argument.
     */
    public final AnimationSpec content;

    /**
     * changed is not stored.
     */
    public RowGridLambda(Modifier modifier, int columns, float horizontalSpacing, int rows, float verticalSpacing, BiasAlignment.Horizontal alignment, AnimationSpec content, int changed) {
        this.modifier = modifier;
        this.columns = columns;
        this.horizontalSpacing = horizontalSpacing;
        this.rows = rows;
        this.verticalSpacing = verticalSpacing;
        this.alignment = alignment;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Fixed 1572871 passed on as is; the caller's flags and the Integer argument have no
        // effect.
        int flags = ComposeUtils.updateChangedFlags(1572871);
        ProductSections.RowGrid(this.modifier, this.columns, this.horizontalSpacing, this.rows, this.verticalSpacing, this.alignment, this.content, composer2, flags);
        return Unit.INSTANCE;
    }
}
