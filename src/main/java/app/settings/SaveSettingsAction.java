/*
 * Follows the same pattern as the load action, but for saving: invoke builds a
 * CartItemRecompose.SaveBlock from onStart and the SheetState and launches it in the captured
 * scope through CoroutineLauncher. It then passes the launch result a ResultCallback over the same
 * SheetState and onDone.
 */
package app.settings;

import androidx.compose.material3.SheetState;
import cyrevio.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

public final class SaveSettingsAction implements Function0 {
    public final Function0 onDone;

    public SaveSettingsAction(CoroutineScope coroutineScope, Function0 onStart, SheetState saver, Function0 onDone) {
        this.coroutineScope = coroutineScope;
        this.onStart = onStart;
        this.saver = saver;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // Every invoke creates its own block and launch, and the fields never change, so each run
        // gets the same scope and callbacks.
        CartItemRecompose.SaveBlock block = new CartItemRecompose.SaveBlock(this.onStart, this.saver, null);
        CoroutineLauncher.launch(this.coroutineScope, null, null, block, 3).n(new ResultCallback(this.saver, this.onDone, 2));
        return Unit.INSTANCE;
    }

    public final SheetState saver;
    public final CoroutineScope coroutineScope;
    public final Function0 onStart;
}
