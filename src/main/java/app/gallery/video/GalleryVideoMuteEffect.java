/*
 * Coroutine body that copies the captured muted flag into the shared mutedState when it runs,
 * keeping that state in step with the latest value passed in. It never suspends: create makes a
 * fresh copy bound to a new continuation, and invoke runs that copy's invokeSuspend at once. That
 * call returns Unit.a after a single write.
 */
package app.gallery.video;

import Jd.q_2;

import Yd.n_2;

import androidx.compose.runtime.n0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import me.B_2;

import Pd.d_2;
import Pd.h;

@d_2(c = "ru.galtano.mobile.ui.featureScreens.galleryScreen.composable.VideoKt$GalleryVideo$1$1", f = "Video.kt", l = {}, m = "invokeSuspend")
public final class GalleryVideoMuteEffect extends h implements n_2 {

    public final boolean muted;

    public final n0_2<Boolean> mutedState;

    public GalleryVideoMuteEffect(boolean muted, n0_2<Boolean> mutedState, Continuation<? super GalleryVideoMuteEffect> $completion) {
        super(2, (Continuation) $completion);
        this.muted = muted;
        this.mutedState = mutedState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // A new instance is built rather than reusing this one, so each launch gets its own
        // continuation while sharing the same mutedState.
        return (Continuation<Unit>) (Continuation) new GalleryVideoMuteEffect(this.muted, this.mutedState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GalleryVideoMuteEffect)(Object) this.create((B_2) obj, (Continuation) obj2))
                .invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Od.a_2 coroutineSuspended = Od.a_2.COROUTINE_SUSPENDED;
        // The resumed result goes through q_2.b before the state is written.
        q_2.b($result);
        this.mutedState.setValue(this.muted);
        return Unit.a;
    }
}
