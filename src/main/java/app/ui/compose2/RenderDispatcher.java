/*
 * Re-invokes one of three composables with captured arguments, chosen by the constructor used:
 * kind 0 renders a more button, kind 1 a delivery status, and kind 2 calls R.M_2.b. The shared
 * state field holds a Function0, an AvailabilityStatus or a g0.f_2 to match the kind. The int
 * index plays a different role in each branch.
 */
package app.ui.compose2;

import app.product.ui.AvailabilityStatus;
import app.product.ui.DeliveryStatusKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class RenderDispatcher
    implements Yd.n_2
{

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        switch(kind)
        {
        case 0:
            {
                Function0 onClick = (Function0)state;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                int i = Al.y_2.r(1);
                // For kind 0, index goes straight to moreButton as its second argument.
                MoreButtonComposables.moreButton(modifier, index, onClick, composer, i);
                return Unit.INSTANCE;
            }

        case 1:
            {
                AvailabilityStatus status = (AvailabilityStatus)state;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                // For kind 1, index is used as flags with bit 1 forced on, so an index of 4 goes
                // in as 5.
                int i = Al.y_2.r(index | 1);
                DeliveryStatusKt.DeliveryStatus(modifier, status, composer, i);
                return Unit.INSTANCE;
            }

        default:
            {
                g0.f_2 spec = (g0.f_2)state;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                int i = Al.y_2.r(49);
                // For kind 2, index is passed last, after the flags.
                R.M_2.b(modifier, spec, composer, i, index);
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
    public final Modifier modifier;
    public final int index;
    public final Object state;

    /**
     * The first int is stored as index; the second is not.
     */
    public RenderDispatcher(int index, int i, Modifier modifier, Function0 onClick)
    {
        kind = 0;
        this.modifier = modifier;
        this.index = index;
        state = onClick;
    }

    public RenderDispatcher(Modifier modifier, AvailabilityStatus status, int index)
    {
        kind = 1;
        this.modifier = modifier;
        state = status;
        this.index = index;
    }

    /**
     * The last int is stored as index, not the one before it.
     */
    public RenderDispatcher(Modifier modifier, g0.f_2 spec, int i, int index)
    {
        kind = 2;
        this.modifier = modifier;
        state = spec;
        this.index = index;
    }
}
