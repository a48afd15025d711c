/*
 * When invoked, builds a CartItemRecompose.LoadBlock from onStart and the SheetState and launches
 * it in the captured scope through CoroutineLauncher. It then passes the launch result a
 * DispatchingFunction1 holding the same SheetState and onDone.
 */
package app.settings;

import androidx.compose.material3.SheetState;
import app.actions3.DispatchingFunction1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

public final class LoadSettingsAction implements Function0 {
    public final Function0 onDone;

    public LoadSettingsAction(CoroutineScope coroutineScope, Function0 onStart, SheetState loader, Function0 onDone) {
        this.coroutineScope = coroutineScope;
        this.onStart = onStart;
        this.loader = loader;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // A new block is built on every invoke, so repeated calls launch separately and do not
        // share one block.
        CartItemRecompose.LoadBlock block = new CartItemRecompose.LoadBlock(this.onStart, this.loader, null);
        CoroutineLauncher.launch(this.coroutineScope, null, null, block, 3).n(new DispatchingFunction1(this.loader, 7, this.onDone));
        return Unit.INSTANCE;
    }

    public final SheetState loader;
    public final CoroutineScope coroutineScope;
    public final Function0 onStart;
}
