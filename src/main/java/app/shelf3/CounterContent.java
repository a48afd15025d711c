/*
 * Holds the arguments of one QuantityStepperKt.StepperButton call and repeats that call with the
 * Composer passed to invoke, adding the captured change flags and extra flags.
 */
package app.shelf3;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterContent implements Function2
{
    public final Modifier modifier;
    public final boolean expanded;
    public final int count;
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * Passed to StepperButton unchanged as its last argument, unlike changedFlags.
     */
    public final int extraFlags;

    public CounterContent(Modifier modifier, boolean expanded, int count, Function0 onClick, int changedFlags, int extraFlags)
    {
        this.modifier = modifier;
        this.expanded = expanded;
        this.count = count;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        Composer composer = (Composer)obj;
        ((Integer)obj2).getClass();
        // changedFlags gets bit 0 set first, so 2 is sent to updateChangedFlags as 3; a null or
        // non-Integer second argument throws at the cast above.
        int changed = ComposeUtils.updateChangedFlags(changedFlags|1);
        QuantityStepperKt.StepperButton(modifier, expanded, count, onClick,
                composer, changed, extraFlags);
        return Unit.INSTANCE;
    }
}
