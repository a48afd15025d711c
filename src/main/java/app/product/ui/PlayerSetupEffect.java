/*
 * Coroutine body that prepares an ExoPlayer for a product video. It resets the shared mute state
 * to false, sets the video's URL as the player's media item, then calls prepare. create copies the
 * captured player, video and state into a new instance for each launch, and invoke runs create
 * followed by invokeSuspend. Nothing suspends.
 */
package app.product.ui;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.MediaItem;
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful;

@DebugMetadata(c = "ru.galtano.mobile.ui.featureScreens.product.composables.ProductCardVideoKt$ProductCardVideo$2$1", f = "ProductCardVideo.kt", l = {}, m = "invokeSuspend")
public final class PlayerSetupEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExoPlayer $player;
    public final ProductDetailStateful.ProductMedia.Video $video;
    public final MutableState<Boolean> $mutedState;

    public PlayerSetupEffect(ExoPlayer lifecycleOwnerHolder, ProductDetailStateful.ProductMedia.Video video, MutableState<Boolean> mutableState, Continuation<? super PlayerSetupEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$player = lifecycleOwnerHolder;
        this.$video = video;
        this.$mutedState = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlayerSetupEffect(this.$player, this.$video, this.$mutedState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayerSetupEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, so none of the setup below runs in that case.
        ResultKt.throwOnFailure(obj);
        // Each run starts unmuted, whatever the flag held before.
        this.$mutedState.setValue(Boolean.FALSE);
        MediaItem mediaItemFromUri = MediaItem.fromUri(this.$video.getUrl());
        ExoPlayer lifecycleOwnerHolder = this.$player;
        // setMediaItem replaces any item already set on the player. It must come before prepare,
        // so that prepare loads this video rather than an earlier or empty playlist.
        lifecycleOwnerHolder.setMediaItem(mediaItemFromUri);
        lifecycleOwnerHolder.prepare();
        return Unit.INSTANCE;
    }
}
