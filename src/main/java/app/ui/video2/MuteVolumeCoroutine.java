/*
 * Coroutine body that sets the player volume from a mute flag held in Compose state. create builds
 * a fresh instance bound to the same player and state for each run, and invoke starts that
 * instance's body at once with Unit. The body never suspends, so each call finishes its work
 * before it returns.
 */
package app.ui.video2;

import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

@DebugMetadata(c = "ru.galtano.mobile.ui.videoScreen.composables.FullscreenVideoKt$FullscreenVideoScreen$3$1", f = "FullscreenVideo.kt", l = {}, m = "invokeSuspend")
public final class MuteVolumeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ExoPlayer player;

    public final MutableState<Boolean> state;

    public MuteVolumeCoroutine(ExoPlayer exoPlayer, MutableState<Boolean> state, Continuation<? super MuteVolumeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.player = exoPlayer;
        this.state = state;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance for each run keeps each continuation separate while sharing the player
        // and state.
        return (Continuation<Unit>) (Continuation) new MuteVolumeCoroutine(this.player, this.state, (Continuation) continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MuteVolumeCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before the volume is touched.
        ResultKt.throwOnFailure(obj);
        // Passes 0 while isMuted(state) is true and 1 otherwise, read at the moment the body
        // runs.
        this.player.setVolume(VideoPlayerKt.isMuted(this.state) ? 0.0f : 1.0f);
        return Unit.INSTANCE;
    }
}
