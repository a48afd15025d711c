/*
 * A no-argument action whose three held objects are read according to kind. Kind 0 reports player
 * data and mute state to a two-argument callback. Any other kind launches a sheet-hide coroutine
 * and chains a completion handler to it. It always returns Unit.
 */
package app.ui.video2;

import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import app.basket.composables.OnFailureCallback;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.reservation2.ReceiverSheetHideEffect;

import app.theme.colors.MutableStateHolder;

public final class PlayerActionRunner implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public /* synthetic */ PlayerActionRunner(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {

        switch (this.kind) {

            case 0:
                Function2 function2 = (Function2) this.first;
                ExoPlayer exoPlayer = (ExoPlayer) this.second;
                MutableState state = (MutableState) this.third;
                // The callback gets exoPlayer.V() first and the mute flag read from state second.
                function2.invoke(exoPlayer.V(), VideoPlayerKt.isMuted(state));
                break;
            default:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                MutableStateHolder stateHolder = (MutableStateHolder) this.second;
                Function0 function0 = (Function0) this.third;
                // The launched effect and the completion handler share stateHolder, and the
                // handler also gets function0, so it runs once the coroutine completes.
                CoroutineLauncher.launch(coroutineScope, null, null, new ReceiverSheetHideEffect(stateHolder, null), 3)
                        .invokeOnCompletion(new OnFailureCallback(stateHolder, function0, 1));
                break;

        }
        return Unit.INSTANCE;
    }
}
