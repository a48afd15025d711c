/*
 * Suspend lambda used as a coroutine effect. Each run reads the Boolean state once and calls the
 * gallery-open callback if it is true, otherwise the gallery-close callback. Its body never
 * suspends, so a run finishes in one step. create builds a fresh instance for each start, and
 * invoke runs it with Unit as the resume value.
 */
package app.productcard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import app.product.actions.ProductPageActions;

@DebugMetadata(c = "ru.galtano.mobile.ui.featureScreens.product.ProductCardFragmentKt$ProductCardContent$2$1", f = "ProductCardFragment.kt", l = {}, m = "invokeSuspend")
public final class ProductCardEffectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ ProductPageActions $callbacks;
    public final /* synthetic */ MutableState<Boolean> $isPurchased;

    public ProductCardEffectCoroutine(ProductPageActions productPageActions, MutableState<Boolean> mutableState, Continuation<? super ProductCardEffectCoroutine> continuation) {
        // Arity 2 matches the scope and the continuation that invoke receives.
        super(2, (Continuation) continuation);
        this.$callbacks = productPageActions;
        this.$isPurchased = mutableState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets its own instance. The callbacks and the state are shared by reference
        // with the instance that created it.
        return (Continuation<Unit>) (Continuation) new ProductCardEffectCoroutine(this.$callbacks, this.$isPurchased, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast only for the call to create. The body never uses it.
        return ((ProductCardEffectCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any callback runs.
        ResultKt.throwOnFailure(obj);
        // The state is read when the coroutine runs, so a relaunched effect sees the latest value.
        if (this.$isPurchased.getValue().booleanValue()) {
            this.$callbacks.getOnGalleryOpen().invoke();
            return Unit.INSTANCE;
        }
        this.$callbacks.getOnGalleryClose().invoke();
        return Unit.INSTANCE;
    }
}
