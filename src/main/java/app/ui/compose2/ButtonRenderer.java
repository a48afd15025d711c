/*
 * Re-invokes FilterChips.FilterChip with the exact arguments captured in the constructor, acting
 * as a Compose restart lambda that takes a composer and a changed value. Each field is stored once
 * and passed on unchanged in the position FilterChip expects, so the constructor's argument order
 * has to match FilterChip's parameter order.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;

public final class ButtonRenderer
    implements kotlin.jvm.functions.Function2
{

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        // Bit 1 of the stored flags is forced on before they go through updateChangedFlags, so
        // stored flags of 0 go in as 1.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        FilterChips.FilterChip(title, isError, iconResId, shape, progress, gravity, elevation, listener, onClick, composer, i);
        return Unit.INSTANCE;
    }

    public final String title;
    public final boolean isError;
    public final boolean iconResId;
    public final androidx.compose.ui.graphics.Shape shape;
    public final FilterChipColors progress;
    public final androidx.compose.ui.text.TextStyle gravity;
    public final float elevation;
    public final androidx.compose.foundation.layout.PaddingValues listener;
    public final Function0 onClick;
    public final int flags;

    public ButtonRenderer(String title, boolean isError, boolean iconResId, androidx.compose.ui.graphics.Shape shape, FilterChipColors progress, androidx.compose.ui.text.TextStyle gravity,
            float elevation, androidx.compose.foundation.layout.PaddingValues listener, Function0 onClick, int flags)
    {
        this.title = title;
        this.isError = isError;
        this.iconResId = iconResId;
        this.shape = shape;
        this.progress = progress;
        this.gravity = gravity;
        this.elevation = elevation;
        this.listener = listener;
        this.onClick = onClick;
        this.flags = flags;
    }
}
