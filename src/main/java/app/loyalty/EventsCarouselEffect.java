/*
 * A one-shot coroutine body, run as an effect for the events carousel, that clears a shared
 * loading flag once the events content is in the NotSeen state. create copies the captured content
 * state and MutableState flag into a new instance bound to a completion, and invoke builds one
 * that way and runs it at once. The body has no suspension point, so each run finishes within the
 * single call and returns Unit.
 */
package app.loyalty;

import androidx.compose.runtime.MutableState;

import app.dashboard.ContentState;
import app.events.EventDomain;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ru.galtano.mobile.ui.featureScreens.dashboard.composable.EventsCarouselKt$EventsCarousel$5$1", f = "EventsCarousel.kt", l = {}, m = "invokeSuspend")
public final class EventsCarouselEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContentState<List<EventDomain>> eventsState;
    public final MutableState<Boolean> isLoading;

    public EventsCarouselEffect(ContentState<? extends List<EventDomain>> contentState, MutableState<Boolean> loadingState,
            Continuation<? super EventsCarouselEffect> continuation) {
        super(2, (Continuation)continuation);
        this.eventsState = (ContentState<List<EventDomain>>)contentState;
        this.isLoading = loadingState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>)(Continuation)new EventsCarouselEffect(this.eventsState, this.isLoading, (Continuation)completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EventsCarouselEffect)(Object)create(scope, (Continuation<?>)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it was resumed with carries a failure, before any state is
        // touched.
        ResultKt.throwOnFailure($result);
        // Only NotSeen clears the flag; every other content state leaves isLoading exactly as it
        // was, true or false.
        if (this.eventsState instanceof ContentState.NotSeen) {
            this.isLoading.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
