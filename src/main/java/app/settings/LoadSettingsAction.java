package app.settings;

import W.L4_2;
import app.actions3.DispatchingFunction1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LoadSettingsAction implements Function0 {
    public final Function0 onDone;

    public LoadSettingsAction(CoroutineScope coroutineScope, Function0 onStart, L4_2 loader, Function0 onDone) {
        this.coroutineScope = coroutineScope;
        this.onStart = onStart;
        this.loader = loader;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        CartItemRecompose.LoadBlock block = new CartItemRecompose.LoadBlock(this.onStart, this.loader, null);
        BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block).invokeOnCompletion(new DispatchingFunction1(this.loader, 7, this.onDone));
        return Unit.INSTANCE;
    }

    public final L4_2 loader;
    public final CoroutineScope coroutineScope;
    public final Function0 onStart;
}
