/*
 * Coroutine body for a one-shot effect that passes the current value of a State holding a list of
 * ProductCatalogStateful to an onLoaded callback. invoke builds a fresh copy through create, with
 * the same two captures and the given continuation, and runs invokeSuspend at once. The body has
 * no suspension points, so it finishes in a single step and always returns Unit.
 */
package app.product.ui;

import androidx.compose.runtime.State;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful;

@DebugMetadata(c = "ru.galtano.mobile.ui.featureScreens.product.composables.ProductCardOtherEditionsKt$ProductCardOtherEditions$6$1", f = "ProductCardOtherEditions.kt", l = {}, m = "invokeSuspend")
public final class OtherEditionsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<List<ProductCatalogStateful>, Unit> $onLoaded;
    public final State<List<ProductCatalogStateful>> $state;

    public OtherEditionsLoader(Function1<? super List<ProductCatalogStateful>, Unit> function1, State<? extends List<ProductCatalogStateful>> state, Continuation<? super OtherEditionsLoader> continuation) {
        // Arity 2 matches the (CoroutineScope, Continuation) pair that invoke receives.
        super(2, (Continuation) continuation);
        this.$onLoaded = (Function1<List<ProductCatalogStateful>, Unit>) function1;
        this.$state = (State<List<ProductCatalogStateful>>) state;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OtherEditionsLoader(this.$onLoaded, this.$state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not used by the body; only the continuation is carried
        // into the new instance.
        return ((OtherEditionsLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, this rethrows it before the callback
        // runs.
        ResultKt.throwOnFailure(obj);
        // The state is read when the body runs, not when the loader is created. The callback
        // therefore gets whatever list the state holds at that moment, including null or empty if
        // that is its value.
        List<ProductCatalogStateful> value = this.$state.getValue();
        this.$onLoaded.invoke(value);
        return Unit.INSTANCE;
    }
}
