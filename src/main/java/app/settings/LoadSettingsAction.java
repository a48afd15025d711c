/*
 * Function0 that, on invoke, wraps onStart and loader in a new CartItemRecompose.LoadBlock and
 * passes it with coroutineScope to g_2.d. Through n, it then registers a DispatchingFunction1
 * holding loader and onDone on the result before returning Unit. The four captured values are
 * final and shared by every invoke.
 */
package app.settings;

import W.L4_2;
import app.actions3.DispatchingFunction1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import me.B_2;
import me.g_2;

public final class LoadSettingsAction implements Function0 {
    public final Function0 onDone;

    public LoadSettingsAction(B_2 coroutineScope, Function0 onStart, L4_2 loader, Function0 onDone) {
        this.coroutineScope = coroutineScope;
        this.onStart = onStart;
        this.loader = loader;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        CartItemRecompose.LoadBlock block = new CartItemRecompose.LoadBlock(this.onStart, this.loader, null);
        g_2.d(this.coroutineScope, null, null, block, 3).n(new DispatchingFunction1(this.loader, 7, this.onDone));
        return Unit.INSTANCE;
    }

    public final L4_2 loader;
    public final B_2 coroutineScope;
    public final Function0 onStart;
}
