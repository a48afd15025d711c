/*
 * Function0 that, on invoke, wraps onStart and saver in a new CartItemRecompose.SaveBlock and
 * passes it with coroutineScope to g_2.d. Through n, it then registers a ResultCallback holding
 * saver and onDone on the result before returning Unit. It differs from LoadSettingsAction only in
 * those block and callback types.
 */
package app.settings;

import W.L4_2;
import cyrevio.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import me.B_2;
import me.g_2;

public final class SaveSettingsAction implements Function0 {
    public final Function0 onDone;

    public SaveSettingsAction(B_2 coroutineScope, Function0 onStart, L4_2 saver, Function0 onDone) {
        this.coroutineScope = coroutineScope;
        this.onStart = onStart;
        this.saver = saver;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        CartItemRecompose.SaveBlock block = new CartItemRecompose.SaveBlock(this.onStart, this.saver, null);
        g_2.d(this.coroutineScope, null, null, block, 3).n(new ResultCallback(this.saver, this.onDone, 2));
        return Unit.INSTANCE;
    }

    public final L4_2 saver;
    public final B_2 coroutineScope;
    public final Function0 onStart;
}
