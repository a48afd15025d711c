package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;

/**
 * Composable lambda that re-invokes FilterChip with every captured argument. Of these, only flags
 * feeds the composer's int argument.
 */
public final class ButtonRenderer
    implements Yd.n_2
{

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        // Forces the low bit on and keeps the other bits. For example, flags 0 becomes 1 and flags
        // 6 becomes 7.
        int i = Al.y_2.r(flags | 1);
        FilterChips.FilterChip(title, isError, iconResId, shape, progress, gravity, elevation, listener, onClick, composer, i);
        return Unit.INSTANCE;
    }

    public final String title;
    public final boolean isError;
    public final boolean iconResId;
    public final s0.U_2 shape;
    public final IconButtonContent progress;
    public final V0.P_2 gravity;
    public final float elevation;
    public final C.z0_2 listener;
    public final Function0 onClick;
    public final int flags;

    public ButtonRenderer(String title, boolean isError, boolean iconResId, s0.U_2 shape, IconButtonContent progress, V0.P_2 gravity,
            float elevation, C.z0_2 listener, Function0 onClick, int flags)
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
