/*
 * No-argument callback that launches a coroutine in the captured scope to run the page-load block
 * built from the list state and page index. Each invocation builds a new block and starts a new
 * coroutine, then returns at once without waiting for it.
 */
package app.callbacks;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {

    public final CoroutineScope scope;
    public final LazyListState itemCallbacks;
    public final int pageIndex;

    public LaunchAction(CoroutineScope scope, LazyListState itemCallbacks, int pageIndex) {
        this.scope = scope;
        this.itemCallbacks = itemCallbacks;
        this.pageIndex = pageIndex;
    }

    @Override
    public final Object invoke() {
        kotlin.jvm.functions.Function2 coroutine = LaunchActionBlocksKt.pageLoadBlock(itemCallbacks, pageIndex);
        // The null, null and 3 arguments are passed to the launcher as given.
        CoroutineLauncher.launch(scope, null, null, coroutine, 3);
        return Unit.INSTANCE;
    }

}
