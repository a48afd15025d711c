/*
 * Zero-argument callback that starts loading one page: each call builds a fresh PageLoadCoroutine
 * for the captured page index and launches it in the captured scope.
 */
package app.callbacks;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;

import app.actions2.ItemCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {

    public final CoroutineScope scope;
    public final ItemCallbacks itemCallbacks;
    public final int pageIndex;

    public LaunchAction(CoroutineScope scope, ItemCallbacks itemCallbacks, int pageIndex) {
        this.scope = scope;
        this.itemCallbacks = itemCallbacks;
        this.pageIndex = pageIndex;
    }

    @Override
    public final Object invoke() {
        // A new PageLoadCoroutine is built on every call, with null as its third argument.
        PageLoadCoroutine coroutine = new PageLoadCoroutine(itemCallbacks, pageIndex, null);
        CoroutineLauncher.launch(scope, null, null, coroutine, 3);
        return Unit.INSTANCE;
    }

}
