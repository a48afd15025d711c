package app.settings;

import W.L4_2;
import cyrevio.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SaveSettingsAction implements Function0 {
    public final Function0 onDone;

    public SaveSettingsAction(CoroutineScope coroutineScope, Function0 onStart, L4_2 saver, Function0 onDone) {
        this.coroutineScope = coroutineScope;
        this.onStart = onStart;
        this.saver = saver;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        CartItemRecompose.SaveBlock block = new CartItemRecompose.SaveBlock(this.onStart, this.saver, null);
        BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block).invokeOnCompletion(new ResultCallback(this.saver, this.onDone, 2));
        return Unit.INSTANCE;
    }

    public final L4_2 saver;
    public final CoroutineScope coroutineScope;
    public final Function0 onStart;
}
