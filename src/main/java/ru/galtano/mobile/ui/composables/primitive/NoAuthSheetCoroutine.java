/*
 * A two-step coroutine body over a shared action and SheetState. invoke builds a fresh copy
 * through create and starts invokeSuspend, which calls the action once and then awaits
 * SheetState.hide. The label field records whether that hide is still pending, so a later resume
 * finishes the hide without repeating the action.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.material3.SheetState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for the launched block of PrimitiveLaunchAction: runs the action, then hides the sheet.
 * PrimitiveLaunchAction's completion handler then reports the sheet gone once it is no longer visible.
 */
public final class NoAuthSheetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;
    public final SheetState state;
    /**
     * Set to 0 before the first run and 1 once hide has been started; invokeSuspend rejects any
     * other value.
     */
    public int label;

    public NoAuthSheetCoroutine(Function0 action, SheetState state, Continuation continuation) {
        super(2, continuation);
        this.action = action;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets its own instance, so its label starts at 0 even if this one has already
        // run.
        return new NoAuthSheetCoroutine(this.action, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NoAuthSheetCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                // A failed start result is rethrown before the action runs.
                ResultKt.throwOnFailure(result);
                this.action.invoke();
                // Set before calling hide so that a resume after suspension lands in case 1 and
                // skips the action.
                this.label = 1;
                // hide returns the suspension marker while the sheet is still animating away; this
                // object is resumed later with the outcome.
                if (this.state.hide(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows a failure from hide, such as cancellation; otherwise the body completes
                // with Unit.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
