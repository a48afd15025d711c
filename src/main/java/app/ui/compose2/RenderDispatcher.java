/*
 * Composable lambda with three render paths that share a modifier, an int named index and one
 * untyped state slot. The type of state depends on the constructor used. invoke casts state to the
 * type that matches kind and calls the matching composable.
 */
package app.ui.compose2;

import app.product.ui.AvailabilityStatus;
import app.product.ui.DeliveryStatusKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.text.selection.SelectionContainerKt;

import app.ui.lambdas.ComposeUtils;

import compose.internal.ComposableLambdaImpl;

/**
 * Each constructor fixes kind: 0 renders a more button, 1 renders DeliveryStatus, and 2 calls
 * SelectionContainer with a spec. The int i arguments are not stored.
 */
public final class RenderDispatcher
    implements Function2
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
                // index is passed to moreButton as its second argument. The fixed 1 replaces the
                // incoming changed value, which is only type-checked.
                int i = ComposeUtils.updateChangedFlags(1);
                MoreButtonComposablesKt.moreButton(modifier, index, onClick, composer, i, 0);
                return Unit.INSTANCE;
            }

        case 1:
            {
                AvailabilityStatus status = (AvailabilityStatus)state;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                // Here index is merged into the changed flags with bitwise OR 1. Index 6 yields 7,
                // and an index that is already odd, such as 7, stays 7.
                int i = ComposeUtils.updateChangedFlags(index | 1);
                DeliveryStatusKt.DeliveryStatus(modifier, status, composer, i);
                return Unit.INSTANCE;
            }

        default:
            {
                ComposableLambdaImpl spec = (ComposableLambdaImpl)state;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                int i = ComposeUtils.updateChangedFlags(49);
                // The spec is passed as a Function2 content lambda with the fixed flag 49, and
                // index is the final argument.
                SelectionContainerKt.SelectionContainer(modifier, (Function2) spec, composer, i, index);
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
    public final Modifier modifier;
    public final int index;
    public final Object state;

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
     * The two int parameters are in a different order from the first constructor: here the last
     * one is stored as index.
     */
    public RenderDispatcher(Modifier modifier, ComposableLambdaImpl spec, int i, int index)
    {
        kind = 2;
        this.modifier = modifier;
        state = spec;
        this.index = index;
    }
}
