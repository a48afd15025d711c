/*
 * Coroutine body that hides a page selection section whose selections were never seen. When the
 * section's getSelections() is ContentState.NotSeen it sets the shared visibility state to false;
 * otherwise it leaves that state alone. It completes in one pass without suspending. Each run made
 * through invoke uses a fresh instance sharing the same section and visibility holder.
 */
package app.loyalty;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.dashboard.model.DashboardSection;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dashboard.ContentState;

@DebugMetadata(c = "ru.galtano.mobile.ui.featureScreens.dashboard.composable.PageSelectionCarouselKt$PageSelectionCarousel$5$1", f = "PageSelectionCarousel.kt", l = {}, m = "invokeSuspend")
public final class PageSelectionEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState<Boolean> $visible$delegate;
    public final DashboardSection.PageSelectionsSection $section;

    public PageSelectionEffect(DashboardSection.PageSelectionsSection pageSelectionsSection, MutableState<Boolean> mutableState, Continuation<? super PageSelectionEffect> continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, (Continuation) continuation);
        this.$section = pageSelectionsSection;
        this.$visible$delegate = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) ((Continuation) new PageSelectionEffect(this.$section, this.$visible$delegate, (Continuation) continuation));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance through create and runs it straight away with Unit as the resume
        // value.
        return ((PageSelectionEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume value before the section is read.
        ResultKt.throwOnFailure(obj);
        if ((this.$section.getSelections() instanceof ContentState.NotSeen)) {
            this.$visible$delegate.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
