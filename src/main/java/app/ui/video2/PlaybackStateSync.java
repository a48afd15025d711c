package app.ui.video2;

import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function2;

public final class PlaybackStateSync implements androidx.media3.ui.PlayerView.FullscreenButtonClickListener {

    public final Function2 callback;

    public final ExoPlayer player;

    public final MutableState state;

    public PlaybackStateSync(Function2 function2, ExoPlayer exoPlayer, MutableState state) {
        this.callback = function2;
        this.player = exoPlayer;
        this.state = state;
    }

    @Override // androidx.media3.ui.PlayerView.FullscreenButtonClickListener
    public final void onFullscreenButtonClick(boolean isFullScreen) {
        // Both values are read when the click arrives, so the callback sees the state current at that moment.
        // A null state value throws when it is unboxed.
        Long lValueOf = Long.valueOf(this.player.getCurrentPosition());
        Boolean bool = (Boolean) this.state.getValue();
        bool.booleanValue();
        this.callback.invoke(lValueOf, bool);
    }
}
