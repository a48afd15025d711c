/*
 * Coroutine body that hides a carousel whose content was never seen. When the captured state is
 * ContentState.NotSeen it sets the shared visibility state to false; otherwise it leaves that
 * state alone. It finishes in one pass without suspending. Each run made through invoke works on a
 * fresh instance that shares the same state and visibility holder.
 */
package app.loyalty;

import java.util.List;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.records.RecordHolder;
import app.dashboard.ContentState;

@DebugMetadata(c = "ru.galtano.mobile.ui.featureScreens.dashboard.composable.ArcticlesCarouselKt$ArticlesCarousel$5$1", f = "ArcticlesCarousel.kt", l = {}, m = "invokeSuspend")
public final class ArticlesCarouselEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState<Boolean> $visible$delegate;
    public final ContentState<List<RecordHolder>> $state;

    public ArticlesCarouselEffect(ContentState<? extends List<RecordHolder>> contentState, MutableState<Boolean> mutableState, Continuation<? super ArticlesCarouselEffect> continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, (Continuation) continuation);
        this.$state = (ContentState<List<RecordHolder>>) contentState;
        this.$visible$delegate = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) ((Continuation) new ArticlesCarouselEffect(this.$state, this.$visible$delegate, (Continuation) continuation));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance through create and runs it at once with Unit as the resume value.
        return ((ArticlesCarouselEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        if (this.$state instanceof ContentState.NotSeen) {
            this.$visible$delegate.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
