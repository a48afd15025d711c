/*
 * Coroutine body that loads a gallery video into a Media3 Player. When run, it clears the shared
 * flagState, wraps the video's URL in a Media3 MediaItem, sets it as the player's item and
 * prepares the player. None of these steps suspends. invoke creates a fresh copy holding the same
 * player, video and state, then runs it immediately.
 */
package app.gallery.video;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import app.gallery.model.MediaItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import androidx.media3.common.Player;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "ru.galtano.mobile.ui.featureScreens.galleryScreen.composable.VideoKt$GalleryVideo$2$1", f = "Video.kt", l = {}, m = "invokeSuspend")
public final class GalleryVideoStartEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    // The player is shared with the caller; this effect only replaces its item and prepares it,
    // and never releases it.
    public final Player player;

    public final MediaItem.Video video;

    public final MutableState<Boolean> flagState;

    public GalleryVideoStartEffect(Player player, MediaItem.Video video, MutableState<Boolean> flagState, Continuation<? super GalleryVideoStartEffect> $completion) {
        super(2, (Continuation) $completion);
        this.player = player;
        this.video = video;
        this.flagState = flagState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Copies the three captured references into a new instance tied to the given continuation;
        // the value argument is ignored.
        return (Continuation<Unit>) (Continuation) new GalleryVideoStartEffect(this.player, this.video, this.flagState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GalleryVideoStartEffect)(Object) this.create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // flagState is reset to false before the new item is set, so it already reads false while
        // the item loads.
        this.flagState.setValue(Boolean.FALSE);
        // The item is built from the URL string alone, with no other metadata attached.
        androidx.media3.common.MediaItem mediaItem = androidx.media3.common.MediaItem.fromUri(this.video.getUrl());
        // The URL is passed to the player before prepare() is called, so prepare() always follows this item
        // change.
        this.player.setMediaItem(mediaItem);
        this.player.prepare();
        return Unit.INSTANCE;
    }
}
