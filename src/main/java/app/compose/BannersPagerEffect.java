/*
 * Coroutine body that sets a loading flag to false when the banner content state is NotSeen. The
 * caller passes a scope and a continuation to invoke. invoke builds a fresh copy through create,
 * which shares the same state and flag, and runs invokeSuspend on that copy at once. invokeSuspend
 * never suspends and always returns Unit.
 */
package app.compose;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.dashboard.ContentState;
import app.dashboard.model.DomainBanner;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ru.galtano.mobile.ui.composables.scoped.dashbord.banner.BannersPagerKt$BannersPager$2$1", f = "BannersPager.kt", l = {}, m = "invokeSuspend")
public final class BannersPagerEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    // Banner content state, checked once per run; any state other than NotSeen leaves the flag
    // unchanged.
    public final ContentState<List<DomainBanner>> $items;
    // Flag shared with the caller; this body only ever writes false to it.
    public final MutableState<Boolean> $isLoading;

    public BannersPagerEffect(ContentState<? extends List<DomainBanner>> state, MutableState<Boolean> m0Var, Continuation<? super BannersPagerEffect> continuation) {
        // The arity of 2 matches the (scope, continuation) pair that invoke receives.
        super(2, (Continuation) continuation);
        this.$items = (ContentState<List<DomainBanner>>) state;
        this.$isLoading = m0Var;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BannersPagerEffect(this.$items, this.$isLoading, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BannersPagerEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure result instead of a value.
        ResultKt.throwOnFailure(obj);
        ContentState<List<DomainBanner>> state = this.$items;
        if (state instanceof ContentState.NotSeen) {
            this.$isLoading.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
