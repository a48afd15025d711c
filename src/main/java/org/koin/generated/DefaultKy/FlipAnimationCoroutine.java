/*
 * Runs a one-shot coroutine body that reports a card flip at most once while the flipped flag
 * stays true. When animation is on and flipped is still false, it maps the current CardSide to a
 * side name. It then passes a copy of the banner action handler carrying that name to onFlip and
 * sets flipped. create builds a fresh instance over the same captured values, and invoke runs it
 * at once without suspending.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FlipAnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean animate;
    public final Function1 onFlip;
    public final BannerActionHandler handler;
    public final androidx.compose.runtime.MutableState flipped;
    public final androidx.compose.runtime.MutableState flipState;

    public FlipAnimationCoroutine(boolean animate, Function1 function1, BannerActionHandler bannerActionHandler, androidx.compose.runtime.MutableState flipped, androidx.compose.runtime.MutableState flipState, Continuation continuation) {
        super(2, continuation);
        this.animate = animate;
        this.onFlip = function1;
        this.handler = bannerActionHandler;
        this.flipped = flipped;
        this.flipState = flipState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlipAnimationCoroutine(this.animate, this.onFlip, this.handler, this.flipped, this.flipState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlipAnimationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Returns early when animation is off or the flip was already reported, so repeated runs
        // do nothing once flipped is true.
        if (!this.animate || ((Boolean) this.flipped.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        CardSide flipState = (CardSide) this.flipState.getValue();
        // Ordinal 0 maps to front, 1 to reverse and 2 keeps hide; any other ordinal throws
        // NoWhenBranchMatchedException.
        int ordinal = flipState.ordinal();
        String str = "hide";
        if (ordinal != 0) {
            if (ordinal == 1) {
                str = "reverse";
            } else if (ordinal != 2) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        } else {
            str = "front";
        }
        Function1 function1 = this.onFlip;
        if (function1 != null) {
            // The copy takes every value from the handler's getters unchanged, except the second
            // argument, which becomes the side name.
            function1.invoke(this.handler.copy(this.handler.getActionId(), str, this.handler.getPlacementKey(), this.handler.getClick(), this.handler.getLoad(), this.handler.getLoadLite(), this.handler.getWidgetName(), this.handler.isLiteELK(), this.handler.getWidgets(), this.handler.getWeight()));
        }
        // Set only after the callback returns, so a callback that throws leaves flipped false and
        // a later run tries again.
        this.flipped.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
