/*
 * Coroutine body that prepares the player for a video in one pass without suspending. It clears a
 * shared Boolean flag, builds an o_2 from the video's URL and hands it to the player. create and
 * invoke copy the captured player, video and flag onto a fresh instance and run it straight away.
 */
package app.gallery.video;

import Jd.q_2;

import Yd.n_2;

import androidx.compose.runtime.n0_2;

import app.gallery.model.MediaItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import me.B_2;

import n2.w_2;

import n2.o_2;

import Pd.d_2;
import Pd.h;

@d_2(c = "ru.galtano.mobile.ui.featureScreens.galleryScreen.composable.VideoKt$GalleryVideo$2$1", f = "Video.kt", l = {}, m = "invokeSuspend")
public final class GalleryVideoStartEffect extends h implements n_2 {

    public final w_2 player;

    public final MediaItem.Video video;

    public final n0_2<Boolean> flagState;

    public GalleryVideoStartEffect(w_2 player, MediaItem.Video video, n0_2<Boolean> flagState, Continuation<? super GalleryVideoStartEffect> $completion) {
        super(2, (Continuation) $completion);
        this.player = player;
        this.video = video;
        this.flagState = flagState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GalleryVideoStartEffect(this.player, this.video, this.flagState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GalleryVideoStartEffect)(Object) this.create((B_2) obj, (Continuation) obj2))
                .invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Od.a_2 coroutineSuspended = Od.a_2.COROUTINE_SUSPENDED;
        q_2.b($result);
        // The flag is cleared before the new item is handed over, so anything reading it during
        // the switch already sees false.
        this.flagState.setValue(Boolean.FALSE);
        o_2 mediaItem = o_2.a(this.video.url);
        this.player.H(mediaItem);
        // e is called only after H has received the new item, which keeps the order in which the
        // player sees the two calls.
        this.player.e();
        return Unit.a;
    }
}
